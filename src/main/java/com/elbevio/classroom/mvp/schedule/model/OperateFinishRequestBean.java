/*
 * Holds a class id and an operate type and moves them between components as a Parcelable, the
 * string first and then the int, in the same order on write and read. NewEndClassPresenter's
 * markClassUnComplete sends the same two fields as a JsonObject instead of this bean.
 */
package com.elbevio.classroom.mvp.schedule.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OperateFinishRequestBean implements Parcelable {
    public String classId; //班次Id
    public int operateType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeInt(this.operateType);
    }

    public OperateFinishRequestBean() {
    }

    protected OperateFinishRequestBean(Parcel in) {
        this.classId = in.readString();
        this.operateType = in.readInt();
    }

    public static final Parcelable.Creator<OperateFinishRequestBean> CREATOR = new Parcelable.Creator<OperateFinishRequestBean>() {
        @Override
        public OperateFinishRequestBean createFromParcel(Parcel source) {
            return new OperateFinishRequestBean(source);
        }

        @Override
        public OperateFinishRequestBean[] newArray(int size) {
            return new OperateFinishRequestBean[size];
        }
    };
}
