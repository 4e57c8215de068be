/*
 * Read-only record of a member's real name and mobile number.
 */
package com.example.txassistant.beans;

public class QueryUserMemberBean {

    private String realName;
    private String userMobile;

    public String getRealName() {
        return realName;
    }

    public String getUserMobile() {
        return userMobile;
    }
}
