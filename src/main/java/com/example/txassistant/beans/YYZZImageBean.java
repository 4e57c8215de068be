/*
 * Holds one EntryDTO and lets that entry travel through an Android Parcel; the outer class itself
 * is not parcelable. The entry carries fourteen labelled fields plus a path, and all fifteen are
 * strings, including the dates and capital amounts. writeToParcel writes the fifteen fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, and readFromParcel both read them
 * back in that same order, so all three must change together.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class YYZZImageBean {

    /**
     * Has no default, so getEntry returns null until setEntry stores an entry.
     */
    private EntryDTO entry;

    public EntryDTO getEntry() {
        return entry;
    }

    public void setEntry(EntryDTO entry) {
        this.entry = entry;
    }

    /**
     * Every value is a String, so amounts such as registeredCapital and dates such as approvalDate
     * are kept exactly as given. No parsing or validation happens in this class.
     */
    public static class EntryDTO implements Parcelable {
        private String natureOfBusiness; // 单位类型要素
        private String compositionForm; // 组成形式要素
        private String legalPerson; // 法定代表人要素
        private String certificateNo;// 证件号码要素
        private String registeredCapital; // 注册资本要素
        private String companyName;// 企业（机构）名称要素
        private String termOfValidity; // 有效期限要素
        private String socialCreditCode; // 统一社会信用代码要素
        private String paidInCapital;  // 实缴资本要素
        private String approvalDate;   // 核准日期要素
        private String dateOfIncorporation; // 成立日期要素
        private String taxRegistrationNo; // 纳税人识别号要素
        private String address; // 住址要素
        private String type;// 类型要素
        /**
         * Has no label comment; it is parcelled last, after type, so it takes the fifteenth slot
         * in the parcel order.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getNatureOfBusiness() {
            return natureOfBusiness;
        }

        public void setNatureOfBusiness(String natureOfBusiness) {
            this.natureOfBusiness = natureOfBusiness;
        }

        public String getCompositionForm() {
            return compositionForm;
        }

        public void setCompositionForm(String compositionForm) {
            this.compositionForm = compositionForm;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTermOfValidity() {
            return termOfValidity;
        }

        public void setTermOfValidity(String termOfValidity) {
            this.termOfValidity = termOfValidity;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public String getPaidInCapital() {
            return paidInCapital;
        }

        public void setPaidInCapital(String paidInCapital) {
            this.paidInCapital = paidInCapital;
        }

        public String getApprovalDate() {
            return approvalDate;
        }

        public void setApprovalDate(String approvalDate) {
            this.approvalDate = approvalDate;
        }

        public String getDateOfIncorporation() {
            return dateOfIncorporation;
        }

        public void setDateOfIncorporation(String dateOfIncorporation) {
            this.dateOfIncorporation = dateOfIncorporation;
        }

        public String getTaxRegistrationNo() {
            return taxRegistrationNo;
        }

        public void setTaxRegistrationNo(String taxRegistrationNo) {
            this.taxRegistrationNo = taxRegistrationNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 0 since the entry holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fifteen fields with writeString, which records nulls too, so every slot is
         * present and a missing value arrives as null on the other side. A field inserted here
         * must go into the same position in both readers; otherwise every later value shifts, and
         * for example address would be read into type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.natureOfBusiness);
            dest.writeString(this.compositionForm);
            dest.writeString(this.legalPerson);
            dest.writeString(this.certificateNo);
            dest.writeString(this.registeredCapital);
            dest.writeString(this.companyName);
            dest.writeString(this.termOfValidity);
            dest.writeString(this.socialCreditCode);
            dest.writeString(this.paidInCapital);
            dest.writeString(this.approvalDate);
            dest.writeString(this.dateOfIncorporation);
            dest.writeString(this.taxRegistrationNo);
            dest.writeString(this.address);
            dest.writeString(this.type);
            dest.writeString(this.path);
        }

        /**
         * Overwrites this instance in writeToParcel's order. It does no checking and assumes the
         * parcel sits at the start of a record written by writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.natureOfBusiness = source.readString();
            this.compositionForm = source.readString();
            this.legalPerson = source.readString();
            this.certificateNo = source.readString();
            this.registeredCapital = source.readString();
            this.companyName = source.readString();
            this.termOfValidity = source.readString();
            this.socialCreditCode = source.readString();
            this.paidInCapital = source.readString();
            this.approvalDate = source.readString();
            this.dateOfIncorporation = source.readString();
            this.taxRegistrationNo = source.readString();
            this.address = source.readString();
            this.type = source.readString();
            this.path = source.readString();
        }

        /**
         * Leaves all fields null so an entry can be built and then filled through setters.
         */
        public EntryDTO() {
        }

        /**
         * Follows the same read sequence as readFromParcel and is the constructor CREATOR uses to
         * build new instances. Keep it aligned slot by slot with writeToParcel.
         */
        protected EntryDTO(Parcel in) {
            this.natureOfBusiness = in.readString();
            this.compositionForm = in.readString();
            this.legalPerson = in.readString();
            this.certificateNo = in.readString();
            this.registeredCapital = in.readString();
            this.companyName = in.readString();
            this.termOfValidity = in.readString();
            this.socialCreditCode = in.readString();
            this.paidInCapital = in.readString();
            this.approvalDate = in.readString();
            this.dateOfIncorporation = in.readString();
            this.taxRegistrationNo = in.readString();
            this.address = in.readString();
            this.type = in.readString();
            this.path = in.readString();
        }

        /**
         * Parcelable factory: createFromParcel builds a new entry through the Parcel constructor,
         * and newArray returns an array of the requested size whose slots are all null.
         */
        public static final Creator<EntryDTO> CREATOR = new Creator<EntryDTO>() {
            @Override
            public EntryDTO createFromParcel(Parcel source) {
                return new EntryDTO(source);
            }

            @Override
            public EntryDTO[] newArray(int size) {
                return new EntryDTO[size];
            }
        };
    }
}
