/*
 * Pairs IdCardTypeZ with code 1 and IdCardTypeB with code 2, read through getType().
 */
package com.example.txassistant.enums;

public enum IdCardType {

    IdCardTypeZ(1),
    IdCardTypeB(2);

    private final int type;

    IdCardType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
