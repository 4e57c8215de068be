/*
 * Pairs Type_YD with code 1 and Type_XC with code 2, read through getType().
 */
package com.example.txassistant.enums;

public enum PlotAreaType {

    Type_YD(1),
    Type_XC(2);

    private final int type;

    PlotAreaType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
