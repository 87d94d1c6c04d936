/*
 * Bundles the chosen filter values, namely subject id, class status, course term type and year.
 * They are carried across parcels in that order. It has no logic, and callers fill the public
 * fields directly.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterRequestBean implements Parcelable {

    public String subjectId;
    /**
     * An int, so it reads as 0 when never set, while the string fields default to null.
     */
    public int classStatus;
    public String courseTermType;
    public String year;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subjectId);
        dest.writeInt(this.classStatus);
        dest.writeString(this.courseTermType);
        dest.writeString(this.year);
    }

    public FilterRequestBean() {
    }

    protected FilterRequestBean(Parcel in) {
        this.subjectId = in.readString();
        this.classStatus = in.readInt();
        this.courseTermType = in.readString();
        this.year = in.readString();
    }

    public static final Creator<FilterRequestBean> CREATOR = new Creator<FilterRequestBean>() {
        @Override
        public FilterRequestBean createFromParcel(Parcel source) {
            return new FilterRequestBean(source);
        }

        @Override
        public FilterRequestBean[] newArray(int size) {
            return new FilterRequestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
