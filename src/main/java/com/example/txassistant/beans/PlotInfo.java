/*
 * Carries a plot's code, type, type name and note, and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the four strings in a fixed order, and both
 * readFromParcel and the Parcel constructor read them in that same order. CREATOR is the entry
 * point Android uses to recreate instances.
 */
package com.example.txassistant.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PlotInfo implements Parcelable {

    private String plotCode;
    /**
     * plotType and plotTypeName are separate fields; setting one does not update the other.
     */
    private String plotType;
    private String plotTypeName;
    private String plotNote;

    public String getPlotCode() {
        return plotCode;
    }

    public void setPlotCode(String plotCode) {
        this.plotCode = plotCode;
    }

    public String getPlotType() {
        return plotType;
    }

    public void setPlotType(String plotType) {
        this.plotType = plotType;
    }

    public String getPlotTypeName() {
        return plotTypeName;
    }

    public void setPlotTypeName(String plotTypeName) {
        this.plotTypeName = plotTypeName;
    }

    public String getPlotNote() {
        return plotNote;
    }

    public void setPlotNote(String plotNote) {
        this.plotNote = plotNote;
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
        // The sequence code, type, type name, note must match both readers; inserting a new field
        // means adding it at the same position in all three methods, or later values shift into
        // the wrong fields.
        dest.writeString(this.plotCode);
        dest.writeString(this.plotType);
        dest.writeString(this.plotTypeName);
        dest.writeString(this.plotNote);
    }

    /**
     * Refills an existing instance from a parcel in write order; Android's own rebuilding goes
     * through CREATOR instead.
     */
    public void readFromParcel(Parcel source) {
        this.plotCode = source.readString();
        this.plotType = source.readString();
        this.plotTypeName = source.readString();
        this.plotNote = source.readString();
    }

    /**
     * The no-argument constructor leaves all four fields null; writeString accepts null, so an
     * empty instance can still be parceled.
     */
    public PlotInfo() {
    }

    protected PlotInfo(Parcel in) {
        this.plotCode = in.readString();
        this.plotType = in.readString();
        this.plotTypeName = in.readString();
        this.plotNote = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to size arrays of this
     * type.
     */
    public static final Creator<PlotInfo> CREATOR = new Creator<PlotInfo>() {
        @Override
        public PlotInfo createFromParcel(Parcel source) {
            return new PlotInfo(source);
        }

        @Override
        public PlotInfo[] newArray(int size) {
            return new PlotInfo[size];
        }
    };
}
