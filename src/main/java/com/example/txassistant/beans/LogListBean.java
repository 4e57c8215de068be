/*
 * Read-only record of one log entry: department, operation, user name and creation time, all
 * strings with getters and no setters.
 */
package com.example.txassistant.beans;

public class LogListBean {

    private String deptName;
    private String operate;
    private String userName;
    private String createTime;

    public String getDeptName() {
        return deptName;
    }

    public String getOperate() {
        return operate;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
