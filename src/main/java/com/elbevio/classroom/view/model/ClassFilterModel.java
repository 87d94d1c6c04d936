/*
 * Holds the option lists that fill a filter panel, namely subjects, product types, years,
 * completion statuses and course terms, plus a hidden flag. It carries them across Android
 * parcels. A Parcel stores no field names, so writeToParcel and the Parcel constructor must handle
 * the fields in the same order. CREATOR is what Android uses to rebuild an instance.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClassFilterModel implements Parcelable {

    /**
     * A list left null here is written as null, and after unparcelling it comes back as an empty
     * list rather than null.
     */
    public List<ClassSubjectModel> subjectList;
    public List<ClassProductTypeModel> productList;  //产品类型
    public List<ClassYearModel> completeYears;        //年份
    public List<ClassStatusModel> classStatusList;   //完成状态
    public boolean hiddenFlag;       //是否隐藏
    public List<ClassTermModel> courseTermList;      //课程类型（春夏秋冬、年卡）

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in a fixed order that the Parcel constructor repeats exactly. A
        // new field must go at the same position in both places.
        dest.writeList(this.subjectList);
        dest.writeList(this.productList);
        dest.writeList(this.completeYears);
        dest.writeList(this.classStatusList);
        // The flag travels as one byte, 1 for true and 0 for false. The reader at the matching
        // position treats any non-zero byte as true.
        dest.writeByte(this.hiddenFlag ? (byte) 1 : (byte) 0);
        dest.writeList(this.courseTermList);
    }

    public ClassFilterModel() {
    }

    /**
     * Lists are read in the order they were written. Each new ArrayList is filled in place, so
     * these list fields are never null after unparcelling.
     */
    protected ClassFilterModel(Parcel in) {
        this.subjectList = new ArrayList<>();
        in.readList(this.subjectList, ClassSubjectModel.class.getClassLoader());
        this.productList = new ArrayList<>();
        in.readList(this.productList, ClassProductTypeModel.class.getClassLoader());
        this.completeYears = new ArrayList<>();
        in.readList(this.completeYears, ClassProductTypeModel.class.getClassLoader());
        this.classStatusList = new ArrayList<>();
        in.readList(this.classStatusList, ClassStatusModel.class.getClassLoader());
        this.hiddenFlag = in.readByte() != 0;
        this.courseTermList = new ArrayList<>();
        in.readList(this.courseTermList, ClassTermModel.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays of this
     * type.
     */
    public static final Parcelable.Creator<ClassFilterModel> CREATOR = new Parcelable.Creator<ClassFilterModel>() {
        @Override
        public ClassFilterModel createFromParcel(Parcel source) {
            return new ClassFilterModel(source);
        }

        @Override
        public ClassFilterModel[] newArray(int size) {
            return new ClassFilterModel[size];
        }
    };
}
