/*
 * Carries one department record of 56 fields through plain getters and setters, and moves it
 * between Android components as a Parcelable. writeToParcel writes every field in one fixed order.
 * Both the protected constructor, reached through CREATOR, and readFromParcel read the fields back
 * in that same order, so all three lists must change together. Fifty-one fields are Strings,
 * registeredCapital and enterpriseScale are longs, and enterpriseType, cardType and managementType
 * are ints. Each field uses the Parcel read and write call that matches its type. A default
 * constructor builds an empty instance for the setters to fill.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * As a Parcelable, an instance can be put into an Intent or Bundle and rebuilt on the other side
 * from the values writeToParcel wrote.
 */
public class CoreDeptBean implements Parcelable {

    /**
     * pageCond : string
     * orderByDesc : string
     * deptId : string
     * userId : string
     * roleId : string
     * parentId : string
     * deptName : string
     * deptLevel : string
     * deptType : string
     * deptApprovalName : string
     * subjectType : string
     * businessType : string
     * areaCode : string
     * areaName : string
     * userMobile : string
     * deptApprovalAreaCode : string
     * anthenticationJustImage : string
     * anthenticationBackImage : string
     * longitude : string
     * latitude : string
     * businessLicenseJustImage : string
     * detailedAddress : string
     * certificateName : string
     * createUser : string
     * updateUser : string
     * approvalStatus : string
     * reason : string
     * expiredDate : string
     * isLongTerm : string
     * children : string
     * createTime : string
     * inventoryTotal : string
     * areaLevel : string
     * sortNum : string
     * userName : string
     * contacts : string
     * contactMobile : string
     * userPassword : string
     * mergerName : string
     * businessScope : string
     * registrstionTime : string
     * registeredCapital : 0
     * certificatePostitve : string
     * certificateMegative : string
     * logo : string
     * enterpriseScale : 0
     * certificateNumber : string
     * enterpriseType : 0
     * cardType : 0
     * managementType : 0
     * deptSign : string
     * lastLoginTime : string
     * loginCount : string
     * licenseMark : string
     * mergerCode : string
     * certificateNegative : string
     */

    private String pageCond;
    /**
     * Fields are declared in the same order that writeToParcel writes them and both readers read
     * them, starting with pageCond above. Keeping a new field at the same relative spot in all
     * four places keeps the positions aligned.
     */
    private String orderByDesc;
    private String deptId;
    private String userId;
    private String roleId;
    private String parentId;
    private String deptName;
    private String deptLevel;
    private String deptType;
    private String deptApprovalName;
    private String subjectType;
    private String businessType;
    private String areaCode;
    private String areaName;
    private String userMobile;
    private String deptApprovalAreaCode;
    private String anthenticationJustImage;
    private String anthenticationBackImage;
    /**
     * Longitude and latitude are kept as text and parceled with writeString, so no numeric parsing
     * or range check happens here.
     */
    private String longitude;
    private String latitude;
    private String businessLicenseJustImage;
    private String detailedAddress;
    private String certificateName;
    private String createUser;
    private String updateUser;
    private String approvalStatus;
    private String reason;
    private String expiredDate;
    private String isLongTerm;
    /**
     * Unlike a node list, children here is a single String and is carried as one string value.
     */
    private String children;
    private String createTime;
    private String inventoryTotal;
    private String areaLevel;
    /**
     * sortNum, inventoryTotal and loginCount are Strings, not numbers, so a caller that needs
     * arithmetic must parse them itself.
     */
    private String sortNum;
    private String userName;
    private String contacts;
    private String contactMobile;
    private String userPassword;
    private String mergerName;
    private String businessScope;
    private String registrstionTime;
    /**
     * This is the 42nd value in the parcel and the first that is not a String, so it is written
     * with writeLong and read with readLong at that exact position.
     */
    private long registeredCapital;
    private String certificatePostitve;
    private String certificateMegative;
    private String logo;
    /**
     * A long like registeredCapital, at position 46 in the parcel, and 0 until set; the sample
     * lists it as 0.
     */
    private long enterpriseScale;
    private String certificateNumber;
    /**
     * enterpriseType, cardType and managementType are ints at positions 48 to 50, each read with
     * readInt; the sample lists each as 0.
     */
    private int enterpriseType;
    private int cardType;
    private int managementType;
    private String deptSign;
    private String lastLoginTime;
    private String loginCount;
    private String licenseMark;
    private String mergerCode;
    /**
     * A separate field from certificateMegative. The two are parceled independently at positions
     * 44 and 56, so setting one never changes the other.
     */
    private String certificateNegative;

    /**
     * The accessors from here on store and return fields as given, with no checks. A String set to
     * null stays null through a parcel round trip, because writeString accepts null and readString
     * returns it.
     */
    public String getPageCond() {
        return pageCond;
    }

    public void setPageCond(String pageCond) {
        this.pageCond = pageCond;
    }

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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public String getDeptApprovalName() {
        return deptApprovalName;
    }

    public void setDeptApprovalName(String deptApprovalName) {
        this.deptApprovalName = deptApprovalName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getDeptApprovalAreaCode() {
        return deptApprovalAreaCode;
    }

    public void setDeptApprovalAreaCode(String deptApprovalAreaCode) {
        this.deptApprovalAreaCode = deptApprovalAreaCode;
    }

    public String getAnthenticationJustImage() {
        return anthenticationJustImage;
    }

    public void setAnthenticationJustImage(String anthenticationJustImage) {
        this.anthenticationJustImage = anthenticationJustImage;
    }

    public String getAnthenticationBackImage() {
        return anthenticationBackImage;
    }

    public void setAnthenticationBackImage(String anthenticationBackImage) {
        this.anthenticationBackImage = anthenticationBackImage;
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

    public String getBusinessLicenseJustImage() {
        return businessLicenseJustImage;
    }

    public void setBusinessLicenseJustImage(String businessLicenseJustImage) {
        this.businessLicenseJustImage = businessLicenseJustImage;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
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

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getIsLongTerm() {
        return isLongTerm;
    }

    public void setIsLongTerm(String isLongTerm) {
        this.isLongTerm = isLongTerm;
    }

    /**
     * Returns the stored text as is, with no parsing into a list.
     */
    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInventoryTotal() {
        return inventoryTotal;
    }

    public void setInventoryTotal(String inventoryTotal) {
        this.inventoryTotal = inventoryTotal;
    }

    public String getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(String areaLevel) {
        this.areaLevel = areaLevel;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getMergerName() {
        return mergerName;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getRegistrstionTime() {
        return registrstionTime;
    }

    public void setRegistrstionTime(String registrstionTime) {
        this.registrstionTime = registrstionTime;
    }

    /**
     * Returns 0 both when the value was never set and when it was set to 0.
     */
    public long getRegisteredCapital() {
        return registeredCapital;
    }

    /**
     * Accepts any long, including negatives, and writeToParcel passes it on unchanged.
     */
    public void setRegisteredCapital(long registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getCertificatePostitve() {
        return certificatePostitve;
    }

    public void setCertificatePostitve(String certificatePostitve) {
        this.certificatePostitve = certificatePostitve;
    }

    public String getCertificateMegative() {
        return certificateMegative;
    }

    public void setCertificateMegative(String certificateMegative) {
        this.certificateMegative = certificateMegative;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getEnterpriseScale() {
        return enterpriseScale;
    }

    public void setEnterpriseScale(long enterpriseScale) {
        this.enterpriseScale = enterpriseScale;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    /**
     * Plain int with no range check; the sample shows 0 as its value.
     */
    public int getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(int enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getManagementType() {
        return managementType;
    }

    public void setManagementType(int managementType) {
        this.managementType = managementType;
    }

    public String getDeptSign() {
        return deptSign;
    }

    public void setDeptSign(String deptSign) {
        this.deptSign = deptSign;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(String loginCount) {
        this.loginCount = loginCount;
    }

    public String getLicenseMark() {
        return licenseMark;
    }

    public void setLicenseMark(String licenseMark) {
        this.licenseMark = licenseMark;
    }

    public String getMergerCode() {
        return mergerCode;
    }

    public void setMergerCode(String mergerCode) {
        this.mergerCode = mergerCode;
    }

    public String getCertificateNegative() {
        return certificateNegative;
    }

    public void setCertificateNegative(String certificateNegative) {
        this.certificateNegative = certificateNegative;
    }

    /**
     * Returns the same shared CREATOR instance declared below.
     */
    public static Creator<CoreDeptBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors,
     * which holds here since every written value is a String, long or int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<CoreDeptBean> CREATOR = new Creator<CoreDeptBean>() {
        // Delegates to the protected constructor, which reads all 56 values in write order from
        // the parcel's current position.
        @Override
        public CoreDeptBean createFromParcel(Parcel in) {
            return new CoreDeptBean(in);
        }

        // Returns an array of the requested size with every slot null; the array holds no
        // instances.
        @Override
        public CoreDeptBean[] newArray(int size) {
            return new CoreDeptBean[size];
        }
    };

    /**
     * Refills an existing instance from a parcel in the same order as the protected constructor.
     * Every one of the 56 fields is assigned, so no earlier value survives. The parcel must be
     * positioned at the start of data that writeToParcel produced. Any change to the order here
     * must also be made in the constructor and in writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        pageCond = source.readString();
        orderByDesc = source.readString();
        deptId = source.readString();
        userId = source.readString();
        roleId = source.readString();
        parentId = source.readString();
        deptName = source.readString();
        deptLevel = source.readString();
        deptType = source.readString();
        deptApprovalName = source.readString();
        subjectType = source.readString();
        businessType = source.readString();
        areaCode = source.readString();
        areaName = source.readString();
        userMobile = source.readString();
        deptApprovalAreaCode = source.readString();
        anthenticationJustImage = source.readString();
        anthenticationBackImage = source.readString();
        longitude = source.readString();
        latitude = source.readString();
        businessLicenseJustImage = source.readString();
        detailedAddress = source.readString();
        certificateName = source.readString();
        createUser = source.readString();
        updateUser = source.readString();
        approvalStatus = source.readString();
        reason = source.readString();
        expiredDate = source.readString();
        isLongTerm = source.readString();
        children = source.readString();
        createTime = source.readString();
        inventoryTotal = source.readString();
        areaLevel = source.readString();
        sortNum = source.readString();
        userName = source.readString();
        contacts = source.readString();
        contactMobile = source.readString();
        userPassword = source.readString();
        mergerName = source.readString();
        businessScope = source.readString();
        registrstionTime = source.readString();
        // The 42nd read. For example, if writeToParcel wrote a long here but a String were read
        // instead, every value from position 42 to 56 would come back wrong.
        registeredCapital = source.readLong();
        certificatePostitve = source.readString();
        certificateMegative = source.readString();
        logo = source.readString();
        // The 46th read, again a long, matching writeLong(enterpriseScale).
        enterpriseScale = source.readLong();
        certificateNumber = source.readString();
        // Positions 48 to 50 are ints and must stay readInt to match the three writeInt calls.
        enterpriseType = source.readInt();
        cardType = source.readInt();
        managementType = source.readInt();
        deptSign = source.readString();
        lastLoginTime = source.readString();
        loginCount = source.readString();
        licenseMark = source.readString();
        mergerCode = source.readString();
        // The last of the 56 reads, matching the final writeString in writeToParcel.
        certificateNegative = source.readString();
    }

    /**
     * Leaves every String null and every number 0, so callers can create an empty instance and
     * fill it through setters or readFromParcel.
     */
    public CoreDeptBean() {
    }

    /**
     * Called by CREATOR.createFromParcel. It reads the same 56 values in the same order as
     * readFromParcel, so the two must be kept identical.
     */
    protected CoreDeptBean(Parcel in) {
        // The first read consumes the first value written, pageCond, so the parcel must start at
        // this object's data.
        this.pageCond = in.readString();
        this.orderByDesc = in.readString();
        this.deptId = in.readString();
        this.userId = in.readString();
        this.roleId = in.readString();
        this.parentId = in.readString();
        this.deptName = in.readString();
        this.deptLevel = in.readString();
        this.deptType = in.readString();
        this.deptApprovalName = in.readString();
        this.subjectType = in.readString();
        this.businessType = in.readString();
        this.areaCode = in.readString();
        this.areaName = in.readString();
        this.userMobile = in.readString();
        this.deptApprovalAreaCode = in.readString();
        this.anthenticationJustImage = in.readString();
        this.anthenticationBackImage = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.businessLicenseJustImage = in.readString();
        this.detailedAddress = in.readString();
        this.certificateName = in.readString();
        this.createUser = in.readString();
        this.updateUser = in.readString();
        this.approvalStatus = in.readString();
        this.reason = in.readString();
        this.expiredDate = in.readString();
        this.isLongTerm = in.readString();
        this.children = in.readString();
        this.createTime = in.readString();
        this.inventoryTotal = in.readString();
        this.areaLevel = in.readString();
        this.sortNum = in.readString();
        this.userName = in.readString();
        this.contacts = in.readString();
        this.contactMobile = in.readString();
        this.userPassword = in.readString();
        this.mergerName = in.readString();
        this.businessScope = in.readString();
        this.registrstionTime = in.readString();
        // The 42nd read is a long, matching writeLong(registeredCapital) in writeToParcel.
        this.registeredCapital = in.readLong();
        this.certificatePostitve = in.readString();
        this.certificateMegative = in.readString();
        this.logo = in.readString();
        this.enterpriseScale = in.readLong();
        this.certificateNumber = in.readString();
        // The three int reads at positions 48 to 50 line up with the three writeInt calls.
        this.enterpriseType = in.readInt();
        this.cardType = in.readInt();
        this.managementType = in.readInt();
        this.deptSign = in.readString();
        this.lastLoginTime = in.readString();
        this.loginCount = in.readString();
        this.licenseMark = in.readString();
        this.mergerCode = in.readString();
        this.certificateNegative = in.readString();
    }

    /**
     * Writes all 56 fields in declaration order and does not use the flags argument. The protected
     * constructor and readFromParcel depend on this order, position by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first write is pageCond; both readers begin with readString for it.
        dest.writeString(this.pageCond);
        dest.writeString(this.orderByDesc);
        dest.writeString(this.deptId);
        dest.writeString(this.userId);
        dest.writeString(this.roleId);
        dest.writeString(this.parentId);
        dest.writeString(this.deptName);
        dest.writeString(this.deptLevel);
        dest.writeString(this.deptType);
        dest.writeString(this.deptApprovalName);
        dest.writeString(this.subjectType);
        dest.writeString(this.businessType);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaName);
        dest.writeString(this.userMobile);
        dest.writeString(this.deptApprovalAreaCode);
        dest.writeString(this.anthenticationJustImage);
        dest.writeString(this.anthenticationBackImage);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.businessLicenseJustImage);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.certificateName);
        dest.writeString(this.createUser);
        dest.writeString(this.updateUser);
        dest.writeString(this.approvalStatus);
        dest.writeString(this.reason);
        dest.writeString(this.expiredDate);
        dest.writeString(this.isLongTerm);
        dest.writeString(this.children);
        dest.writeString(this.createTime);
        dest.writeString(this.inventoryTotal);
        dest.writeString(this.areaLevel);
        dest.writeString(this.sortNum);
        dest.writeString(this.userName);
        dest.writeString(this.contacts);
        dest.writeString(this.contactMobile);
        dest.writeString(this.userPassword);
        dest.writeString(this.mergerName);
        dest.writeString(this.businessScope);
        dest.writeString(this.registrstionTime);
        // The first non-String write; readers use readLong at this position.
        dest.writeLong(this.registeredCapital);
        dest.writeString(this.certificatePostitve);
        dest.writeString(this.certificateMegative);
        dest.writeString(this.logo);
        // The second long, at position 46.
        dest.writeLong(this.enterpriseScale);
        dest.writeString(this.certificateNumber);
        // The ints occupy positions 48 to 50; changing any of them to a long would shift every
        // later value.
        dest.writeInt(this.enterpriseType);
        dest.writeInt(this.cardType);
        dest.writeInt(this.managementType);
        dest.writeString(this.deptSign);
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.loginCount);
        dest.writeString(this.licenseMark);
        dest.writeString(this.mergerCode);
        // The final write. A field added after this line must also be read last in both the
        // constructor and readFromParcel.
        dest.writeString(this.certificateNegative);
    }
}
