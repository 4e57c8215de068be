/*
 * Write-only request data for a plot: id, department id, name, contact name and remarks, each set
 * through a setter and never read back in this class.
 */
package com.example.txassistant.beans;

public class UpdatePlotBean {

    private String plotId;
    private String deptId;
    private String plotName;
    private String contactsName;
    private String remarks;

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
