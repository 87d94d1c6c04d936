/*
 * Describes one course-list entry. It mixes course data (name, level, rank, target, cover picture,
 * type groups) with class data (ids, dates, times, seat counts, teachers, tutors, prices, venue).
 * It also keeps view state: isViewVisible, isError, viewtype and isEmpty. Nested lists travel
 * through the CREATOR of NewCourseTypeGroupBean or TeacherBean, and course_label through Java
 * serialization.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewCourseListDataBean implements Parcelable {

    public String id;
    public String course_pk_name;
    public String course_pk_level;
    public String course_pk_rank;
    public String course_pk_target;
    public String course_pk_suit;
    public String course_pk_interval;
    public String cover_picture;
    /**
     * Parceled with NewCourseTypeGroupBean.CREATOR; a null list stays null after the round trip.
     */
    public List<NewCourseTypeGroupBean> course_type_group;
    /**
     * Starts true on new instances; the parcel carries its current value as one byte.
     */
    public boolean isViewVisible = true;
    public String term_id;      // 学期id
    public String grade_id;     // 年级id
    public String subject_id;   // 学科id
    public String class_level_id;   // 班级层次id
    public String cla_id;       // 班级id
    public String cla_name;     // 班级名称
    public String cla_type;     // 班级类型
    public String cla_start_date;   // 班级开始日期
    public String cla_end_date;     // 班级结束日期
    public String cla_time_names;   // 班级上课时间
    public String cla_num;      // 班级限制人数
    public String cla_surplus_num;  // 班级剩余名额
    public String cla_regist_persons;   // 班级注册人数
    public String cla_surplus_persons;  // 班级剩余人数
    /**
     * Parceled before tutor_list with TeacherBean.CREATOR.
     */
    public List<TeacherBean> teacher_list;    // 教师列表
    public List<TeacherBean> tutor_list;      // 班导列表
    public String cla_price;                // 班级价格
    public String cla_origin_price;         // 班级原价
    public String cla_venue_name;   // 班级上课地点
    public String course_id;        // 课程id
    public boolean isError = false;
    public String icon_id;          // 图标id
    /**
     * Starts at -1; it is the only value written with writeInt.
     */
    public int viewtype = -1;
    public boolean isEmpty = false;
    /**
     * Written with writeSerializable, so the cast on reading depends on CourseLabel staying
     * Serializable.
     */
    public CourseLabel course_label;


    /**
     * Leaves strings and lists null and keeps the field defaults: isViewVisible true, isError and
     * isEmpty false, viewtype -1.
     */
    public NewCourseListDataBean() {
    }

    /**
     * Mirrors writeToParcel step for step; adding, dropping or moving a read here shifts every
     * value after it.
     */
    protected NewCourseListDataBean(Parcel in) {
        id = in.readString();
        course_pk_name = in.readString();
        course_pk_level = in.readString();
        course_pk_rank = in.readString();
        course_pk_target = in.readString();
        course_pk_suit = in.readString();
        course_pk_interval = in.readString();
        cover_picture = in.readString();
        course_type_group = in.createTypedArrayList(NewCourseTypeGroupBean.CREATOR);
        // Booleans travel as bytes: 1 is written for true and 0 for false, and any nonzero byte
        // reads back as true.
        isViewVisible = in.readByte() != 0;
        term_id = in.readString();
        grade_id = in.readString();
        subject_id = in.readString();
        class_level_id = in.readString();
        cla_id = in.readString();
        cla_name = in.readString();
        cla_type = in.readString();
        cla_start_date = in.readString();
        cla_end_date = in.readString();
        cla_time_names = in.readString();
        cla_num = in.readString();
        cla_surplus_num = in.readString();
        cla_regist_persons = in.readString();
        cla_surplus_persons = in.readString();
        // Both lists share one type, so swapping these two reads would swap teachers and tutors
        // without any error.
        teacher_list = in.createTypedArrayList(TeacherBean.CREATOR);
        tutor_list = in.createTypedArrayList(TeacherBean.CREATOR);
        cla_price = in.readString();
        cla_origin_price = in.readString();
        cla_venue_name = in.readString();
        course_id = in.readString();
        isError = in.readByte() != 0;
        icon_id = in.readString();
        viewtype = in.readInt();
        isEmpty = in.readByte() != 0;
        // readSerializable gives null where null was written, so a missing label comes back as
        // null.
        course_label = (CourseLabel) in.readSerializable();
    }

    /**
     * The framework and NewCourseDataBean use this to rebuild entries; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<NewCourseListDataBean> CREATOR = new Creator<NewCourseListDataBean>() {
        @Override
        public NewCourseListDataBean createFromParcel(Parcel in) {
            return new NewCourseListDataBean(in);
        }

        @Override
        public NewCourseListDataBean[] newArray(int size) {
            return new NewCourseListDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout: strings, then the type group list, then the
     * visibility byte, and so on down to isEmpty and the course label.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(course_pk_name);
        dest.writeString(course_pk_level);
        dest.writeString(course_pk_rank);
        dest.writeString(course_pk_target);
        dest.writeString(course_pk_suit);
        dest.writeString(course_pk_interval);
        dest.writeString(cover_picture);
        dest.writeTypedList(course_type_group);
        dest.writeByte((byte) (isViewVisible ? 1 : 0));
        dest.writeString(term_id);
        dest.writeString(grade_id);
        dest.writeString(subject_id);
        dest.writeString(class_level_id);
        dest.writeString(cla_id);
        dest.writeString(cla_name);
        dest.writeString(cla_type);
        dest.writeString(cla_start_date);
        dest.writeString(cla_end_date);
        dest.writeString(cla_time_names);
        dest.writeString(cla_num);
        dest.writeString(cla_surplus_num);
        dest.writeString(cla_regist_persons);
        dest.writeString(cla_surplus_persons);
        dest.writeTypedList(teacher_list);
        dest.writeTypedList(tutor_list);
        dest.writeString(cla_price);
        dest.writeString(cla_origin_price);
        dest.writeString(cla_venue_name);
        dest.writeString(course_id);
        dest.writeByte((byte) (isError ? 1 : 0));
        dest.writeString(icon_id);
        dest.writeInt(viewtype);
        dest.writeByte((byte) (isEmpty ? 1 : 0));
        dest.writeSerializable(course_label);
    }
}
