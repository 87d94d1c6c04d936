/*
 * Holds parameters for a course list request: city, grade, subject, paging by page and size, and
 * filter values. The filters cover business type, class type, time, area, service center, venue,
 * teachers, full-class display, term and level. Grade and subject appear twice, as gradeId and
 * subjectId and as grade_id and subject_id. The two pairs are separate fields, parceled
 * separately, so setting one leaves the other unchanged.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewCourseListRequestBean implements Parcelable {

    public String cityCode;
    public String gradeId;
    public String subjectId;
    /**
     * An int, so page and size start at 0 on a new instance.
     */
    public int page;
    public int size;
    public String business_type;
    public String class_type;
    public String class_time;
    public String area_id;
    public String service_center_id;
    public String venue_id;
    public String teacher;
    public String tutor_teacher;
    public String show_full_class;
    public String grade_id;
    public String subject_id;
    public String term_id;
    public String level_id;

    /**
     * Layout: three strings, the two ints, then thirteen strings; the Parcel constructor must read
     * in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityCode);
        dest.writeString(this.gradeId);
        dest.writeString(this.subjectId);
        dest.writeInt(this.page);
        dest.writeInt(this.size);
        dest.writeString(this.business_type);
        dest.writeString(this.class_type);
        dest.writeString(this.class_time);
        dest.writeString(this.area_id);
        dest.writeString(this.service_center_id);
        dest.writeString(this.venue_id);
        dest.writeString(this.teacher);
        dest.writeString(this.tutor_teacher);
        dest.writeString(this.show_full_class);
        dest.writeString(this.grade_id);
        dest.writeString(this.subject_id);
        dest.writeString(this.term_id);
        dest.writeString(this.level_id);
    }

    public NewCourseListRequestBean() {
    }

    /**
     * Reads back in write order; a read added or moved out of place would misalign every value
     * after it.
     */
    protected NewCourseListRequestBean(Parcel in) {
        this.cityCode = in.readString();
        this.gradeId = in.readString();
        this.subjectId = in.readString();
        // readInt must sit where writeInt was used; reading a string here would misalign every
        // later field.
        this.page = in.readInt();
        this.size = in.readInt();
        this.business_type = in.readString();
        this.class_type = in.readString();
        this.class_time = in.readString();
        this.area_id = in.readString();
        this.service_center_id = in.readString();
        this.venue_id = in.readString();
        this.teacher = in.readString();
        this.tutor_teacher = in.readString();
        this.show_full_class = in.readString();
        this.grade_id = in.readString();
        this.subject_id = in.readString();
        this.term_id = in.readString();
        this.level_id = in.readString();
    }

    /**
     * Lets the framework rebuild instances; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<NewCourseListRequestBean> CREATOR = new Creator<NewCourseListRequestBean>() {
        @Override
        public NewCourseListRequestBean createFromParcel(Parcel source) {
            return new NewCourseListRequestBean(source);
        }

        @Override
        public NewCourseListRequestBean[] newArray(int size) {
            return new NewCourseListRequestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
