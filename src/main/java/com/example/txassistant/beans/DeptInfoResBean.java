/*
 * A plain data holder for one department record, made of string fields that are each read and
 * written only through their own getter and setter. There is no logic, validation or defaulting,
 * so every field stays null until its setter is called. No setter checks a field against any other
 * field.
 */
package com.example.txassistant.beans;

public class DeptInfoResBean {

    /**
     * Each field below is a private String with no initial value, so a freshly built instance
     * reports null from every getter.
     */
    private String deptId;
    private String deptName;
    private String deptType;
    private String deptApprovalName;
    /**
     * Although the name suggests an amount, the value is kept as a String. Any arithmetic on it
     * needs parsing by the caller, and null or non-numeric text is accepted here without
     * complaint.
     */
    private String creditIntegralAmt;
    /**
     * Paired with areaName; the two are set independently, so nothing here keeps a code and its
     * name in step.
     */
    private String areaCode;
    private String areaName;
    /**
     * Stored separately from areaCode; setting one does not change the other.
     */
    private String deptApprovalAreaCode;
    private String areaLevel;
    private String contacts;
    private String contactMobile;
    /**
     * Held as opaque text; this class gives it no meaning beyond storing and returning it.
     */
    private String licenseMark;
    /**
     * These image fields and the video field are independent Strings; no setter checks their
     * format or whether they are empty.
     */
    private String doorHeadImage;
    private String promiseImage;
    private String bigHeadImage;
    private String enterpriseHonorImage;
    private String planthingBaseImage;
    private String enterprisePersonnelImage;
    private String productImage;
    private String otoTrainingImage;
    private String officeEnvironmentImage;
    private String promotionalVideo;
    private String otherImage;
    /**
     * Only stored and returned by this class; no method here sorts anything or reads this value.
     */
    private String orderByDesc;

    /**
     * The accessor pairs are not in field order; order has no effect on behaviour, because each
     * getter only returns its field and each setter only assigns it.
     */
    public String getOtherImage() {
        return otherImage;
    }

    public void setOtherImage(String otherImage) {
        this.otherImage = otherImage;
    }

    public String getOrderByDesc() {
        return orderByDesc;
    }

    public void setOrderByDesc(String orderByDesc) {
        this.orderByDesc = orderByDesc;
    }

    /**
     * Getter and setter pass the reference straight through, so passing null to a setter simply
     * clears the field.
     */
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getDeptApprovalName() {
        return deptApprovalName;
    }

    public void setDeptApprovalName(String deptApprovalName) {
        this.deptApprovalName = deptApprovalName;
    }

    /**
     * Returns the raw text exactly as set, without conversion to a number.
     */
    public String getCreditIntegralAmt() {
        return creditIntegralAmt;
    }

    public void setCreditIntegralAmt(String creditIntegralAmt) {
        this.creditIntegralAmt = creditIntegralAmt;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDeptApprovalAreaCode() {
        return deptApprovalAreaCode;
    }

    public void setDeptApprovalAreaCode(String deptApprovalAreaCode) {
        this.deptApprovalAreaCode = deptApprovalAreaCode;
    }

    public String getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(String areaLevel) {
        this.areaLevel = areaLevel;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getLicenseMark() {
        return licenseMark;
    }

    public void setLicenseMark(String licenseMark) {
        this.licenseMark = licenseMark;
    }

    public String getDoorHeadImage() {
        return doorHeadImage;
    }

    public void setDoorHeadImage(String doorHeadImage) {
        this.doorHeadImage = doorHeadImage;
    }

    public String getPromiseImage() {
        return promiseImage;
    }

    public void setPromiseImage(String promiseImage) {
        this.promiseImage = promiseImage;
    }

    public String getBigHeadImage() {
        return bigHeadImage;
    }

    public void setBigHeadImage(String bigHeadImage) {
        this.bigHeadImage = bigHeadImage;
    }

    public String getEnterpriseHonorImage() {
        return enterpriseHonorImage;
    }

    public void setEnterpriseHonorImage(String enterpriseHonorImage) {
        this.enterpriseHonorImage = enterpriseHonorImage;
    }

    public String getPlanthingBaseImage() {
        return planthingBaseImage;
    }

    public void setPlanthingBaseImage(String planthingBaseImage) {
        this.planthingBaseImage = planthingBaseImage;
    }

    public String getEnterprisePersonnelImage() {
        return enterprisePersonnelImage;
    }

    public void setEnterprisePersonnelImage(String enterprisePersonnelImage) {
        this.enterprisePersonnelImage = enterprisePersonnelImage;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getOtoTrainingImage() {
        return otoTrainingImage;
    }

    public void setOtoTrainingImage(String otoTrainingImage) {
        this.otoTrainingImage = otoTrainingImage;
    }

    public String getOfficeEnvironmentImage() {
        return officeEnvironmentImage;
    }

    public void setOfficeEnvironmentImage(String officeEnvironmentImage) {
        this.officeEnvironmentImage = officeEnvironmentImage;
    }

    public String getPromotionalVideo() {
        return promotionalVideo;
    }

    public void setPromotionalVideo(String promotionalVideo) {
        this.promotionalVideo = promotionalVideo;
    }
}
