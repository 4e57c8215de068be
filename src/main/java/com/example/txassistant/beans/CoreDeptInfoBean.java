/*
 * Holds an enterprise or department record as a wrapper around one nested data object, and lets
 * that object be passed through an Android Parcel. The wrapper only stores and returns the nested
 * object. The nested CoreDeptVoDTO keeps mostly String fields plus a few long and int values, each
 * with a plain getter and setter. writeToParcel flattens a fixed subset of those fields into a
 * Parcel in one set order. The Parcel constructor, used by CREATOR, and readFromParcel read the
 * values back in that same order. Any change to one of these three sequences must be made to all
 * three.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain holder for a single CoreDeptVoDTO; this outer class does not implement Parcelable, so only
 * the nested object can be written to or rebuilt from a Parcel.
 */
public class CoreDeptInfoBean {

    /**
     * Stays null until setCoreDeptVo is called; the getter hands back this same reference, so
     * changes made through it show up in the held object.
     */
    private CoreDeptVoDTO coreDeptVo;

    public CoreDeptVoDTO getCoreDeptVo() {
        return coreDeptVo;
    }

    /**
     * Stores the given reference as is, null included; a later getCoreDeptVo returns exactly what
     * was passed here.
     */
    public void setCoreDeptVo(CoreDeptVoDTO coreDeptVo) {
        this.coreDeptVo = coreDeptVo;
    }

    /**
     * Mutable record whose parcel layout covers 56 of its fields: 51 strings, 2 longs and 3 ints,
     * in the order written by writeToParcel. The other 16 declared fields are never written or
     * read by the parcel methods.
     */
    public static class CoreDeptVoDTO implements Parcelable {


        /**
         * These two fields are the first two values in the parcel layout, so every later value's
         * position depends on them being written and read first.
         */
        private String pageCond;
        private String orderByDesc;
        /**
         * Identifiers are held as Strings and parceled with writeString, so a null id stays null
         * through a parcel round trip rather than becoming 0.
         */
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
        /**
         * anthenticationJustImage and anthenticationBackImage sit between deptApprovalAreaCode and
         * longitude in declaration order, but the parcel methods go straight from
         * deptApprovalAreaCode to longitude. A copy rebuilt from a Parcel therefore has these two
         * fields null.
         */
        private String anthenticationJustImage;
        private String anthenticationBackImage;
        /**
         * Coordinates are kept as Strings, not numbers, so no parsing or range check happens here;
         * whatever text is set is parceled unchanged.
         */
        private String longitude;
        private String latitude;
        /**
         * businessLicenseJustImage is also absent from the parcel sequence, which runs from
         * latitude directly to detailedAddress.
         */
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
         * Declared as a single String rather than a collection, and parceled with writeString like
         * the fields around it.
         */
        private String children;
        private String createTime;
        private String inventoryTotal;
        private String areaLevel;
        private String sortNum;
        private String userName;
        private String contacts;
        private String contactMobile;
        private String userPassword;
        private String mergerName;
        private String businessScope;
        private String registrstionTime;
        /**
         * First numeric field in the layout: it is the 39th value, written with writeLong right
         * after registrstionTime. Its readers must use readLong at the same slot, because a long
         * and a string take up different space in a Parcel.
         */
        private long registeredCapital;
        private String certificatePostitve;
        /**
         * certificateMegative and certificateNegative are two separate fields with separate
         * accessors. certificateMegative is the 41st parceled value and certificateNegative is the
         * 56th and last, so setting one never changes the other.
         */
        private String certificateMegative;
        private String logo;
        private String enterpriseWebsite;
        private String email;
        private String enterpriseWechat;

        /**
         * Second long in the layout, written after enterpriseWechat; as a primitive it reads as 0
         * when never set.
         */
        private long enterpriseScale;
        private String certificateNumber;
        /**
         * enterpriseType, cardType and managementType are primitives, so a freshly built object
         * reports 0 for each. They are parceled with writeInt as values 48, 49 and 50, in that
         * order.
         */
        private int enterpriseType;
        private int cardType;
        private int  managementType;
        private String deptSign;
        private String lastLoginTime;
        private String loginCount;
        private String licenseMark;
        private String mergerCode;
        private String certificateNegative;


        /**
         * Returns 0 until setCardType is called or a Parcel supplies a value.
         */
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

        /**
         * Same default-zero behaviour as the other int fields; the value is copied by value, so
         * callers cannot change the field through the result.
         */
        public int getEnterpriseType() {
            return enterpriseType;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
        }



        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        /**
         * Returns the long as stored; a value above the int range survives the parcel round trip
         * because it is written and read as a long.
         */
        public long getEnterpriseScale() {
            return enterpriseScale;
        }

        public void setEnterpriseScale(long enterpriseScale) {
            this.enterpriseScale = enterpriseScale;
        }

        /**
         * The 13 fields declared from here through otherImage are not part of the parcel layout.
         * They can be set and read on one instance, but a copy made by CREATOR or refilled by
         * readFromParcel does not carry them.
         */
        private String doorHeadImage;
        private String promiseImage;
        private String attributeLabel;
        private String businessLicense;
        private String bigHeadImage;
        private String enterpriseHonorImage;
        private String planthingBaseImage;
        private String enterprisePersonnelImage;
        private String productImage;
        private String otoTrainingImage;
        private String officeEnvironmentImage;
        private String promotionalVideo;
        private String otherImage;


        /**
         * The accessors below read and write single fields with no checks. For parceled fields, a
         * setter changes what the next writeToParcel call emits.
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

        /**
         * Kept as a String, not a boolean, so this class does no conversion; callers see exactly
         * the text that was stored.
         */
        public String getIsLongTerm() {
            return isLongTerm;
        }

        public void setIsLongTerm(String isLongTerm) {
            this.isLongTerm = isLongTerm;
        }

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

        /**
         * Accessor names follow the field spelling registrstionTime; renaming the field also means
         * updating the parcel write and both parcel reads that use it.
         */
        public String getRegistrstionTime() {
            return registrstionTime;
        }

        public void setRegistrstionTime(String registrstionTime) {
            this.registrstionTime = registrstionTime;
        }

        /**
         * Returns the long as stored; it is 0 when neither a setter nor a Parcel has supplied a
         * value.
         */
        public long getRegisteredCapital() {
            return registeredCapital;
        }

        public void setRegisteredCapital(long registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public String getCertificatePostitve() {
            return certificatePostitve;
        }

        public void setCertificatePostitve(String certificatePostitve) {
            this.certificatePostitve = certificatePostitve;
        }

        /**
         * Returns certificateMegative, the 41st parceled value; getCertificateNegative near the
         * end of the class is a different field.
         */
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

        public String getEnterpriseWebsite() {
            return enterpriseWebsite;
        }

        public void setEnterpriseWebsite(String enterpriseWebsite) {
            this.enterpriseWebsite = enterpriseWebsite;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEnterpriseWechat() {
            return enterpriseWechat;
        }

        public void setEnterpriseWechat(String enterpriseWechat) {
            this.enterpriseWechat = enterpriseWechat;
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

        /**
         * Returns certificateNegative, the last value in the parcel layout; a value set through
         * setCertificateMegative does not appear here.
         */
        public String getCertificateNegative() {
            return certificateNegative;
        }

        public void setCertificateNegative(String certificateNegative) {
            this.certificateNegative = certificateNegative;
        }

        /**
         * doorHeadImage is one of the unparceled fields, so the value set through this pair is
         * lost when the object is passed through a Parcel.
         */
        public String getDoorHeadImage() {
            return doorHeadImage;
        }

        public void setDoorHeadImage(String doorHeadImage) {
            this.doorHeadImage = doorHeadImage;
        }

        public String getPromiseImage() {
            return promiseImage;
        }

        public void setPromiseImage(String promiseImage) {
            this.promiseImage = promiseImage;
        }

        public String getAttributeLabel() {
            return attributeLabel;
        }

        public void setAttributeLabel(String attributeLabel) {
            this.attributeLabel = attributeLabel;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getBigHeadImage() {
            return bigHeadImage;
        }

        public void setBigHeadImage(String bigHeadImage) {
            this.bigHeadImage = bigHeadImage;
        }

        public String getEnterpriseHonorImage() {
            return enterpriseHonorImage;
        }

        public void setEnterpriseHonorImage(String enterpriseHonorImage) {
            this.enterpriseHonorImage = enterpriseHonorImage;
        }

        public String getPlanthingBaseImage() {
            return planthingBaseImage;
        }

        public void setPlanthingBaseImage(String planthingBaseImage) {
            this.planthingBaseImage = planthingBaseImage;
        }

        public String getEnterprisePersonnelImage() {
            return enterprisePersonnelImage;
        }

        public void setEnterprisePersonnelImage(String enterprisePersonnelImage) {
            this.enterprisePersonnelImage = enterprisePersonnelImage;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getOtoTrainingImage() {
            return otoTrainingImage;
        }

        public void setOtoTrainingImage(String otoTrainingImage) {
            this.otoTrainingImage = otoTrainingImage;
        }

        public String getOfficeEnvironmentImage() {
            return officeEnvironmentImage;
        }

        public void setOfficeEnvironmentImage(String officeEnvironmentImage) {
            this.officeEnvironmentImage = officeEnvironmentImage;
        }

        /**
         * promotionalVideo is likewise outside the parcel sequence and comes back null on a
         * parcel-built copy.
         */
        public String getPromotionalVideo() {
            return promotionalVideo;
        }

        public void setPromotionalVideo(String promotionalVideo) {
            this.promotionalVideo = promotionalVideo;
        }

        public String getOtherImage() {
            return otherImage;
        }

        public void setOtherImage(String otherImage) {
            this.otherImage = otherImage;
        }

        /**
         * Builds an empty instance: every String field starts as null and the long and int fields
         * start at 0. It is separate from the Parcel constructor and reads nothing.
         */
        public CoreDeptVoDTO() {
        }

        @Override
        public int describeContents() {
            // Zero means no special objects, such as file descriptors, are written by
            // writeToParcel; the method writes only strings, longs and ints.
            return 0;
        }

        /**
         * Writes 56 values in a fixed order. The flags argument is not used, so every call
         * produces the same layout. Both readers depend on this exact order and on each value's
         * type. For example, adding one writeString before the registeredCapital line without
         * matching reads would make readLong consume string data, and every field after it would
         * receive shifted values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings can be passed to writeString; the matching readString returns null, so
            // unset fields stay unset after a round trip.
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
            // Position 17 in the layout: the two anthentication image fields declared before
            // longitude are skipped here, and readers must skip them too.
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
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
            // Must stay paired with readLong at the same position in readFromParcel and in the
            // Parcel constructor.
            dest.writeLong(this.registeredCapital);
            dest.writeString(this.certificatePostitve);
            dest.writeString(this.certificateMegative);
            dest.writeString(this.logo);
            dest.writeString(this.enterpriseWebsite);
            dest.writeString(this.email);
            dest.writeString(this.enterpriseWechat);
            // The second writeLong; it follows enterpriseWechat and comes before certificateNumber
            // in both readers.
            dest.writeLong(this.enterpriseScale);
            dest.writeString(this.certificateNumber);
            // The three ints are written as a group and must be read back with readInt in the same
            // order: enterpriseType, cardType, managementType.
            dest.writeInt(this.enterpriseType);
            dest.writeInt(this.cardType);
            dest.writeInt(this.managementType);
            dest.writeString(this.deptSign);
            dest.writeString(this.lastLoginTime);
            dest.writeString(this.loginCount);
            dest.writeString(this.licenseMark);
            dest.writeString(this.mergerCode);
            // Last value written, and no trailing marker follows. Whatever the caller writes after
            // this call starts directly after certificateNegative.
            dest.writeString(this.certificateNegative);
        }

        /**
         * Refills an existing instance from a Parcel positioned at the start of a block produced
         * by writeToParcel. It overwrites the 56 parceled fields and leaves the 16 unparceled
         * fields with whatever values they already had, so it does not fully reset the object.
         */
        public void readFromParcel(Parcel source) {
            this.pageCond = source.readString();
            this.orderByDesc = source.readString();
            this.deptId = source.readString();
            this.userId = source.readString();
            this.roleId = source.readString();
            this.parentId = source.readString();
            this.deptName = source.readString();
            this.deptLevel = source.readString();
            this.deptType = source.readString();
            this.deptApprovalName = source.readString();
            this.subjectType = source.readString();
            this.businessType = source.readString();
            this.areaCode = source.readString();
            this.areaName = source.readString();
            this.userMobile = source.readString();
            this.deptApprovalAreaCode = source.readString();
            // Reads longitude directly after deptApprovalAreaCode, mirroring the write order; a
            // read for an unparceled field inserted here would shift every later field.
            this.longitude = source.readString();
            this.latitude = source.readString();
            this.detailedAddress = source.readString();
            this.certificateName = source.readString();
            this.createUser = source.readString();
            this.updateUser = source.readString();
            this.approvalStatus = source.readString();
            this.reason = source.readString();
            this.expiredDate = source.readString();
            this.isLongTerm = source.readString();
            this.children = source.readString();
            this.createTime = source.readString();
            this.inventoryTotal = source.readString();
            this.areaLevel = source.readString();
            this.sortNum = source.readString();
            this.userName = source.readString();
            this.contacts = source.readString();
            this.contactMobile = source.readString();
            this.userPassword = source.readString();
            this.mergerName = source.readString();
            this.businessScope = source.readString();
            this.registrstionTime = source.readString();
            // readLong at slot 39 matches the writeLong for registeredCapital; using readInt or
            // readString here would misalign every later read.
            this.registeredCapital = source.readLong();
            this.certificatePostitve = source.readString();
            this.certificateMegative = source.readString();
            this.logo = source.readString();
            this.enterpriseWebsite = source.readString();
            this.email = source.readString();
            this.enterpriseWechat = source.readString();
            // Reads the second long, matching the write after enterpriseWechat.
            this.enterpriseScale = source.readLong();
            this.certificateNumber = source.readString();
            // These three readInt calls must keep the same order as the writes; swapping two of
            // them would silently swap the stored values.
            this.enterpriseType = source.readInt();
            this.cardType = source.readInt();
            this.managementType = source.readInt();
            this.deptSign = source.readString();
            this.lastLoginTime = source.readString();
            this.loginCount = source.readString();
            this.licenseMark = source.readString();
            this.mergerCode = source.readString();
            // Final read; after this the Parcel's position is just past this object's data, ready
            // for whatever the caller wrote next.
            this.certificateNegative = source.readString();
        }

        /**
         * Used by CREATOR to build a new instance. It repeats the read sequence of readFromParcel
         * line for line, so any change to the layout must be applied here, there and in
         * writeToParcel. Fields outside the layout keep their default null.
         */
        protected CoreDeptVoDTO(Parcel in) {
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
            this.longitude = in.readString();
            this.latitude = in.readString();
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
            // Same long slot as in readFromParcel; it keeps the full value, so a capital above the
            // int range is preserved.
            this.registeredCapital = in.readLong();
            this.certificatePostitve = in.readString();
            this.certificateMegative = in.readString();
            this.logo = in.readString();
            this.enterpriseWebsite = in.readString();
            this.email = in.readString();
            this.enterpriseWechat = in.readString();
            this.enterpriseScale = in.readLong();
            this.certificateNumber = in.readString();
            // Int block read in the order enterpriseType, cardType, managementType, as written.
            this.enterpriseType = in.readInt();
            this.cardType = in.readInt();
            this.managementType = in.readInt();
            this.deptSign = in.readString();
            this.lastLoginTime = in.readString();
            this.loginCount = in.readString();
            this.licenseMark = in.readString();
            this.mergerCode = in.readString();
            // Last value of the layout; the read count here (56) must equal the write count in
            // writeToParcel.
            this.certificateNegative = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR when unparceling a
         * CoreDeptVoDTO, for instance out of a Bundle or Intent extra; renaming it breaks that
         * lookup.
         */
        public static final Creator<CoreDeptVoDTO> CREATOR = new Creator<CoreDeptVoDTO>() {
            @Override
            public CoreDeptVoDTO createFromParcel(Parcel source) {
                // Delegates to the protected Parcel constructor, so parcel-built objects never go
                // through the no-arg constructor or readFromParcel.
                return new CoreDeptVoDTO(source);
            }

            @Override
            public CoreDeptVoDTO[] newArray(int size) {
                // Returns an array of the requested length with every slot null; the framework
                // fills the slots afterwards when a typed array is unparceled.
                return new CoreDeptVoDTO[size];
            }
        };
    }
}
