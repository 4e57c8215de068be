/*
 * Holds a phone number, a verification code and a new password; the code is write-only, while the
 * other two have getters and setters.
 */
package com.example.txassistant.beans;

public class ForgetMsgBean {

    private String mobilePhone;
    private String verificationCode;
    private String newPw;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getNewPw() {
        return newPw;
    }

    public void setNewPw(String newPw) {
        this.newPw = newPw;
    }
}
