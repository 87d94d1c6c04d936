/*
 * Holds one time filter option: a time type code, its display name and a selected flag. The
 * FilterItem methods return the type as the id and the name as the label. Parcelling through
 * writeToParcel and CREATOR moves the two strings in the same order.
 */
package com.elbevio.classroom.mvp.room.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevio.classroom.view.model.FilterItem;

/**
 * @Package: com.elbevio.classroom.mvp.room.model
 */
public class ClassRoomTimeFilterBean implements Parcelable, FilterItem {

    public String timeType;
    public String timeName;
    /**
     * The flag is not written to the parcel, so a rebuilt bean has selected false.
     */
    public boolean selected = false;

    public ClassRoomTimeFilterBean(){}

    /**
     * Reads timeType then timeName, matching writeToParcel.
     */
    protected ClassRoomTimeFilterBean(Parcel in) {
        this.timeType = in.readString();
        this.timeName = in.readString();
    }

    public ClassRoomTimeFilterBean(String timeType, String timeName) {
        this.timeType = timeType;
        this.timeName = timeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeType);
        dest.writeString(this.timeName);
    }


    public static final Parcelable.Creator<ClassRoomTimeFilterBean> CREATOR = new Parcelable.Creator<ClassRoomTimeFilterBean>() {
        @Override
        public ClassRoomTimeFilterBean createFromParcel(Parcel source) {
            return new ClassRoomTimeFilterBean(source);
        }

        @Override
        public ClassRoomTimeFilterBean[] newArray(int size) {
            return new ClassRoomTimeFilterBean[size];
        }
    };

    /**
     * The label is timeName; getFilterItemId returns timeType as the key.
     */
    @Override
    public String getFilterItemName() {
        return this.timeName;
    }

    @Override
    public String getFilterItemId() {
        return this.timeType;
    }
}
