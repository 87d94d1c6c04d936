/*
 * Describes a selectable subject by id and name, with a selected flag that starts false. It
 * parcels the two strings and then the flag as one byte.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewSubjectBean implements Parcelable {

    public String cstSubjectId;
    public String subjectName;
    public boolean selected = false;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cstSubjectId);
        dest.writeString(subjectName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public NewSubjectBean() {
    }

    /**
     * A nonzero byte restores selected as true, matching the 1 written for true.
     */
    protected NewSubjectBean(Parcel in) {
        cstSubjectId = in.readString();
        subjectName = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<NewSubjectBean> CREATOR = new Creator<NewSubjectBean>() {
        @Override
        public NewSubjectBean createFromParcel(Parcel in) {
            return new NewSubjectBean(in);
        }

        @Override
        public NewSubjectBean[] newArray(int size) {
            return new NewSubjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
