/*
 * Describes one class offer: type, course name, class id, price and date as strings, its teachers
 * as TeacherBean entries and its times as a string list.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TeachersBean;

import java.io.Serializable;
import java.util.List;

public class ExChangeDataBean implements Serializable {
    public String class_type;
    public String course_name;
    public String class_id;
    public String price;
    public String course_date;
    public List<TeachersBean> teacher;
    public List<String> course_time;
}
