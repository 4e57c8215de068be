/*
 * Holds the fields of a business-information request, each with one getter and one setter that
 * store and return the value as given, with no checks. Twelve fields are Strings that stay null
 * until set. The thirteenth, registeredCapital, is a long that starts at 0, matching the 0 shown
 * for it in the sample listing. The keys in that listing match the field names letter for letter,
 * including their spellings.
 */
package com.example.txassistant.beans;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * field by field through the setters.
 */
public class BusinessInfoReqBean {
    /**
     * businessLicenseJustImage : string
     * certificateMegative : string
     * certificatePostitve : string
     * certificateName : string
     * certificateNumber : string
     * detailedAddress : string
     * licenseMark : string
     * businessScope : string
     * businessType : string
     * registeredCapital : 0
     * registrstionTime : string
     * deptId : string
     * deptName : string
     */

    private String businessLicenseJustImage;
    /**
     * Megative, Postitve and registrstion are spelled exactly as the sample keys are, so a
     * name-based mapping between keys and fields depends on these spellings staying as they are.
     */
    private String certificateMegative;
    private String certificatePostitve;
    private String certificateName;
    private String certificateNumber;
    private String detailedAddress;
    private String licenseMark;
    private String businessScope;
    private String businessType;
    /**
     * A primitive long can never be null, so a value that was never set reads back as 0, the same
     * as an explicit 0.
     */
    private long registeredCapital;
    private String registrstionTime;
    private String deptId;
    private String deptName;

    /**
     * The accessors are not in field-declaration order, so find them by name rather than by
     * position.
     */
    public String getCertificatePostitve() {
        return certificatePostitve;
    }

    public void setCertificatePostitve(String certificatePostitve) {
        this.certificatePostitve = certificatePostitve;
    }

    public String getCertificateMegative() {
        return certificateMegative;
    }

    public void setCertificateMegative(String certificateMegative) {
        this.certificateMegative = certificateMegative;
    }

    public String getBusinessLicenseJustImage() {
        return businessLicenseJustImage;
    }

    public void setBusinessLicenseJustImage(String businessLicenseJustImage) {
        this.businessLicenseJustImage = businessLicenseJustImage;
    }


    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }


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

    public String getLicenseMark() {
        return licenseMark;
    }

    public void setLicenseMark(String licenseMark) {
        this.licenseMark = licenseMark;
    }


    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public long getRegisteredCapital() {
        return registeredCapital;
    }

    /**
     * Stores any long, including negative numbers and 0, without validation.
     */
    public void setRegisteredCapital(long registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getRegistrstionTime() {
        return registrstionTime;
    }

    public void setRegistrstionTime(String registrstionTime) {
        this.registrstionTime = registrstionTime;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }
}
