/*
 * Bundles the values passed to the registration screen into an Android Parcelable so they can
 * travel inside an Intent or Bundle. writeToParcel writes the fourteen fields in a fixed order.
 * The Parcel constructor, which CREATOR calls when unparcelling, reads them back in that same
 * order.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程评价用到了跳转注册页面
 */

public class RegisterParamForEvaluate implements Parcelable{
    public String token;
    public String mkey;
    public String year;
    public String levelId;
    public String termId;
    public String termName;
    public String subjectId;
    public String subjectName;
    public String gradeId;
    public String gradeName;

    public String classId; //toast提示所需要的班级Id
    /**
     * An Integer so that null can stand for unset. writeValue and readValue carry the null through
     * the parcel.
     */
    public Integer isAllCourse;

    public String classLevelId;
    public String classLevelDegreeId;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly. A new field has to go at the same
     * position in both, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.mkey);
        dest.writeString(this.year);
        dest.writeString(this.levelId);
        dest.writeString(this.termId);
        dest.writeString(this.termName);
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeString(this.gradeId);
        dest.writeString(this.gradeName);
        dest.writeString(this.classId);
        // writeValue writes a type tag before the value, so a null Integer round-trips as null,
        // which writeInt could not do.
        dest.writeValue(this.isAllCourse);
        dest.writeString(this.classLevelId);
        dest.writeString(this.classLevelDegreeId);
    }

    /**
     * A no-arg constructor for building the object in code and assigning its public fields before
     * it is parcelled.
     */
    public RegisterParamForEvaluate() {
    }

    protected RegisterParamForEvaluate(Parcel in) {
        this.token = in.readString();
        this.mkey = in.readString();
        this.year = in.readString();
        this.levelId = in.readString();
        this.termId = in.readString();
        this.termName = in.readString();
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        this.gradeId = in.readString();
        this.gradeName = in.readString();
        this.classId = in.readString();
        // readValue returns Object, so the value is cast. The class loader argument is used to
        // resolve the written type.
        this.isAllCourse = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classLevelId = in.readString();
        this.classLevelDegreeId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and final.
     */
    public static final Creator<RegisterParamForEvaluate> CREATOR = new Creator<RegisterParamForEvaluate>() {
        @Override
        public RegisterParamForEvaluate createFromParcel(Parcel source) {
            return new RegisterParamForEvaluate(source);
        }

        @Override
        public RegisterParamForEvaluate[] newArray(int size) {
            return new RegisterParamForEvaluate[size];
        }
    };
}
