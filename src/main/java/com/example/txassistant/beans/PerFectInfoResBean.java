/*
 * Read-only record of eight string fields (product id, name, upload URL, category id and name,
 * unit, time and remarks), exposed through getters with no setters.
 */
package com.example.txassistant.beans;

public class PerFectInfoResBean {

    private String proId;
    private String proName;
    private String proUploadUrl;
    private String categorysId;
    private String categorysName;
    private String specsUnit;
    /**
     * Kept as a string, so no date parsing happens here.
     */
    private String time;
    private String remarks;

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public String getProUploadUrl() {
        return proUploadUrl;
    }

    public String getCategorysId() {
        return categorysId;
    }

    public String getCategorysName() {
        return categorysName;
    }

    public String getSpecsUnit() {
        return specsUnit;
    }

    public String getTime() {
        return time;
    }

    public String getRemarks() {
        return remarks;
    }
}
