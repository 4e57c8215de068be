/*
 * Read-only record of one base's details: seven string fields with getters and no setters. The
 * class never fills them, so every getter returns null until something populates the fields from
 * outside.
 */
package com.example.txassistant.beans;

public class BaseInfoResBean {

    private String baseId;
    private String baseName;
    private String address;
    private String deptId;
    private String plotArea;
    private String remark;
    private String supervisor;

    public String getBaseId() {
        return baseId;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getAddress() {
        return address;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupervisor() {
        return supervisor;
    }
}
