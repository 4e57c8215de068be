/*
 * Holds one specification record to be added, as String fields with getters and setters. Even
 * values that look numeric or yes/no are kept as text, so this class does no parsing or checking.
 */
package com.example.txassistant.beans;

public class PerFectInforAddBean {

    private String specsId;
    /**
     * Kept as a String rather than a boolean, so any text is accepted and its meaning is left to
     * the caller.
     */
    private String isCommonUse;
    private String proSpecs;
    private String proUnit;
    /**
     * A count held as text; null or non-numeric values pass through unchanged.
     */
    private String specsNum;
    private String specsUnit;
    /**
     * The two weight fields are set independently, so nothing links the unit to the format.
     */
    private String specsWeightUnit;
    private String specsWeightFormat;
    private String deptId;
    /**
     * Stored as given; this class does not compare or increment it.
     */
    private String version;
    private String modifyUser;


    /**
     * The accessors are not in field order; the order does not change behaviour.
     */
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

    public String getSpecsId() {
        return specsId;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }

    public String getProSpecs() {
        return proSpecs;
    }

    public void setProSpecs(String proSpecs) {
        this.proSpecs = proSpecs;
    }

    public String getProUnit() {
        return proUnit;
    }

    public void setProUnit(String proUnit) {
        this.proUnit = proUnit;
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

    public String getIsCommonUse() {
        return isCommonUse;
    }

    public void setIsCommonUse(String isCommonUse) {
        this.isCommonUse = isCommonUse;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
