/*
 * Serializable holder for one class's details: the class, type, address, teachers and start and
 * end time as strings, plus the integer course_order.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import java.io.Serializable;

public class AppraiseClassInfoBean  implements Serializable {

    public String class_name;
    public String class_type;
    public String class_address;
    public String tutor_teacher;
    public int course_order;
    public String teacher_name;
    public String class_time;
    public String class_end_time;

}
