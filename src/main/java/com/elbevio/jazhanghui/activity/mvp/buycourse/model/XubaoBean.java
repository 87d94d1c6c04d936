/*
 * Class record built on SecondClassRoomModel that keeps its fields under snake_case names: class
 * id, name, dates, class times, live-class markers, tutor, venue and teacher picture parts. Every
 * field is private and reached only through a plain getter and setter pair. Each pair stores and
 * returns the value unchanged, with no checks, parsing or defaults, so each field is null until
 * set.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.SecondClassRoomModel;

public class XubaoBean extends SecondClassRoomModel {

    private String cla_id;
    private String cla_name;
    private String cla_classdate_name;
    /**
     * Start and end dates are kept as strings; nothing here parses or orders them, so callers must
     * convert them.
     */
    private String cla_start_date;
    private String cla_end_date;
    private String cla_teacher_ids;
    private String cla_classtime_names;
    private String teacherTypeName;
    private String tutorTypeName;
    /**
     * These live-class markers are strings rather than booleans, so callers compare text; the
     * accepted values are not defined here.
     */
    private String cla_is_double_teacher_live_class;
    /**
     * Typed as Object, this field accepts any value; readers must check the actual type before
     * casting, since the setter does not restrict it.
     */
    private Object cla_tutor_id;
    private String cla_tutor_real_name;
    private String cla_is_live_class;
    /**
     * Also typed as Object, like cla_tutor_id and ct_time_name, so its getter gives no type
     * guarantee.
     */
    private Object tutor_imgUrl;
    private Object ct_time_name;
    private String vn_id;
    private String vn_name;
    private String tea_teacher_name;
    /**
     * The teacher picture is kept as two strings, a domain and a url; nothing here joins them.
     */
    private String tea_picture_domain;
    private String tea_picture_url;
    public String getTeacherTypeName() {
        return teacherTypeName;
    }

    public void setTeacherTypeName(String teacherTypeName) {
        this.teacherTypeName = teacherTypeName;
    }

    public String getTutorTypeName() {
        return tutorTypeName;
    }

    public void setTutorTypeName(String tutorTypeName) {
        this.tutorTypeName = tutorTypeName;
    }


    public String getCla_id() {
        return cla_id;
    }

    public void setCla_id(String cla_id) {
        this.cla_id = cla_id;
    }

    public String getCla_name() {
        return cla_name;
    }

    public void setCla_name(String cla_name) {
        this.cla_name = cla_name;
    }

    public String getCla_classdate_name() {
        return cla_classdate_name;
    }

    public void setCla_classdate_name(String cla_classdate_name) {
        this.cla_classdate_name = cla_classdate_name;
    }

    public String getCla_start_date() {
        return cla_start_date;
    }

    public void setCla_start_date(String cla_start_date) {
        this.cla_start_date = cla_start_date;
    }

    public String getCla_end_date() {
        return cla_end_date;
    }

    public void setCla_end_date(String cla_end_date) {
        this.cla_end_date = cla_end_date;
    }

    public String getCla_teacher_ids() {
        return cla_teacher_ids;
    }

    public void setCla_teacher_ids(String cla_teacher_ids) {
        this.cla_teacher_ids = cla_teacher_ids;
    }

    public String getCla_classtime_names() {
        return cla_classtime_names;
    }

    public void setCla_classtime_names(String cla_classtime_names) {
        this.cla_classtime_names = cla_classtime_names;
    }

    public String getCla_is_double_teacher_live_class() {
        return cla_is_double_teacher_live_class;
    }

    public void setCla_is_double_teacher_live_class(String cla_is_double_teacher_live_class) {
        this.cla_is_double_teacher_live_class = cla_is_double_teacher_live_class;
    }

    /**
     * Returns whatever object was stored, which may be null or of any type; cast only after an
     * instanceof check.
     */
    public Object getCla_tutor_id() {
        return cla_tutor_id;
    }

    public void setCla_tutor_id(Object cla_tutor_id) {
        this.cla_tutor_id = cla_tutor_id;
    }

    public String getCla_tutor_real_name() {
        return cla_tutor_real_name;
    }

    public void setCla_tutor_real_name(String cla_tutor_real_name) {
        this.cla_tutor_real_name = cla_tutor_real_name;
    }

    /**
     * Returns the raw string flag; null and empty are not told apart here.
     */
    public String getCla_is_live_class() {
        return cla_is_live_class;
    }

    public void setCla_is_live_class(String cla_is_live_class) {
        this.cla_is_live_class = cla_is_live_class;
    }

    public Object getTutor_imgUrl() {
        return tutor_imgUrl;
    }

    public void setTutor_imgUrl(Object tutor_imgUrl) {
        this.tutor_imgUrl = tutor_imgUrl;
    }

    /**
     * As with the other Object getters, the caller must check the stored value's type.
     */
    public Object getCt_time_name() {
        return ct_time_name;
    }

    public void setCt_time_name(Object ct_time_name) {
        this.ct_time_name = ct_time_name;
    }

    public String getVn_id() {
        return vn_id;
    }

    public void setVn_id(String vn_id) {
        this.vn_id = vn_id;
    }

    public String getVn_name() {
        return vn_name;
    }

    public void setVn_name(String vn_name) {
        this.vn_name = vn_name;
    }

    public String getTea_teacher_name() {
        return tea_teacher_name;
    }

    public void setTea_teacher_name(String tea_teacher_name) {
        this.tea_teacher_name = tea_teacher_name;
    }

    /**
     * Gives only the domain part of the teacher picture; pair it with getTea_picture_url for the
     * full reference.
     */
    public String getTea_picture_domain() {
        return tea_picture_domain;
    }

    public void setTea_picture_domain(String tea_picture_domain) {
        this.tea_picture_domain = tea_picture_domain;
    }

    public String getTea_picture_url() {
        return tea_picture_url;
    }

    public void setTea_picture_url(String tea_picture_url) {
        this.tea_picture_url = tea_picture_url;
    }
}
