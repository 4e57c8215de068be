/*
 * Represents a department entry with its linked user and contact details, all as strings, and
 * implements Parcelable so it can be passed between Android components. writeToParcel writes every
 * field in one fixed sequence. The Parcel constructor, reached through CREATOR, and readFromParcel
 * both read the fields back in that same sequence. Because Parcel values are positional, these
 * three lists must stay in step: the order, not the field names, decides where each value lands.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {
 * "orderByDesc": "string",
 * "deptId": "ffffffff-fe7d-25f5-28c2-4420bd988f70",
 * "userId": "ffffffff-fe7d-24f2-6235-b6fdec92fb00",
 * "deptName": "string",
 * "deptLevel": "string",
 * "deptType": "string",
 * "creditIntegralAmt": "string",
 * "subjectType": "string",
 * "enterpriseType": "string",
 * "areaCode": "string",
 * "isDefault": "string",
 * "deptApprovalAreaCode": "string",
 * "userName": "string",
 * "userPassword": "string",
 * "loginCount": "string"
 */
public class QueryAllDeptListBean implements Parcelable {
    /**
     * The doc comment above lists sample keys; areaName, lastLoginTime, detailedAddress, contacts,
     * contactMobile and createTime are not in it but are held and parceled all the same.
     */
    private String orderByDesc;
    private String deptId;
    private String userId;
    private String deptName;
    private String deptLevel;
    private String deptType;
    private String creditIntegralAmt;
    private String subjectType;
    private String enterpriseType;
    private String areaCode;
    private String areaName;
    private String isDefault;
    private String deptApprovalAreaCode;
    private String userName;
    private String userPassword;
    private String loginCount;
    private String lastLoginTime;
    private String detailedAddress;

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    /**
     * contacts, contactMobile and createTime are declared further down, after these accessors;
     * declaration order does not affect the parcel layout, which follows writeToParcel alone.
     */
    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String contacts;
    private String contactMobile;
    private String createTime;

    public String getOrderByDesc() {
        return orderByDesc;
    }

    public void setOrderByDesc(String orderByDesc) {
        this.orderByDesc = orderByDesc;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptLevel() {
        return deptLevel;
    }

    public void setDeptLevel(String deptLevel) {
        this.deptLevel = deptLevel;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getCreditIntegralAmt() {
        return creditIntegralAmt;
    }

    public void setCreditIntegralAmt(String creditIntegralAmt) {
        this.creditIntegralAmt = creditIntegralAmt;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getDeptApprovalAreaCode() {
        return deptApprovalAreaCode;
    }

    public void setDeptApprovalAreaCode(String deptApprovalAreaCode) {
        this.deptApprovalAreaCode = deptApprovalAreaCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getLoginCount() {
        return loginCount;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoginCount(String loginCount) {
        this.loginCount = loginCount;
    }


    /**
     * Returns 0 because the bean parcels only strings and holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 21 strings, one per field, from orderByDesc to createTime, and does not read flags;
     * null fields are written as null strings and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderByDesc);
        dest.writeString(this.deptId);
        dest.writeString(this.userId);
        dest.writeString(this.deptName);
        dest.writeString(this.deptLevel);
        dest.writeString(this.deptType);
        dest.writeString(this.creditIntegralAmt);
        dest.writeString(this.subjectType);
        dest.writeString(this.enterpriseType);
        dest.writeString(this.areaCode);
        // areaName follows areaCode here and must follow it in both readers too. For example, if
        // it were written before areaCode but read after it, the area code would land in areaName
        // and the name in areaCode.
        dest.writeString(this.areaName);
        dest.writeString(this.isDefault);
        dest.writeString(this.deptApprovalAreaCode);
        dest.writeString(this.userName);
        dest.writeString(this.userPassword);
        // loginCount is parceled as text like every other field, so nothing checks that it is a
        // number.
        dest.writeString(this.loginCount);
        // lastLoginTime, detailedAddress, contacts, contactMobile and createTime come last in the
        // parcel and are read last in both readers.
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.contacts);
        dest.writeString(this.contactMobile);
        dest.writeString(this.createTime);
    }

    /**
     * Refills this existing instance from a parcel in writeToParcel's order, overwriting every
     * field. It is not part of the Parcelable interface, so the framework does not call it; it is
     * for callers that reuse an object rather than go through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.orderByDesc = source.readString();
        this.deptId = source.readString();
        this.userId = source.readString();
        this.deptName = source.readString();
        this.deptLevel = source.readString();
        this.deptType = source.readString();
        this.creditIntegralAmt = source.readString();
        this.subjectType = source.readString();
        this.enterpriseType = source.readString();
        this.areaCode = source.readString();
        this.areaName = source.readString();
        this.isDefault = source.readString();
        this.deptApprovalAreaCode = source.readString();
        this.userName = source.readString();
        this.userPassword = source.readString();
        this.loginCount = source.readString();
        this.lastLoginTime = source.readString();
        this.detailedAddress = source.readString();
        this.contacts = source.readString();
        this.contactMobile = source.readString();
        this.createTime = source.readString();
    }

    /**
     * Needed alongside the Parcel constructor so the bean can be created empty and filled through
     * setters.
     */
    public QueryAllDeptListBean() {
    }

    /**
     * Reads the 21 strings in writeToParcel's order. Adding a field means appending one write
     * there and one read here and in readFromParcel; otherwise every later field shifts by one.
     */
    protected QueryAllDeptListBean(Parcel in) {
        this.orderByDesc = in.readString();
        this.deptId = in.readString();
        this.userId = in.readString();
        this.deptName = in.readString();
        this.deptLevel = in.readString();
        this.deptType = in.readString();
        this.creditIntegralAmt = in.readString();
        this.subjectType = in.readString();
        this.enterpriseType = in.readString();
        this.areaCode = in.readString();
        this.areaName = in.readString();
        this.isDefault = in.readString();
        this.deptApprovalAreaCode = in.readString();
        this.userName = in.readString();
        this.userPassword = in.readString();
        this.loginCount = in.readString();
        this.lastLoginTime = in.readString();
        this.detailedAddress = in.readString();
        this.contacts = in.readString();
        this.contactMobile = in.readString();
        this.createTime = in.readString();
    }

    /**
     * The framework looks up this static CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<QueryAllDeptListBean> CREATOR = new Creator<QueryAllDeptListBean>() {
        @Override
        public QueryAllDeptListBean createFromParcel(Parcel source) {
            // Hands the parcel, positioned at this bean's data, to the protected constructor.
            return new QueryAllDeptListBean(source);
        }

        @Override
        public QueryAllDeptListBean[] newArray(int size) {
            return new QueryAllDeptListBean[size];
        }
    };
}
