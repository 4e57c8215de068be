/*
 * Maps registered-capital bands to long codes 0 to 5 with display labels, getType() giving the
 * code and getTypeName() the label; code 0 is the unknown band and code 5 the band above 1000万.
 */
package com.example.txassistant.enums;

public enum RegisteredCapital {

    REGISTERED_CAPITAL_0(0L, "未知"),
    REGISTERED_CAPITAL_1(1L, "0-100万"),
    REGISTERED_CAPITAL_2(2L, "100-200万"),
    REGISTERED_CAPITAL_3(3L, "200-500万"),
    REGISTERED_CAPITAL_4(4L, "500-1000万"),
    REGISTERED_CAPITAL_5(5L, ">1000万");

    private final long type;
    private final String typeName;

    RegisteredCapital(long type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public long getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
