/*
 * Carries a page of course data: status strings such as current, diagnosis text, level degree, a
 * skip URL and a class level id, plus two NewCourseListDataBean lists, cla_list and records. The
 * parcel puts records first and cla_list last, which differs from the field order. writeToParcel
 * and the Parcel constructor must therefore change together.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewCourseDataBean implements Parcelable {

    public String current;
    public String by_diagnosis;
    public String diagnosis_msg;
    public String level_degree;
    public String skip_url;
    public String cla_level_id;
    public String current_flag;
    public List<NewCourseListDataBean> cla_list;
    public List<NewCourseListDataBean> records;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a -1 length for a null list, which createTypedArrayList reads back
        // as null, so a missing list stays null rather than empty.
        dest.writeTypedList(records);
        dest.writeString(by_diagnosis);
        dest.writeString(diagnosis_msg);
        dest.writeString(level_degree);
        dest.writeString(current);
        dest.writeString(skip_url);
        dest.writeString(cla_level_id);
        dest.writeString(current_flag);
        dest.writeTypedList(cla_list);
    }


    public NewCourseDataBean() {
    }

    /**
     * Reads in write order: records, the seven strings, then cla_list. Reading a list out of place
     * would misalign every later value.
     */
    protected NewCourseDataBean(Parcel in) {
        records = in.createTypedArrayList(NewCourseListDataBean.CREATOR);
        by_diagnosis = in.readString();
        diagnosis_msg = in.readString();
        level_degree = in.readString();
        current = in.readString();
        skip_url = in.readString();
        cla_level_id = in.readString();
        current_flag = in.readString();
        cla_list = in.createTypedArrayList(NewCourseListDataBean.CREATOR);
    }

    public static final Creator<NewCourseDataBean> CREATOR = new Creator<NewCourseDataBean>() {
        @Override
        public NewCourseDataBean createFromParcel(Parcel in) {
            return new NewCourseDataBean(in);
        }

        @Override
        public NewCourseDataBean[] newArray(int size) {
            return new NewCourseDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
