/*
 * Holds the options of a course list's second-level filter: addresses that nest depts and their
 * venues, course types, teachers, tutors and time groups. Teachers and tutors share TeacherBean.
 * Its setters for id, name, click and select are the only way the code here changes an option,
 * apart from FilterBean's own selected flag.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItem;

import java.io.Serializable;
import java.util.*;

public class PYSencondFilterResponse implements Serializable {
    /**
     * None of these lists is initialised here, so a field missing from the data stays null.
     */
    private List<AddressBean> address;
    private List<FilterItem> claCourseType;
    private List<TeacherBean> teacher;
    private List<TimeBean> time;
    /**
     * Tutors reuse TeacherBean, so a tutor's id and name are read through getTea_id and
     * getTea_teacher_name.
     */
    private List<TeacherBean> tutor;

    public List<AddressBean> getAddress() {
        return address;
    }

    public List<FilterItem> getClaCourseType() {
        return claCourseType;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public List<TeacherBean> getTutor() {
        return tutor;
    }

    public static class AddressBean implements Serializable {
        /**
         * Each dept's venues are FilterBean options, so their selected flag can be set as the user
         * picks them.
         */
        private List<DeptBean> dept;
        private String id;
        private String name;

        public List<DeptBean> getDept() {
            return dept;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** A service centre of the area, with its venues (the location filter's second level). */
        public static class DeptBean implements Serializable {
            private List<FilterBean> venue;

            public List<FilterBean> getVenue() {
                return venue;
            }
        }

    }

    public static class TeacherBean implements Serializable {
        private String tea_id;
        private String tea_teacher_name;
        /**
         * Click and select are separate flags; nothing here ties them, so setting one leaves the
         * other as it was.
         */
        private boolean click;
        private boolean select;
        /**
         * Public and without a getter, unlike the id and name.
         */
        public String tea_emp_no;

        public String getTea_id() {
            return tea_id;
        }

        public void setTea_id(String tea_id) {
            this.tea_id = tea_id;
        }

        public String getTea_teacher_name() {
            return tea_teacher_name;
        }

        public void setTea_teacher_name(String tea_teacher_name) {
            this.tea_teacher_name = tea_teacher_name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }

    /** A group of the filter's time options (the filter shows the first group's types). */
    public static class TimeBean implements Serializable {
        /**
         * Uses the same FilterItem type as claCourseType.
         */
        private List<FilterItem> timeType;

        public List<FilterItem> getTimeType() {
            return timeType;
        }
    }
}
