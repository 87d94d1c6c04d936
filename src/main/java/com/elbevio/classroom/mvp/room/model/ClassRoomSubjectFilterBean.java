/*
 * Holds one subject filter option: a subject id, its display name and whether it is selected. The
 * FilterItem methods return the id and the name. writeToParcel and the Parcel constructor, reached
 * through CREATOR, move all three fields in the same order, so the selection state survives
 * parcelling.
 */
package com.elbevio.classroom.mvp.room.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevio.classroom.view.model.FilterItem;

/**
 * 学科过滤条件
 * @Package: com.elbevio.classroom.mvp.room.model
 */
public class ClassRoomSubjectFilterBean implements Parcelable, FilterItem {

    public String subjectId;
    public String subjectName;
    public boolean selected = false;

    public ClassRoomSubjectFilterBean(){}

    protected ClassRoomSubjectFilterBean(Parcel in) {
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        // The flag travels as one byte: any non-zero value reads back as true, so a written 1
        // gives true and a written 0 gives false.
        this.selected = in.readByte() != 0;
    }

    public ClassRoomSubjectFilterBean(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.subjectId);
        parcel.writeString(this.subjectName);
        // Parcel has no boolean writer used here, so selected becomes 1 or 0, matching the read in
        // the Parcel constructor.
        parcel.writeByte((byte) (this.selected ? 1 : 0));
    }

    public static final Parcelable.Creator<ClassRoomSubjectFilterBean> CREATOR = new Parcelable.Creator<ClassRoomSubjectFilterBean>() {
        @Override
        public ClassRoomSubjectFilterBean createFromParcel(Parcel source) {
            return new ClassRoomSubjectFilterBean(source);
        }

        @Override
        public ClassRoomSubjectFilterBean[] newArray(int size) {
            return new ClassRoomSubjectFilterBean[size];
        }
    };


    /**
     * The name is the label and the subject id is the key returned by getFilterItemId.
     */
    @Override
    public String getFilterItemName() {
        return this.subjectName;
    }

    @Override
    public String getFilterItemId() {
        return this.subjectId;
    }
}
