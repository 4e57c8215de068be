/*
 * Carries the plot details for a submission (region, base, plot, type, department, map remarks and
 * map data) as strings with direct getters and setters and no validation.
 */
package com.example.txassistant.beans;

public class PlotSubmitInfo {
    private String regionId;
    private String regionName;
    /**
     * baseId has no counterpart in PlotScopeRecordBean; the other identifiers match that class's
     * fields by name.
     */
    private String baseId;
    private String plotId;
    private String plotType;
    private String deptId;
    private String regionMapRemarks;
    private String regionMapInfo;


    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getPlotType() {
        return plotType;
    }

    public void setPlotType(String plotType) {
        this.plotType = plotType;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * These accessors are named plotMapInfo but read and write the regionMapInfo field, so
     * anything that maps this object by property name sees plotMapInfo while anything that maps by
     * field name sees regionMapInfo.
     */
    public String getPlotMapInfo() {
        return regionMapInfo;
    }

    public void setPlotMapInfo(String plotMapInfo) {
        this.regionMapInfo = plotMapInfo;
    }

    public String getRegionMapRemarks() {
        return regionMapRemarks;
    }

    public void setRegionMapRemarks(String regionMapRemarks) {
        this.regionMapRemarks = regionMapRemarks;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
