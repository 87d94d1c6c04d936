/*
 * A year option for a filter list, holding a year id, a display name and a selection flag. It is
 * exposed through FilterItem and carried across parcels in the order year, name, selected.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassYearModel implements Parcelable, FilterItem {

    public String year;    //类型 年份
    public String yearTypeName;   //类型名称
    /**
     * Starts as false and is parcelled as one byte. When reading, any non-zero byte counts as
     * true.
     */
    public boolean selected = false;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.year);
        dest.writeString(this.yearTypeName);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public ClassYearModel() {
    }

    protected ClassYearModel(Parcel in) {
        this.year = in.readString();
        this.yearTypeName = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ClassYearModel> CREATOR = new Creator<ClassYearModel>() {
        @Override
        public ClassYearModel createFromParcel(Parcel source) {
            return new ClassYearModel(source);
        }

        @Override
        public ClassYearModel[] newArray(int size) {
            return new ClassYearModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds an option in code with selected left at false. Either string may be null, because
     * writeString carries null through.
     */
    public ClassYearModel(String year, String yearTypeName) {
        this.year = year;
        this.yearTypeName = yearTypeName;
    }

    /**
     * A generic filter view shows yearTypeName as the label and uses year as the id.
     */
    @Override
    public String getFilterItemName() {
        return yearTypeName;
    }

    @Override
    public String getFilterItemId() {
        return year;
    }
}
