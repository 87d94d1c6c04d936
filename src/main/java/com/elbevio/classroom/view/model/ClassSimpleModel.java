/*
 * One day's group of lessons: a date, a lesson count, the lesson list and an optional summary tip.
 * They are carried across parcels in exactly that order.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassSimpleModel implements Parcelable {

    public String curriculumDate;     //课次日期
    public Integer curriculumCount;        //课次总数
    public List<ClassSimpleChildModel> curriculumList;   //课次列表
    public ClassSummaryRemindModel tipsMsg;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.curriculumDate);
        // writeValue tags the value with its type, so a null count survives. readValue then
        // returns either null or an Integer.
        dest.writeValue(this.curriculumCount);
        // writeTypedList stores each item's fields but not its class, so the reader must supply
        // ClassSimpleChildModel.CREATOR. A null list reads back as null.
        dest.writeTypedList(this.curriculumList);
        // writeValue writes the tip as a Parcelable, including its class name. readValue then
        // needs that class's loader to rebuild it and returns null when null was written.
        dest.writeValue(this.tipsMsg);
    }

    public ClassSimpleModel() {
    }

    protected ClassSimpleModel(Parcel in) {
        this.curriculumDate = in.readString();
        this.curriculumCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.curriculumList = in.createTypedArrayList(ClassSimpleChildModel.CREATOR);
        this.tipsMsg = (ClassSummaryRemindModel) in.readValue(ClassSummaryRemindModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClassSimpleModel> CREATOR = new Parcelable.Creator<ClassSimpleModel>() {
        @Override
        public ClassSimpleModel createFromParcel(Parcel source) {
            return new ClassSimpleModel(source);
        }

        @Override
        public ClassSimpleModel[] newArray(int size) {
            return new ClassSimpleModel[size];
        }
    };
}
