/*
 * Pairs ACCOUNT with code 1 and VerificationCode with code 2, read through getType().
 */
package com.example.txassistant.enums;

public enum LoginType {

    ACCOUNT(1),
    VerificationCode(2);

    private final int type;

    LoginType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
