/*
 * Holds one class outline row of a course package (curriculum, date, time slot, teachers, class
 * count, status and a recommendation label) and moves it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the ten fields in the same
 * order, and that order starts with class_num rather than following the declaration order.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 套餐列表课程开班大纲
 */

public class PkgClassOutlineBean implements Parcelable {
    public String curriculum_name;
    public String class_date;
    public String class_time_name;
    public String tea_name;
    public String tutor_tea_name;
    public int class_num;
    public int status;
    /** 推荐理由类型 1图标 2 文本*/
    public int labelType;
    /** 推荐图标地址 */
    public String label;
    /** 推荐文本 */
    public String explain;

    /**
     * Reads in exactly the order writeToParcel writes: class_num, five strings, status, labelType,
     * label, explain. Adding or moving a field means changing both methods together.
     */
    protected PkgClassOutlineBean(Parcel in) {
        class_num = in.readInt();
        curriculum_name = in.readString();
        class_date = in.readString();
        class_time_name = in.readString();
        tea_name = in.readString();
        tutor_tea_name = in.readString();
        status = in.readInt();
        labelType = in.readInt();
        label = in.readString();
        explain = in.readString();
    }

    /**
     * Required by Parcelable; builds each instance through the protected Parcel constructor.
     */
    public static final Creator<PkgClassOutlineBean> CREATOR = new Creator<PkgClassOutlineBean>() {
        @Override
        public PkgClassOutlineBean createFromParcel(Parcel in) {
            return new PkgClassOutlineBean(in);
        }

        @Override
        public PkgClassOutlineBean[] newArray(int size) {
            return new PkgClassOutlineBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(class_num);
        dest.writeString(curriculum_name);
        dest.writeString(class_date);
        dest.writeString(class_time_name);
        dest.writeString(tea_name);
        dest.writeString(tutor_tea_name);
        dest.writeInt(status);
        dest.writeInt(labelType);
        dest.writeString(label);
        dest.writeString(explain);
    }
}
