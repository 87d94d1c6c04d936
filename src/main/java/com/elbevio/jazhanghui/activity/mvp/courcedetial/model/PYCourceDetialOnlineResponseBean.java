/*
 * Wraps a class detail under base. ClassBean holds the class's name, price, dates and times, and
 * its teacher and tutor with their heads, all as text. Teacher heads are the only private field
 * with a setter, so callers can replace that list. The class time and the tag fields are public.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.*;

public class PYCourceDetialOnlineResponseBean implements Serializable {
    private ClassBean base;

    public ClassBean getBase() {
        return base;
    }

    public static class ClassBean implements Serializable {
        private List<TeacherHeadBean> avastListLocal;
        private String cla_class_date;
        private String cla_class_times;
        private String cla_end_date;
        private String cla_start_date;
        private String name;
        private String price;
        /**
         * A separate string with its own getter; nothing here combines it with teacher_head or any
         * other field.
         */
        private String tea_picture_domain;
        private String teacher;
        private String teacherId;
        private String teacher_head;
        private String tutor;
        /**
         * Spelled turor_head here and in getTuror_head, and callers use that getter name, so both
         * must stay as they are.
         */
        private String turor_head;
        public String cst_class_time;
        public String tagId;
        public String tagName;

        public List<TeacherHeadBean> getAvastListLocal() {
            return avastListLocal;
        }

        /**
         * The only setter in ClassBean; every other private field can only be read.
         */
        public void setAvastListLocal(List<TeacherHeadBean> avastListLocal) {
            this.avastListLocal = avastListLocal;
        }

        public String getCla_class_date() {
            return cla_class_date;
        }

        public String getCla_class_times() {
            return cla_class_times;
        }

        public String getCla_end_date() {
            return cla_end_date;
        }

        public String getCla_start_date() {
            return cla_start_date;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getTea_picture_domain() {
            return tea_picture_domain;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacher_head() {
            return teacher_head;
        }

        public String getTutor() {
            return tutor;
        }

        public String getTuror_head() {
            return turor_head;
        }

    }

}
