/*
 * Holds the fields of a product request as mutable values with plain getters and setters: category
 * id and name, product name, specification type, count and unit, upload URL, remarks, default
 * flag, product weight and time.
 */
package com.example.txassistant.beans;

public class ProductReqBean {
    /**
     * "categorysId": "ffffffff-fe7b-5b29-cfbd-d306f25a8fc2",
     * "categorysName": "甲苯多菌灵",
     * "proName": "对应产品名称222222",
     * "specsType": 1,
     * "specsNum": "100",
     * "proUploadUrl": "zzzz",
     * "remarks": "xxxxxxxxxxcccccccc",
     * "defaultStatus": "Y",
     * "specsUnit": "袋/箱",
     * "proWeight": 2,
     * "time": 0
     */

    private String categorysId;
    private String categorysName;
    private String proName;
    /**
     * specsType is the only primitive field, so it is 0 when never set rather than null, and a
     * reader cannot tell an unset value from an explicit 0.
     */
    private int specsType;
    private String specsNum;
    private String proUploadUrl;
    /**
     * remarks exists here but not in ProductInfoBean, while that bean's proId, deptId and
     * specsWeight fields have no counterpart here.
     */
    private String remarks;
    private String defaultStatus;
    private String specsUnit;
    /**
     * proWeight and time are strings though the sample shows bare numbers such as 2 and 0; values
     * are kept as given with no parsing.
     */
    private String proWeight;
    private String time;

    public int getSpecsType() {
        return specsType;
    }

    public void setSpecsType(int specsType) {
        this.specsType = specsType;
    }

    public String getCategorysId() {
        return categorysId;
    }

    public void setCategorysId(String categorysId) {
        this.categorysId = categorysId;
    }

    public String getCategorysName() {
        return categorysName;
    }

    public void setCategorysName(String categorysName) {
        this.categorysName = categorysName;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getSpecsUnit() {
        return specsUnit;
    }

    public void setSpecsUnit(String specsUnit) {
        this.specsUnit = specsUnit;
    }

    public String getProUploadUrl() {
        return proUploadUrl;
    }

    public void setProUploadUrl(String proUploadUrl) {
        this.proUploadUrl = proUploadUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    /**
     * getTime and setTime sit between the defaultStatus getter and setter; member order has no
     * effect on behaviour.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getProWeight() {
        return proWeight;
    }

    public void setProWeight(String proWeight) {
        this.proWeight = proWeight;
    }

    public String getSpecsNum() {
        return specsNum;
    }

    public void setSpecsNum(String specsNum) {
        this.specsNum = specsNum;
    }
}
