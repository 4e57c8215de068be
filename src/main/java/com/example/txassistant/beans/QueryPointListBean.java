/*
 * Holds a list of point records and lets each record travel through an Android Parcel. The outer
 * class only wraps the list and is not itself parcelable. Each ResultVoListDTO carries fourteen
 * string fields: identifiers, a point number and type, three longitude/latitude pairs, altitude,
 * time and a description. writeToParcel writes the fields in one fixed order. The Parcel
 * constructor, reached through CREATOR, and readFromParcel both read them back in that same order,
 * so all three must be changed together.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QueryPointListBean {


    /**
     * Starts as an empty list, so getResultVoList returns a non-null list until setResultVoList
     * replaces it. The setter stores the caller's list itself rather than a copy, and it also
     * accepts null.
     */
    private List<ResultVoListDTO> resultVoList = new ArrayList<>();

    public List<ResultVoListDTO> getResultVoList() {
        return resultVoList;
    }

    public void setResultVoList(List<ResultVoListDTO> resultVoList) {
        this.resultVoList = resultVoList;
    }

    /**
     * One point record; every value is kept as a String, including coordinates, altitude and time,
     * so no numeric parsing or range checking happens here.
     */
    public static class ResultVoListDTO implements Parcelable {

        private String pointId;
        private String baseId;
        private String deptId;
        private String pointNumber;
        private String pointType;

        /**
         * Three longitude/latitude pairs are held side by side; nothing in this class converts one
         * pair into another, so each pair must be set on its own.
         */
        private String gpsLongitude;
        private String gpsLatitude;

        private String tiandituLongitude;
        private String tiandituLatitude;


        private String gaodeLongitude;
        private String gaodeLatitude;


        private String gpsAltitude;
        private String gpsTime;
        private String pointDesc;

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

        public String getPointDesc() {
            return pointDesc;
        }

        public void setPointDesc(String pointDesc) {
            this.pointDesc = pointDesc;
        }

        /**
         * Returns 0 because every field is a plain string and none is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all fourteen fields with writeString, which also records null, so an unset field
         * comes back as null instead of shifting later reads. This order is the parcel layout:
         * reading one field out of position would, for example, put baseId into pointId and move
         * every later value by one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pointId);
            dest.writeString(this.baseId);
            dest.writeString(this.deptId);
            dest.writeString(this.pointNumber);
            dest.writeString(this.pointType);
            dest.writeString(this.gpsLongitude);
            dest.writeString(this.gpsLatitude);
            dest.writeString(this.tiandituLongitude);
            dest.writeString(this.tiandituLatitude);
            dest.writeString(this.gaodeLongitude);
            dest.writeString(this.gaodeLatitude);
            dest.writeString(this.gpsAltitude);
            dest.writeString(this.gpsTime);
            dest.writeString(this.pointDesc);
        }

        /**
         * Refills an existing instance in the same order writeToParcel used. It does no checking,
         * so the parcel must be positioned at the start of a record written by writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.pointId = source.readString();
            this.baseId = source.readString();
            this.deptId = source.readString();
            this.pointNumber = source.readString();
            this.pointType = source.readString();
            this.gpsLongitude = source.readString();
            this.gpsLatitude = source.readString();
            this.tiandituLongitude = source.readString();
            this.tiandituLatitude = source.readString();
            this.gaodeLongitude = source.readString();
            this.gaodeLatitude = source.readString();
            this.gpsAltitude = source.readString();
            this.gpsTime = source.readString();
            this.pointDesc = source.readString();
        }

        /**
         * Leaves every field null, for code that builds a record and fills it through setters.
         */
        public ResultVoListDTO() {
        }

        /**
         * Rebuilds a record with the same read sequence as readFromParcel. A field added to
         * writeToParcel must be added here and in readFromParcel at the same slot.
         */
        protected ResultVoListDTO(Parcel in) {
            this.pointId = in.readString();
            this.baseId = in.readString();
            this.deptId = in.readString();
            this.pointNumber = in.readString();
            this.pointType = in.readString();
            this.gpsLongitude = in.readString();
            this.gpsLatitude = in.readString();
            this.tiandituLongitude = in.readString();
            this.tiandituLatitude = in.readString();
            this.gaodeLongitude = in.readString();
            this.gaodeLatitude = in.readString();
            this.gpsAltitude = in.readString();
            this.gpsTime = in.readString();
            this.pointDesc = in.readString();
        }

        /**
         * Parcelable factory used when unparceling: createFromParcel delegates to the Parcel
         * constructor, and newArray returns a typed array of the requested size with every slot
         * null.
         */
        public static final Creator<ResultVoListDTO> CREATOR = new Creator<ResultVoListDTO>() {
            @Override
            public ResultVoListDTO createFromParcel(Parcel source) {
                return new ResultVoListDTO(source);
            }

            @Override
            public ResultVoListDTO[] newArray(int size) {
                return new ResultVoListDTO[size];
            }
        };
    }
}
