/*
 * Holds one plot-scope record as plain mutable text fields: region id and name, plot id and type,
 * a department id, map remarks, and the modifying user and version. Each accessor reads or writes
 * its field directly with no checks, so fields stay null until set and any value, empty or null,
 * is stored as given.
 */
package com.example.txassistant.beans;

public class PlotScopeRecordBean {
    private String modifyUser;
    private String version;


    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private String regionId;
    private String regionName;
    private String plotId;
    private String plotType;
    private String deptId;

    /**
     * regionMapRemarks holds only remark text; unlike PlotSubmitInfo, this class has no field for
     * the map data itself.
     */
    private String regionMapRemarks;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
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

    public String getPlotType() {
        return plotType;
    }

    public void setPlotType(String plotType) {
        this.plotType = plotType;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getRegionMapRemarks() {
        return regionMapRemarks;
    }

    public void setRegionMapRemarks(String regionMapRemarks) {
        this.regionMapRemarks = regionMapRemarks;
    }
}
