/*
 * Holds one homework-status filter option: a status type code, its display name and a selected
 * flag. The FilterItem methods return the type as the id and the name as the label. writeToParcel
 * and CREATOR move only the two strings, in the same order.
 */
package com.elbevio.classroom.mvp.room.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevio.classroom.view.model.FilterItem;

/**
 * 作业状态过滤
 * @Package: com.elbevio.classroom.mvp.room.model
 */
public class ClassRoomWorkStatusFilterBean implements Parcelable, FilterItem {

    public String statusType;
    public String statusName;
    /**
     * Since selected is not parcelled, a bean rebuilt from a parcel always has it false.
     */
    public boolean selected = false;

    public ClassRoomWorkStatusFilterBean(){}

    /**
     * Reads statusType then statusName, in the order writeToParcel writes them.
     */
    protected ClassRoomWorkStatusFilterBean(Parcel in) {
        this.statusType = in.readString();
        this.statusName = in.readString();
    }

    public ClassRoomWorkStatusFilterBean(String statusType, String statusName) {
        this.statusType = statusType;
        this.statusName = statusName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusType);
        dest.writeString(this.statusName);
    }


    public static final Parcelable.Creator<ClassRoomWorkStatusFilterBean> CREATOR = new Parcelable.Creator<ClassRoomWorkStatusFilterBean>() {
        @Override
        public ClassRoomWorkStatusFilterBean createFromParcel(Parcel source) {
            return new ClassRoomWorkStatusFilterBean(source);
        }

        @Override
        public ClassRoomWorkStatusFilterBean[] newArray(int size) {
            return new ClassRoomWorkStatusFilterBean[size];
        }
    };

    /**
     * statusName is the shown label; getFilterItemId returns statusType as the key.
     */
    @Override
    public String getFilterItemName() {
        return this.statusName;
    }

    @Override
    public String getFilterItemId() {
        return this.statusType;
    }
}
