/*
 * Wraps a single point-entry record in one field holding the nested static DTO. The DTO's fields
 * hold a point's identifiers, type, number, description, two coordinate pairs, GPS altitude and
 * time, and creation and update metadata. The outer getter returns the held DTO object itself, so
 * changes made through it show in this bean. The outer field stays null until set.
 */
package com.example.txassistant.beans;

public class PointInfoDetailBean {

    private PlatformEnterpriseBasePointEntryDTO platformEnterpriseBasePointEntry;


    public PlatformEnterpriseBasePointEntryDTO getPlatformEnterpriseBasePointEntry() {
        return platformEnterpriseBasePointEntry;
    }

    public void setPlatformEnterpriseBasePointEntry(PlatformEnterpriseBasePointEntryDTO platformEnterpriseBasePointEntry) {
        this.platformEnterpriseBasePointEntry = platformEnterpriseBasePointEntry;
    }

    /**
     * Because this class is static and nested, it can be created without an outer instance and
     * filled on its own before being passed to setPlatformEnterpriseBasePointEntry.
     */
    public static class PlatformEnterpriseBasePointEntryDTO {
        /**
         * createTime is a primitive long, so it reads 0 when never set, while updateTime below is
         * a boxed Long that reads null; code that tests for a missing time must check each one
         * differently.
         */
        private long createTime;
        private String updateUser;
        /**
         * Coordinates are kept as text in two pairs, gaode and gps; this class does no parsing,
         * range checking or conversion between the pairs.
         */
        private String gaodeLatitude;
        private String pointId;
        private String baseId;
        private String gaodeLongitude;
        /**
         * modifyUser is an int that defaults to 0, while updateUser is a String that defaults to
         * null.
         */
        private int modifyUser;
        private Long updateTime;
        private String deptId;
        private String pointNumber;
        private String pointType;
        private String gpsLongitude;
        private String gpsLatitude;
        /**
         * gpsAltitude and gpsTime are also text, so their units and format are whatever the setter
         * was given.
         */
        private String gpsAltitude;
        private String gpsTime;
        private String pointDesc;

        public String getGaodeLongitude() {
            return gaodeLongitude;
        }

        public void setGaodeLongitude(String gaodeLongitude) {
            this.gaodeLongitude = gaodeLongitude;
        }

        public String getGaodeLatitude() {
            return gaodeLatitude;
        }

        public void setGaodeLatitude(String gaodeLatitude) {
            this.gaodeLatitude = gaodeLatitude;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(int modifyUser) {
            this.modifyUser = modifyUser;
        }

        /**
         * Returns the boxed value; unboxing it into a long when it is null throws
         * NullPointerException.
         */
        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public String getPointId() {
            return pointId;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public String getBaseId() {
            return baseId;
        }

        public void setBaseId(String baseId) {
            this.baseId = baseId;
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

        public String getGpsLongitude() {
            return gpsLongitude;
        }

        public void setGpsLongitude(String gpsLongitude) {
            this.gpsLongitude = gpsLongitude;
        }

        public String getGpsLatitude() {
            return gpsLatitude;
        }

        public void setGpsLatitude(String gpsLatitude) {
            this.gpsLatitude = gpsLatitude;
        }

        public String getGpsAltitude() {
            return gpsAltitude;
        }

        public void setGpsAltitude(String gpsAltitude) {
            this.gpsAltitude = gpsAltitude;
        }

        public String getGpsTime() {
            return gpsTime;
        }

        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }

        public String getPointDesc() {
            return pointDesc;
        }

        public void setPointDesc(String pointDesc) {
            this.pointDesc = pointDesc;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

    }


}
