/*
 * Pairs a course type id with a course count, both as strings, and parcels them in the order
 * type_id then type_course_count. NewCourseListDataBean reads lists of these through CREATOR.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewCourseTypeGroupBean implements Parcelable {
    /**
     * type_id : 课程类型
     * type_course_count : 个数
     */

    public String type_id;
    public String type_course_count;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type_id);
        dest.writeString(type_course_count);
    }

    public NewCourseTypeGroupBean() {
    }

    /**
     * Reads in write order; swapping these two reads would swap the id and the count.
     */
    protected NewCourseTypeGroupBean(Parcel in) {
        type_id = in.readString();
        type_course_count = in.readString();
    }

    public static final Creator<NewCourseTypeGroupBean> CREATOR = new Creator<NewCourseTypeGroupBean>() {
        @Override
        public NewCourseTypeGroupBean createFromParcel(Parcel in) {
            return new NewCourseTypeGroupBean(in);
        }

        @Override
        public NewCourseTypeGroupBean[] newArray(int size) {
            return new NewCourseTypeGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
