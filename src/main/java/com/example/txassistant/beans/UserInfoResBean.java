/*
 * Wraps a nested UserBean whose only field is a user id; both are read-only.
 */
package com.example.txassistant.beans;

public class UserInfoResBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
