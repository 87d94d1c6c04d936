/*
 * Holds one teacher's profile as a serializable data object: employee numbers, display text, media
 * links, subject and grade lists, and a nested remarks structure of course services and teaching
 * principles. Some fields are public and read directly, while others are private behind getters
 * and setters. Only the id and sex getters turn a null value into an empty string; every other
 * getter returns the stored value as is, null included.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model;

import java.io.Serializable;
import java.util.List;

public class TeacherInfo implements Serializable {
    public String teacher_summary;
    public List<String> grade_type_names;
    public String tutorTypeName;
    /**
     * A primitive int, so it reads 0 when the data never sets it.
     */
    public int attribute;

    public String tea_emp_no;
    public String emp_no;

    //该teacherInfo数据是否为老师数据的 0:非老师 1:老师
    public static Integer TYPE_NOT_TRUE_TEACHER = 0;
    /**
     * Null until assigned, so comparing it with TYPE_NOT_TRUE_TEACHER by unboxing throws
     * NullPointerException; use equals or check for null first.
     */
    public Integer account_type = null;

    private String tea_id;
    /**
     * 老师昵称
     */
    private String tea_teacher_name;
    /**
     * 老师头像
     */
    private String tea_picture_url;
    /**
     * 教学成绩
     */
    private String tea_teach_result;
    /**
     * 老师经验
     */
    private String tea_experience;
    /**
     * 老师特点
     */
    private String tea_features;
    /**
     * 毕业院校
     */
    private String tea_graduation_school;
    /**
     * 国籍
     */
    private String tea_nation_id;
    /**
     * 老师视频地址
     */
    private String tea_video_url;
    /**
     * 老师头像路径
     */
    private String tea_picture_domain;
    /**
     * 科目
     */
    private List<String> subj_name;

    public String teach_age;
    public String tea_school_degree;
    public String wx_number;
    public String send_words;
    public String qualification_certificate;
    public String individual_resume;

    public List<String> labels;

    /**
     * 可带年级
     */
    private String grade_ids;

    /**
     * Grades are kept here as one string, while grd_name holds a list; the two are separate fields
     * and are not kept in sync.
     */
    public String getGrade_ids() {
        return grade_ids;
    }

    public void setGrade_ids(String grade_ids) {
        this.grade_ids = grade_ids;
    }

    public List<String> teacherPhotos;
    public TeacherRemarksBean teacherRemarks;

    public String getTea_id() {
        // Returning an empty string instead of null lets callers compare or concatenate the id
        // without a null check.
        return tea_id == null ? "" : tea_id;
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

    public String getTea_picture_url() {
        return tea_picture_url;
    }

    public void setTea_picture_url(String tea_picture_url) {
        this.tea_picture_url = tea_picture_url;
    }

    public String getTea_teach_result() {
        return tea_teach_result;
    }

    public void setTea_teach_result(String tea_teach_result) {
        this.tea_teach_result = tea_teach_result;
    }

    public String getTea_experience() {
        return tea_experience;
    }

    public void setTea_experience(String tea_experience) {
        this.tea_experience = tea_experience;
    }

    public String getTea_features() {
        return tea_features;
    }

    public void setTea_features(String tea_features) {
        this.tea_features = tea_features;
    }

    public String getTea_graduation_school() {
        return tea_graduation_school;
    }

    public void setTea_graduation_school(String tea_graduation_school) {
        this.tea_graduation_school = tea_graduation_school;
    }

    public String getTea_nation_id() {
        return tea_nation_id;
    }

    public void setTea_nation_id(String tea_nation_id) {
        this.tea_nation_id = tea_nation_id;
    }

    public String getTea_video_url() {
        return tea_video_url;
    }

    public void setTea_video_url(String tea_video_url) {
        this.tea_video_url = tea_video_url;
    }

    public String getTea_picture_domain() {
        return tea_picture_domain;
    }

    public void setTea_picture_domain(String tea_picture_domain) {
        this.tea_picture_domain = tea_picture_domain;
    }

    public List<String> getSubj_name() {
        return subj_name;
    }

    public void setSubj_name(List<String> subj_name) {
        this.subj_name = subj_name;
    }

    /**
     * Declared among the accessors but behaves like any other private field with a plain getter
     * and setter.
     */
    private List<String> grd_name;

    public List<String> getGrd_name() {
        return grd_name;
    }

    public void setGrd_name(List<String> grd_name) {
        this.grd_name = grd_name;
    }

    private String tea_sex;

    public String getTea_sex() {
        // Like getTea_id, this maps null to an empty string; the setter still stores null
        // unchanged.
        return tea_sex == null ? "" : tea_sex;
    }

    public void setTea_sex(String tea_sex) {
        this.tea_sex = tea_sex;
    }

    /**
     * emp_no is also public, so direct field access and these accessors read and write the same
     * value.
     */
    public String getEmp_no() {
        return emp_no;
    }

    public void setEmp_no(String emp_no) {
        this.emp_no = emp_no;
    }

    /**
     * As a non-static inner class, each instance keeps a reference to its enclosing TeacherInfo,
     * so creating one directly needs an outer instance.
     */
    public class TeacherRemarksBean implements Serializable {


        public CourseServicesBean courseServices;
        public PrinciplesOfTeachingBean principlesOfTeaching;

        /**
         * Groups a service heading with its list of titled descriptions.
         */
        public class CourseServicesBean implements Serializable {


            public String serviceTitle;
            public List<ServiceDescribeBean> serviceDescribe;

            /**
             * One title and description pair inside serviceDescribe.
             */
            public class ServiceDescribeBean implements Serializable {
                public String title;
                public String describe;
            }
        }

        /**
         * A single title and description, unlike CourseServicesBean, which holds a list.
         */
        public class PrinciplesOfTeachingBean implements Serializable {


            public String title;
            public String describe;
        }
    }
}
