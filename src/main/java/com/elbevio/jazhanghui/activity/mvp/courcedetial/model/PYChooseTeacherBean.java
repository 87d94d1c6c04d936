/*
 * Describes one teacher and class option: grade, waiting count, tutor name and number, transfer
 * course counts, registration count, capacity, price, head image, school, and teacher and class
 * ids. Besides plain getters and setters, it builds the head image address from domain and head,
 * and canCheck reports whether the left count allows checking. There are two separate selection
 * markers, the public choosed flag and the private selected int, and no code here changes either
 * one.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

public class PYChooseTeacherBean extends BaseBean {

    /**
     * All counts and the capacity are stored as strings, so they need parsing before any
     * arithmetic.
     */
    private String cla_grade_id;
    private String cwc_waitcount;
    private String tutor_RealName;
    private String cuc_changeout_course_num;
    private String cuc_changein_course_num;
    private String tutor_emp_no;
    private String crc_regist_count;
    private String cla_max_persons;
    /**
     * Public and false by default; it is kept apart from the private selected int below.
     */
    public boolean choosed = false;

    public String getCla_price() {
        return cla_price;
    }

    public void setCla_price(String cla_price) {
        this.cla_price = cla_price;
    }

    private String cla_price;

    public String getCla_grade_id() {
        return cla_grade_id;
    }

    public void setCla_grade_id(String cla_grade_id) {
        this.cla_grade_id = cla_grade_id;
    }

    public String getCwc_waitcount() {
        return cwc_waitcount;
    }

    public void setCwc_waitcount(String cwc_waitcount) {
        this.cwc_waitcount = cwc_waitcount;
    }

    public String getTutor_RealName() {
        return tutor_RealName;
    }

    public void setTutor_RealName(String tutor_RealName) {
        this.tutor_RealName = tutor_RealName;
    }

    public String getCuc_changeout_course_num() {
        return cuc_changeout_course_num;
    }

    public void setCuc_changeout_course_num(String cuc_changeout_course_num) {
        this.cuc_changeout_course_num = cuc_changeout_course_num;
    }

    public String getCuc_changein_course_num() {
        return cuc_changein_course_num;
    }

    public void setCuc_changein_course_num(String cuc_changein_course_num) {
        this.cuc_changein_course_num = cuc_changein_course_num;
    }

    public String getTutor_emp_no() {
        return tutor_emp_no;
    }

    public void setTutor_emp_no(String tutor_emp_no) {
        this.tutor_emp_no = tutor_emp_no;
    }

    public String getCrc_regist_count() {
        return crc_regist_count;
    }

    public void setCrc_regist_count(String crc_regist_count) {
        this.crc_regist_count = crc_regist_count;
    }

    public String getCla_max_persons() {
        return cla_max_persons;
    }

    public void setCla_max_persons(String cla_max_persons) {
        this.cla_max_persons = cla_max_persons;
    }

    private String head;
    private String school;
    private String teacher;
    private String teacher_id;
    private String class_id;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    private int selected;


    /**
     * Defaults to 0, so canCheck returns false until setLeft stores another value.
     */
    private int left;

    public String getHead() {
        // Concatenates domain and head with no separator: domain "img/" and head "a.png" give
        // "img/a.png". setDomain must be called first, or the result begins with the text null.
        return domain + head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    private String domain;

    /**
     * True for any non-zero left, negatives included: left 3 or -1 gives true, and left 0 gives
     * false.
     */
    public boolean canCheck() {
        return left != 0;
    }
}
