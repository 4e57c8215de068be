/*
 * Gives three constants a short string code and a display name, read through getType() and
 * getTypeName(); the GIS constant uses "GIS" for both.
 */
package com.example.txassistant.enums;

public enum PlotType {

    POINT_TYPE_JD("JD", "基地"),
    POINT_TYPE_DH("DH", "大户"),
    POINT_TYPE_GIS("GIS", "GIS");

    private final String type;
    private final String typeName;

    PlotType(String type, String typeName) {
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
