/*
 * Holds one base id, readable through its getter; the class never sets it.
 */
package com.example.txassistant.beans;

public class AddBaseBean {

    private String baseId;

    public String getBaseId() {
        return baseId;
    }
}
