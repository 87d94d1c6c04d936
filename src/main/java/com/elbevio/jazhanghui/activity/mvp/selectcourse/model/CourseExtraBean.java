/*
 * Holds the chosen course filter as plain strings, pairing ids with display text or names. Its
 * keys match filter fields of NewCourseListRequestBean. Unlike most beans here, it is not
 * Serializable.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

public class CourseExtraBean {
    public String class_type;
    public String class_type_text;
    public String term_id;
    public String term_name;
    public String level_id;
    public String level_name;
    public String class_time;
    public String class_time_text;
    public String area_id;
    public String service_center_id;
    public String venue_id;
    public String teacher;
    public String tutor_teacher;
    public String teacher_name;
    public String tutor_teacher_name;
    public String venue_name;
    public String show_full_class;

}
