/*
 * Describes one product as strings: its name, category id, specification fields (type, count,
 * unit, weight, weight unit and format), product weight, upload URL, default flag, department and
 * time. Getters and setters pass values straight through, and the doc comment below shows the
 * expected keys and sample value shapes.
 */
package com.example.txassistant.beans;

public class ProductInfoBean {

    /**
     * "proId": "6c55c80a-b2cc-8309-19f0-9490b26f82ab",
     * "proName": "对应产品名称",
     * "categorysId": "43394e0b-d524-9735-cfbd-d306f25a8fc2",
     * "specsType": "1",
     * "specsNum": "100",
     * "specsUnit": "剂",
     * "specsWeight": "2",
     * "specsWeightUnit": "2",
     * "specsWeightFormat": "mg",
     * "time": 1662700406406,
     * "orderByDesc": "string",
     * "deptId": "389d54f5-8759-a596-a7a5-74707d0601a1",
     * "proWeight": "mg",
     * "proUploadUrl": "",
     * "defaultStatus": "Y"
     */

    private String proId;
    private String proName;
    private String categorysId;
    /**
     * specsType is a String here while ProductReqBean holds it as an int, so a value moved between
     * the two needs conversion, and text such as "1" is not checked to be numeric.
     */
    private String specsType;
    private String specsNum;
    private String specsUnit;
    /**
     * specsWeight, specsWeightUnit and specsWeightFormat are separate strings; nothing here
     * combines them into a single quantity.
     */
    private String specsWeight;
    private String specsWeightUnit;
    private String specsWeightFormat;
    /**
     * time is text although the sample shows a numeric value; this class does no conversion, so a
     * caller that needs a timestamp must parse it, and an unset value is null.
     */
    private String time;
    /**
     * orderByDesc is stored like the data fields, and this class has no sorting logic.
     */
    private String orderByDesc;
    private String deptId;
    private String proWeight;
    private String proUploadUrl;
    /**
     * defaultStatus is free text; the sample shows "Y", but any string or null is accepted.
     */
    private String defaultStatus;

    public String getOrderByDesc() {
        return orderByDesc;
    }

    public void setOrderByDesc(String orderByDesc) {
        this.orderByDesc = orderByDesc;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getCategorysId() {
        return categorysId;
    }

    public void setCategorysId(String categorysId) {
        this.categorysId = categorysId;
    }

    public String getSpecsType() {
        return specsType;
    }

    public void setSpecsType(String specsType) {
        this.specsType = specsType;
    }

    public String getSpecsNum() {
        return specsNum;
    }

    public void setSpecsNum(String specsNum) {
        this.specsNum = specsNum;
    }

    public String getSpecsUnit() {
        return specsUnit;
    }

    public void setSpecsUnit(String specsUnit) {
        this.specsUnit = specsUnit;
    }

    public String getProWeight() {
        return proWeight;
    }

    public void setProWeight(String proWeight) {
        this.proWeight = proWeight;
    }

    public String getSpecsWeight() {
        return specsWeight;
    }

    public void setSpecsWeight(String specsWeight) {
        this.specsWeight = specsWeight;
    }

    public String getSpecsWeightUnit() {
        return specsWeightUnit;
    }

    public void setSpecsWeightUnit(String specsWeightUnit) {
        this.specsWeightUnit = specsWeightUnit;
    }

    public String getSpecsWeightFormat() {
        return specsWeightFormat;
    }

    public void setSpecsWeightFormat(String specsWeightFormat) {
        this.specsWeightFormat = specsWeightFormat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProUploadUrl() {
        return proUploadUrl;
    }

    public void setProUploadUrl(String proUploadUrl) {
        this.proUploadUrl = proUploadUrl;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
