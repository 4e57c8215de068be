/*
 * Read-only record of a region: nine string fields, exposed only through getters, that link it to
 * a plot, base and department by id.
 */
package com.example.txassistant.beans;

public class RegionInfoBean {

    private String regionId;
    private String regionName;
    /**
     * Held as an opaque string; nothing here parses it.
     */
    private String regionMapInfo;
    private String regionMapRemarks;
    private String plotId;
    private String plotType;
    private String baseId;
    private String deptId;
    private String modifyUser;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionMapInfo() {
        return regionMapInfo;
    }

    public String getRegionMapRemarks() {
        return regionMapRemarks;
    }

    public String getPlotId() {
        return plotId;
    }

    public String getPlotType() {
        return plotType;
    }

    public String getBaseId() {
        return baseId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getModifyUser() {
        return modifyUser;
    }
}
