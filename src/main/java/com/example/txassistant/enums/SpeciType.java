/*
 * Two specification kinds, simple and standard, each carrying a display name and an integer code,
 * 0 or 1; the setters change the values held by the shared enum constant itself.
 */
package com.example.txassistant.enums;

public enum SpeciType {

    SPECI_TYPE_SIMPLE("简单规格", 0), SPECI_TYPE_STANDARD("标准规格", 1);

    private String speciName;

    private int speciType;

    SpeciType(String speciName, int speciType) {
        this.speciName = speciName;
        this.speciType = speciType;
    }

    public String getSpeciName() {
        return speciName;
    }

    public void setSpeciName(String speciName) {
        this.speciName = speciName;
    }

    public int getSpeciType() {
        return speciType;
    }

    public void setSpeciType(int speciType) {
        this.speciType = speciType;
    }
}
