/*
 * Holds thirteen string query parameters for course selection: subject, level degree, term, zone,
 * service center, venue, teacher and tutor employee numbers, flags, class type, time and grade. As
 * a Parcelable, it can move between Android components. CREATOR hands each parcel to the Parcel
 * constructor, which reads the fields back.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewChooseSelectCourseQueryBean implements Parcelable {

    public String subject_id;
    public String level_degree_id;
    public String term_id;
    public String zone_id;
    public String service_center_id;
    public String venue_id;
    public String teacher_emp_no;
    public String tutor_teacher_emp_no;
    public String long_term_flag;
    public String class_type_id;
    public String hidden_full_flag;
    public String time_id;
    public String grade_id;

    /**
     * Fills only the subject and the long-term flag; the other eleven fields stay null until set.
     */
    public NewChooseSelectCourseQueryBean(String subject_id, String long_term_flag) {
        this.subject_id = subject_id;
        this.long_term_flag = long_term_flag;
    }

    /**
     * Leaves all thirteen fields null.
     */
    public NewChooseSelectCourseQueryBean() {
    }

    /**
     * Called from CREATOR; readString yields null where a null was written, so unset fields come
     * back as null.
     */
    protected NewChooseSelectCourseQueryBean(Parcel in) {
        subject_id = in.readString();
        level_degree_id = in.readString();
        term_id = in.readString();
        zone_id = in.readString();
        service_center_id = in.readString();
        venue_id = in.readString();
        teacher_emp_no = in.readString();
        tutor_teacher_emp_no = in.readString();
        long_term_flag = in.readString();
        class_type_id = in.readString();
        hidden_full_flag = in.readString();
        time_id = in.readString();
        grade_id = in.readString();
    }

    /**
     * The framework looks up this public static field when unparceling; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<NewChooseSelectCourseQueryBean> CREATOR = new Creator<NewChooseSelectCourseQueryBean>() {
        @Override
        public NewChooseSelectCourseQueryBean createFromParcel(Parcel in) {
            return new NewChooseSelectCourseQueryBean(in);
        }

        @Override
        public NewChooseSelectCourseQueryBean[] newArray(int size) {
            return new NewChooseSelectCourseQueryBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors in the parcel.
        return 0;
    }

    /**
     * Writes thirteen strings in a fixed order; the Parcel constructor must read them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject_id);
        dest.writeString(level_degree_id);
        dest.writeString(term_id);
        dest.writeString(zone_id);
        dest.writeString(service_center_id);
        dest.writeString(venue_id);
        dest.writeString(teacher_emp_no);
        dest.writeString(tutor_teacher_emp_no);
        dest.writeString(long_term_flag);
        dest.writeString(class_type_id);
        dest.writeString(hidden_full_flag);
        dest.writeString(time_id);
        dest.writeString(grade_id);

    }
}
