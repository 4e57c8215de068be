/*
 * Four management categories with codes 1 to 4 and display names. TYPE_1 has ordinal 0 but code 1,
 * so read the code with getType.
 */
package com.example.txassistant.beans.enums;

public enum ManagementType {

    TYPE_1(1, "种植"),
    TYPE_2(2, "养殖"),
    TYPE_3(3, "加工"),
    TYPE_4(4, "其他");

    private final int type;
    private final String typeName;

    ManagementType(int type, String typeName) {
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
