/*
 * Fixed set of three map kinds, each pairing a display name with an integer code from 1 to 3; the
 * setters replace those values on the shared constant itself.
 */
package com.example.txassistant.enums;

public enum MapType {

    TYPE_GD("高德地图",1),
    TYPE_GPS("gps",2),
    TYPE_T("天地图",3);

    private String   mapName;

    private int   mapType;

    MapType(String mapName, int mapType) {
        this.mapName = mapName;
        this.mapType = mapType;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }
}
