/*
 * Mutable pair of a phone number and a verification code, each with a getter and setter and each
 * null until set.
 */
package com.example.txassistant.beans;

public class LoginMsgBean {

    private String mobilePhone;
    private String verificationCode;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
