/*
 * Gives five constants a short string code and a display name via getType() and getTypeName(); the
 * first three match PlotType's codes and names, and GIS uses "GIS" for both.
 */
package com.example.txassistant.enums;

public enum PointType {

    POINT_TYPE_JD("JD", "基地"),
    POINT_TYPE_DH("DH", "大户"),
    POINT_TYPE_GIS("GIS", "GIS"),
    POINT_TYPE_JY("JY", "经营"),
    POINT_TYPE_SC("SC", "生产");

    private final String type;
    private final String typeName;

    PointType(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
