/*
 * Wraps one MessageBean; the accessors are named getMessage/setMessage, but the field they read
 * and write is SoftwareMaxVersionEntry.
 */
package com.example.txassistant.beans;

public class VersionBean {

    private MessageBean SoftwareMaxVersionEntry;

    public MessageBean getMessage() {
        return SoftwareMaxVersionEntry;
    }

    public void setMessage(MessageBean SoftwareMaxVersionEntry) {
        this.SoftwareMaxVersionEntry = SoftwareMaxVersionEntry;
    }
}
