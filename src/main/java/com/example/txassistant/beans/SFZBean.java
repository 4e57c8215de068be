/*
 * Wrapper holding one EntryDTO, whose fields describe an ID card record and can be passed between
 * Android components through Parcelable. Only path has a setter; the other fields are filled from
 * outside or rebuilt from a Parcel. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, and that is what lets a round trip restore every field.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class SFZBean {

    private EntryDTO entry;

    public EntryDTO getEntry() {
        return entry;
    }

    public static class EntryDTO implements Parcelable {
        private int idCardType;
        private String name;
        private String idNumber;
        private String address;
        private String gender;
        private String nation;
        private String issuingAuthority;
        private String issuingDate;
        private String expiryDate;
        private String path;

        public int getIdCardType() {
            return idCardType;
        }

        public String getName() {
            return name;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getGender() {
            return gender;
        }

        public String getNation() {
            return nation;
        }

        public String getIssuingAuthority() {
            return issuingAuthority;
        }

        public String getIssuingDate() {
            return issuingDate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        /**
         * This order is the parcel format: the int first, then nine strings from name through
         * path.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.idCardType);
            dest.writeString(this.name);
            dest.writeString(this.idNumber);
            dest.writeString(this.address);
            dest.writeString(this.gender);
            dest.writeString(this.nation);
            dest.writeString(this.issuingAuthority);
            dest.writeString(this.issuingDate);
            dest.writeString(this.expiryDate);
            dest.writeString(this.path);
        }

        public EntryDTO() {
        }

        /**
         * Must mirror writeToParcel field for field. Swapping two reads, such as name and
         * idNumber, would silently swap their values, and a new field has to be added at the same
         * position in both methods.
         */
        protected EntryDTO(Parcel in) {
            this.idCardType = in.readInt();
            this.name = in.readString();
            this.idNumber = in.readString();
            this.address = in.readString();
            this.gender = in.readString();
            this.nation = in.readString();
            this.issuingAuthority = in.readString();
            this.issuingDate = in.readString();
            this.expiryDate = in.readString();
            this.path = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR so Android can rebuild an EntryDTO from a
         * Parcel.
         */
        public static final Creator<EntryDTO> CREATOR = new Creator<EntryDTO>() {
            @Override
            public EntryDTO createFromParcel(Parcel source) {
                return new EntryDTO(source);
            }

            @Override
            public EntryDTO[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new EntryDTO[size];
            }
        };
    }
}
