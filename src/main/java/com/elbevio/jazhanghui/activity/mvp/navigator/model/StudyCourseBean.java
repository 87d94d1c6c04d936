/*
 * Groups the student's paid classes. Each nested ClassBean holds a class's name, type, start and
 * end dates and class-time names, plus two lists of teachers: TeachersBean for the main teachers
 * and ToturTeacher for the tutors, each carrying only a name.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The student's paid classes; the class card shows each ClassBean.
 */
public class StudyCourseBean implements Serializable {

    public static class ClassBean implements Serializable {
        public String cla_name;
        public String class_type;
        public String cla_start_date;
        public String cla_end_date;
        public String cla_classtime_names;
        public ArrayList<TeachersBean> teachers;
        public ArrayList<ToturTeacher> tutor_teachers;

        public static class TeachersBean implements Serializable {
            public String teacher_name;
        }

        public static class ToturTeacher implements Serializable {
            public String tutor_name;
        }
    }
}
