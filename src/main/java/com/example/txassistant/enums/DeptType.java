/*
 * Gives its one constant, TYPE_enterprise_user, the int code 1 via getType().
 */
package com.example.txassistant.enums;

public enum DeptType {

    TYPE_enterprise_user(1);

    private final int type;

    DeptType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
