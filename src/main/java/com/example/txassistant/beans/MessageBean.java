/*
 * Holds a version number, download and update content through getters, plus a public
 * forcedUpdating string that is read and written directly.
 */
package com.example.txassistant.beans;

public class MessageBean {

    public String forcedUpdating;
    private String versionNum;
    private String download;
    private String updateContent;

    public String getVersionNum() {
        return versionNum;
    }

    public String getDownload() {
        return download;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
