/*
 * Represents a plot record as strings: name, acreage, grower type, contact, department, creator,
 * default flag, creation time and address. It implements Parcelable so it can be passed between
 * Android components. writeToParcel writes the 12 fields in one fixed order. The Parcel
 * constructor used by CREATOR and readFromParcel both read them back in that order, so the three
 * must change together.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryPlotResBean implements Parcelable {

    /**
     * orderByDesc : string
     * plotId : ffffffff-fe7d-2600-1ca2-3e4f90cc6ad4
     * plotName : rama154
     * acreage : 3000
     * growersType : 2
     * deptId : ffffffff-fe7d-25f5-28c2-4420bd988f70
     * createUser : ffffffff-fe7d-24f2-6235-b6fdec92fb00
     * defaultStatus : Y
     * createTime : 2022-07-05 16:27:51.596
     */

    private String orderByDesc;
    private String plotId;
    private String plotName;
    /**
     * acreage and growersType are text, so values such as the sample 3000 and 2 are kept as given
     * and never parsed or range-checked here.
     */
    private String acreage;
    private String growersType;
    /**
     * contactsName, contactMobile and address are not in the sample above but are held and
     * parceled like the other fields.
     */
    private String contactsName;
    private String contactMobile;
    private String deptId;
    private String createUser;

    private String defaultStatus;
    /**
     * createTime is kept in whatever text format it arrives in; nothing here parses it.
     */
    private String createTime;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderByDesc() {
        return orderByDesc;
    }

    public void setOrderByDesc(String orderByDesc) {
        this.orderByDesc = orderByDesc;
    }

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getGrowersType() {
        return growersType;
    }

    public void setGrowersType(String growersType) {
        this.growersType = growersType;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 12 strings from orderByDesc to address and does not read flags; null fields are
     * written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderByDesc);
        dest.writeString(this.plotId);
        dest.writeString(this.plotName);
        dest.writeString(this.acreage);
        dest.writeString(this.growersType);
        dest.writeString(this.contactsName);
        dest.writeString(this.contactMobile);
        dest.writeString(this.deptId);
        dest.writeString(this.createUser);
        dest.writeString(this.defaultStatus);
        dest.writeString(this.createTime);
        // address is written last, after createTime, so each reader must read it last; reading it
        // earlier would put the creation time into address.
        dest.writeString(this.address);
    }

    /**
     * Overwrites every field of this existing instance from a parcel in writeToParcel's order; the
     * framework does not call it, since it is not part of Parcelable.
     */
    public void readFromParcel(Parcel source) {
        this.orderByDesc = source.readString();
        this.plotId = source.readString();
        this.plotName = source.readString();
        this.acreage = source.readString();
        this.growersType = source.readString();
        this.contactsName = source.readString();
        this.contactMobile = source.readString();
        this.deptId = source.readString();
        this.createUser = source.readString();
        this.defaultStatus = source.readString();
        this.createTime = source.readString();
        this.address = source.readString();
    }

    /**
     * Lets the bean be built empty and filled through setters, besides being built from a parcel.
     */
    public QueryPlotResBean() {
    }

    /**
     * Reads in the same sequence as readFromParcel; a new field needs one write and two reads, all
     * at the same position.
     */
    protected QueryPlotResBean(Parcel in) {
        this.orderByDesc = in.readString();
        this.plotId = in.readString();
        this.plotName = in.readString();
        this.acreage = in.readString();
        this.growersType = in.readString();
        this.contactsName = in.readString();
        this.contactMobile = in.readString();
        this.deptId = in.readString();
        this.createUser = in.readString();
        this.defaultStatus = in.readString();
        this.createTime = in.readString();
        this.address = in.readString();
    }

    /**
     * The framework uses this CREATOR to rebuild instances: createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<QueryPlotResBean> CREATOR = new Parcelable.Creator<QueryPlotResBean>() {
        @Override
        public QueryPlotResBean createFromParcel(Parcel source) {
            return new QueryPlotResBean(source);
        }

        @Override
        public QueryPlotResBean[] newArray(int size) {
            return new QueryPlotResBean[size];
        }
    };
}
