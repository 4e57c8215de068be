/*
 * Describes one map point for a marker, with one set of GPS coordinates plus altitude and time, a
 * second coordinate pair and a map-type code. Coordinate fields start as empty strings rather than
 * null, which lets toString leave out any that were never set. toString hand-builds a JSON-like
 * object from whichever fields are present.
 */
package com.example.txassistant.beans;

import android.text.TextUtils;

import com.example.txassistant.enums.MapType;

public class EnclosureABean {

    private String id;
    private String markerId;
    private String gpsLongitude = "";
    private String gpsLatitude = "";
    private String gpsAltitude = "";
    private String gpsTime = "";

    /**
     * These also default to the empty string, so toString omits them until they are set.
     */
    private String gaodeLongitude = "";
    private String gaodeLatitude = "";
    /**
     * Starts as the code of MapType.TYPE_GPS, so a new bean reports that type unless setMapType
     * changes it.
     */
    private int mapType = MapType.TYPE_GPS.getMapType();

    /**
     * The only constructor requires a markerId, while id stays null until setId is called.
     */
    public EnclosureABean(String markerId) {
        this.markerId = markerId;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public String getMarkerId() {
        return markerId;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsAltitude() {
        return gpsAltitude;
    }

    public void setGpsAltitude(String gpsAltitude) {
        this.gpsAltitude = gpsAltitude;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getGaodeLongitude() {
        return gaodeLongitude;
    }

    public void setGaodeLongitude(String gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public String getGaodeLatitude() {
        return gaodeLatitude;
    }

    public void setGaodeLatitude(String gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    @Override
    public String toString() {
        // Builds the text by appending pieces in a fixed order; any field that is empty or null is
        // skipped. For example, after setId("7") and setGpsLongitude("120.5") on a bean made with
        // "m1", then setMapType(2), the result is {"id":"7", "markerId":"m1",
        // "gpsLongitude":120.5, "mapType":2}.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // The id is always written and always quoted, so an unset id appears as the four letters
        // null inside quotes.
        builder.append("\"id\":" + "\"" + id + "\"");
        if (!TextUtils.isEmpty(markerId)) {
            builder.append(", \"markerId\":" + "\"" + markerId + "\"");
        }
        // Coordinates are inserted without quotes, so they read as JSON numbers when they hold
        // numeric text.
        if (!TextUtils.isEmpty(gpsLongitude)) {
            builder.append(", \"gpsLongitude\":" + "" + gpsLongitude + "");
        }
        if (!TextUtils.isEmpty(gpsLatitude)) {
            builder.append(", \"gpsLatitude\":" + "" + gpsLatitude + "");
        }
        if (!TextUtils.isEmpty(gaodeLongitude)) {
            builder.append(", \"gaodeLongitude\":" + "" + gaodeLongitude + "");
        }
        if (!TextUtils.isEmpty(gaodeLatitude)) {
            builder.append(", \"gaodeLatitude\":" + "" + gaodeLatitude + "");
        }
        // mapType is written only when it is positive, so zero or negative codes are left out.
        if (mapType > 0) {
            builder.append(", \"mapType\":" + "" + mapType + "");
        }
        // Unlike the coordinates, altitude and time are wrapped in quotes.
        if (!TextUtils.isEmpty(gpsAltitude)) {
            builder.append(", \"gpsAltitude\":" + "\"" + gpsAltitude + "\"");
        }
        if (!TextUtils.isEmpty(gpsTime)) {
            builder.append(", \"gpsTime\":" + "\"" + gpsTime + "\"");
        }
        builder.append("}");
        return builder.toString();
    }
}
