/*
 * Pairs a time id with a time unit string; the only constructor sets both, and setters can replace
 * either one later.
 */
package com.example.txassistant.beans;

public class TimeUnitBean {

    private String timeId;
    private String timeUnit;

    public TimeUnitBean(String timeId, String timeUnit) {
        this.timeId = timeId;
        this.timeUnit = timeUnit;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }
}
