/*
 * Two time units, seconds and minutes, each with a display name and a type code kept as a string,
 * "1" or "2"; getters and setters read and replace those values on the constant.
 */
package com.example.txassistant.enums;

public enum TimeUnit {

    TIME_UNIT_S("秒", "1"), TIME_UNIT_M("分", "2");

    private String timeUnitName;

    private String timeType;

    TimeUnit(String timeUnitName, String timeType) {
        this.timeUnitName = timeUnitName;
        this.timeType = timeType;
    }

    public String getTimeUnitName() {
        return timeUnitName;
    }

    public void setTimeUnitName(String timeUnitName) {
        this.timeUnitName = timeUnitName;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
