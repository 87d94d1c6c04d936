/*
 * Holds one course-term filter option: a type code used as the filter id and a display name, plus
 * a selected flag. The FilterItem methods expose the type as the item id and the name as the item
 * label. Parcelling goes through writeToParcel and CREATOR, which writes and reads the two strings
 * in the same order.
 */
package com.elbevio.classroom.mvp.room.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevio.classroom.view.model.FilterItem;

/**
 * @Package: com.elbevio.classroom.mvp.room.model
 */
public class ClassRoomCourseFilterBean implements Parcelable, FilterItem {

    public String courseTermType;
    public String courseTermName;
    /**
     * Only the two strings are written to the parcel, so a bean rebuilt from a parcel always
     * starts with selected false.
     */
    public boolean selected = false;

    public ClassRoomCourseFilterBean(){}

    /**
     * Reads courseTermType then courseTermName, matching the order in writeToParcel.
     */
    protected ClassRoomCourseFilterBean(Parcel in) {
        this.courseTermType = in.readString();
        this.courseTermName = in.readString();
    }

    public ClassRoomCourseFilterBean(String courseTermType, String courseTermName) {
        this.courseTermType = courseTermType;
        this.courseTermName = courseTermName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseTermType);
        dest.writeString(this.courseTermName);
    }


    public static final Parcelable.Creator<ClassRoomCourseFilterBean> CREATOR = new Parcelable.Creator<ClassRoomCourseFilterBean>() {
        @Override
        public ClassRoomCourseFilterBean createFromParcel(Parcel source) {
            return new ClassRoomCourseFilterBean(source);
        }

        @Override
        public ClassRoomCourseFilterBean[] newArray(int size) {
            return new ClassRoomCourseFilterBean[size];
        }
    };


    /**
     * The label shown for this option is the name, while getFilterItemId below returns the type
     * code.
     */
    @Override
    public String getFilterItemName() {
        return this.courseTermName;
    }

    @Override
    public String getFilterItemId() {
        return this.courseTermType;
    }
}
