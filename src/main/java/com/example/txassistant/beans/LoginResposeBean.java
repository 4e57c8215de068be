/*
 * Holds the fields of a login result, including user and department identifiers, contact details
 * and a token, as plain Strings with getters and setters. Most field names are upper case with
 * underscores, and the accessor names copy them exactly.
 */
package com.example.txassistant.beans;

public class LoginResposeBean {
    /**
     * Upper-case names such as DEPT_ID give accessors like getDEPT_ID; renaming a field also
     * changes the accessor name that callers use.
     */
    private String DEPT_ID;
    private String DEPT_NAME;
    private String USER_ID;
    private String REAL_NAME;
    /**
     * mobile and CONTACT_MOBILE are separate fields; setting one leaves the other unchanged.
     */
    private String mobile;
    /**
     * This field and mobile and token use lower case, unlike their upper-case neighbours.
     */
    private String areaCode;
    private String DEPT_TYPE;
    private String CONTACTS;
    private String CONTACT_MOBILE;
    /**
     * Stored as given, with no check on format or expiry.
     */
    private String token;

    public String getDEPT_ID() {
        return DEPT_ID;
    }

    public void setDEPT_ID(String DEPT_ID) {
        this.DEPT_ID = DEPT_ID;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getREAL_NAME() {
        return REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDEPT_TYPE() {
        return DEPT_TYPE;
    }

    public void setDEPT_TYPE(String DEPT_TYPE) {
        this.DEPT_TYPE = DEPT_TYPE;
    }

    public String getCONTACTS() {
        return CONTACTS;
    }

    public void setCONTACTS(String CONTACTS) {
        this.CONTACTS = CONTACTS;
    }

    public String getCONTACT_MOBILE() {
        return CONTACT_MOBILE;
    }

    public void setCONTACT_MOBILE(String CONTACT_MOBILE) {
        this.CONTACT_MOBILE = CONTACT_MOBILE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
