/*
 * Request data for updating a base: the same six string fields as BaseAddRequestBean plus baseId,
 * all write-only through setters, and a public updateTime.
 */
package com.example.txassistant.beans;

public class BaseUpdateRequestBean {

    /**
     * No setter exists; it stays 0 unless assigned directly.
     */
    public long updateTime;
    private String baseId;
    private String address;
    private String baseName;
    private String deptId;
    private String plotArea;
    private String remark;
    private String supervisor;

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }
}
