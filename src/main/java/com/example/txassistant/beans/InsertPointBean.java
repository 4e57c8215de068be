/*
 * Holds the values for one point to be added: identifiers, a type, a single longitude and latitude
 * pair, a remark, and GPS altitude and time. Every field is a String with no default, so unset
 * fields are null.
 */
package com.example.txassistant.beans;

public class InsertPointBean {

    private String baseId;
    /**
     * Kept as text, so any numbering rule lies outside this class.
     */
    private String pointNumber;
    private String pointType;
    /**
     * There is only one coordinate pair and no map-type field, so which coordinate system these
     * values belong to is not recorded in this bean.
     */
    private String longitude;
    private String latitude;
    /**
     * Named remark, while the point DTO in GISResBean uses remarks, so copying between them needs
     * explicit field mapping.
     */
    private String remark;
    private String deptId;
    private String gpsAltitude; // gps海拔
    private String gpsTime; // gps时间戳


    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getGpsAltitude() {
        return gpsAltitude;
    }

    public void setGpsAltitude(String gpsAltitude) {
        this.gpsAltitude = gpsAltitude;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getPointNumber() {
        return pointNumber;
    }

    public void setPointNumber(String pointNumber) {
        this.pointNumber = pointNumber;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
