/*
 * Record for a base with mixed access: most fields have both a getter and a setter, while deptId
 * and orderByDesc are write-only and defaultStatus and supervisorMobile are read-only.
 */
package com.example.txassistant.beans;

public class BasePointsBean {

    private String baseId;
    private String baseName;
    private String address;
    private String deptId;
    /**
     * Read-only here; null unless filled from outside the setters.
     */
    private String defaultStatus;
    private String plotArea;
    private String remark;
    private String supervisor;
    /**
     * Read-only, like defaultStatus.
     */
    private String supervisorMobile;
    private String orderByDesc;

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Write-only; no getter reads deptId back.
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getSupervisorMobile() {
        return supervisorMobile;
    }

    /**
     * Write-only, and stored as a string rather than a boolean.
     */
    public void setOrderByDesc(String orderByDesc) {
        this.orderByDesc = orderByDesc;
    }
}
