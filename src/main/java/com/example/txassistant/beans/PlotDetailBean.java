/*
 * Carries three identifiers for a plot and implements Parcelable so it can be passed between
 * Android components. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is the hook Android uses to rebuild instances from a
 * Parcel.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能　: 地块的信息
 */
public class PlotDetailBean implements Parcelable {

    private String deptId;
    private String plotId;
    private String regionId;

    public PlotDetailBean(String deptId, String plotId, String regionId) {
        this.deptId = deptId;
        this.plotId = plotId;
        this.regionId = regionId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in both readers; if plotId and regionId
        // were swapped, each would come back in the other's field.
        dest.writeString(this.deptId);
        dest.writeString(this.plotId);
        dest.writeString(this.regionId);
    }

    /**
     * Overwrites this instance's fields in place, in the same order as writeToParcel. Android
     * itself rebuilds through CREATOR, not through this method.
     */
    public void readFromParcel(Parcel source) {
        this.deptId = source.readString();
        this.plotId = source.readString();
        this.regionId = source.readString();
    }

    /**
     * Leaves all three fields null; Parcel.writeString accepts null, so such an instance can still
     * be written.
     */
    public PlotDetailBean() {
    }

    protected PlotDetailBean(Parcel in) {
        this.deptId = in.readString();
        this.plotId = in.readString();
        this.regionId = in.readString();
    }

    public static final Creator<PlotDetailBean> CREATOR = new Creator<PlotDetailBean>() {
        @Override
        public PlotDetailBean createFromParcel(Parcel source) {
            // Hands the parcel to the protected constructor, which reads the fields in write
            // order.
            return new PlotDetailBean(source);
        }

        @Override
        public PlotDetailBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android fills when reading
            // typed arrays.
            return new PlotDetailBean[size];
        }
    };
}
