/*
 * A response wrapper holding a list of point records, each kept as a nested static DTO of string
 * fields. Each point carries three separate longitude and latitude pairs plus GPS altitude and
 * time, along with identifiers, type, remarks and user fields. Neither class has logic; values are
 * stored and returned as given.
 */
package com.example.txassistant.beans;

import java.util.List;

public class GISResBean {
    /**
     * Stays null until setPointResultVos is called. The getter returns the same list object that
     * was set, so callers that change it also change what this bean holds.
     */
    private List<PointResultVosDTO> pointResultVos;

    public List<PointResultVosDTO> getPointResultVos() {
        return pointResultVos;
    }

    public void setPointResultVos(List<PointResultVosDTO> pointResultVos) {
        this.pointResultVos = pointResultVos;
    }

    /**
     * Being a static nested class, it can be created without an enclosing GISResBean instance.
     */
    public static class PointResultVosDTO {

        private String pointId;
        private String baseId;
        private String deptId;
        private String pointNumber;
        private String pointType;
        /**
         * Held as a String here, unlike the int mapType in EnclosureABean, so moving values
         * between the two needs conversion.
         */
        private String mapType;
        /**
         * The three coordinate pairs in these fields are independent; nothing here keeps them
         * consistent with each other or with mapType.
         */
        private String gaodeLongitude;
        private String gaodeLatitude;
        private String tiandituLongitude;
        private String tiandituLatitude;
        private String gpsLongitude;
        private String gpsLatitude;
        /**
         * Altitude and time stay as text, so no unit or time format is enforced.
         */
        private String gpsAltitude;
        private String gpsTime;
        /**
         * remarks and pointDesc are separate fields; setting one does not fill the other.
         */
        private String remarks;
        private String pointDesc;
        /**
         * The user fields are plain Strings that this class never fills by itself.
         */
        private String createUser;
        private String updateUser;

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

        public String getMapType() {
            return mapType;
        }

        public void setMapType(String mapType) {
            this.mapType = mapType;
        }

        /**
         * Accessors appear in a different order from the fields, with no effect on behaviour.
         */
        public String getTiandituLongitude() {
            return tiandituLongitude;
        }

        public void setTiandituLongitude(String tiandituLongitude) {
            this.tiandituLongitude = tiandituLongitude;
        }

        public String getTiandituLatitude() {
            return tiandituLatitude;
        }

        public void setTiandituLatitude(String tiandituLatitude) {
            this.tiandituLatitude = tiandituLatitude;
        }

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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPointDesc() {
            return pointDesc;
        }

        public void setPointDesc(String pointDesc) {
            this.pointDesc = pointDesc;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }
}
