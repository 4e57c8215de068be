/*
 * Read-only record of a plot name, a contact name and remarks, all strings with getters only.
 */
package com.example.txassistant.beans;

public class QueryPlotBean {

    private String plotName;
    private String contactsName;
    private String remarks;

    public String getPlotName() {
        return plotName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getRemarks() {
        return remarks;
    }
}
