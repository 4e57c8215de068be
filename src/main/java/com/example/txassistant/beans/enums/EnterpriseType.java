/*
 * Two enterprise categories, each pairing a numeric code with a display name. Codes start at 1, so
 * read them with getType rather than ordinal.
 */
package com.example.txassistant.beans.enums;

public enum EnterpriseType {

    TYPE_1(1, "企业"),
    TYPE_2(2, "事业单位");

    private final int type;
    private final String typeName;

    EnterpriseType(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
