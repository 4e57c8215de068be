/*
 * Seven subject categories with codes 0 to 6 and display names. Here codes equal ordinals, unlike
 * the sibling enums, but getType keeps callers independent of declaration order.
 */
package com.example.txassistant.beans.enums;

public enum SubjectType {

    TYPE_0(0, "其他"),
    TYPE_1(1, "企业"),
    TYPE_2(2, "合作社"),
    TYPE_3(3, "家庭农场"),
    TYPE_4(4, "种养大户"),
    TYPE_5(5, "个体户"),
    TYPE_6(6, "农户");

    private final int type;
    private final String typeName;

    SubjectType(int type, String typeName) {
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
