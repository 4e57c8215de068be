/*
 * Request data for adding a base: six string fields that can only be written through setters, plus
 * a public createTime.
 */
package com.example.txassistant.beans;

public class BaseAddRequestBean {

    /**
     * Has no setter, so it stays 0 unless a caller assigns the field directly.
     */
    public long createTime;
    private String address;
    private String baseName;
    private String deptId;
    private String plotArea;
    private String remark;
    private String supervisor;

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
