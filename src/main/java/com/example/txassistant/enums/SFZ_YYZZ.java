/*
 * Pairs TypeSFZ with code 1 and TypeYYZZ with code 2, read through getType().
 */
package com.example.txassistant.enums;

public enum SFZ_YYZZ {

    TypeSFZ(1),
    TypeYYZZ(2);

    private final int type;

    SFZ_YYZZ(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
