/*
 * Holds the data of one class listing as a flat set of mutable properties, with no logic beyond
 * plain getters and setters. Each getter returns the field exactly as stored and each setter
 * overwrites it, so every reference field stays null until something sets it. Numeric-looking data
 * such as price, year, counts and sort order is kept as text that callers must parse. A record can
 * hold child records of its own type in classInfo, plus lists of two inner item types for tutors
 * and teachers. Some fields are public with no accessors, so code reading this bean has to use
 * both field access and getters.
 */
package com.garrora.xes.business.crossreport.bean;

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;

import java.util.List;

/**
 * Fields and accessors are interleaved rather than grouped, and many fields are declared below the
 * methods that use them. Java resolves members regardless of declaration order, so moving
 * declarations around changes nothing.
 */
public class CourseInfoBean {

    private String id;
    private String cla_id;
    private String cla_name;//班级名称

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this bean's own list. It stays null until setClassInfo is called.
     */
    public List<CourseInfoBean> getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(List<CourseInfoBean> classInfo) {
        this.classInfo = classInfo;
    }

    /**
     * The elements are CourseInfoBean objects themselves, so records can nest to any depth. Code
     * that walks them must check for a null list at each level.
     */
    private List<CourseInfoBean> classInfo;

    public List<TutorItem> getTea_tutor_list() {
        return tea_tutor_list;
    }

    public void setTea_tutor_list(List<TutorItem> tea_tutor_list) {
        this.tea_tutor_list = tea_tutor_list;
    }

    /**
     * A non-static inner class, so every TutorItem is tied to an enclosing CourseInfoBean. Outside
     * this class it is created as outer.new TutorItem(), and its implicit constructor takes that
     * outer instance as a hidden parameter.
     */
    public class TutorItem {

        private String tutor_id;
        private String tutor_sysName;
        private String tutor_imgUrl;
        private String tutor_sex;

        public String getTutor_id() {
            return tutor_id;
        }

        public void setTutor_id(String tutor_id) {
            this.tutor_id = tutor_id;
        }

        public String getTutor_sysName() {
            return tutor_sysName;
        }

        public void setTutor_sysName(String tutor_sysName) {
            this.tutor_sysName = tutor_sysName;
        }

        public String getTutor_imgUrl() {
            return tutor_imgUrl;
        }

        public void setTutor_imgUrl(String tutor_imgUrl) {
            this.tutor_imgUrl = tutor_imgUrl;
        }

        public String getTutor_sex() {
            return tutor_sex;
        }

        public void setTutor_sex(String tutor_sex) {
            this.tutor_sex = tutor_sex;
        }
    }
    /**
     * The tutor list is kept apart from the single-tutor fields cla_tutor_id, cla_tutor_name and
     * cla_tutor_real_name declared below. Nothing in this bean keeps the list and those fields in
     * step.
     */
    private List<TutorItem> tea_tutor_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCla_gt_id() {
        return cla_gt_id;
    }

    public void setCla_gt_id(String cla_gt_id) {
        this.cla_gt_id = cla_gt_id;
    }

    public String getCla_gt_name() {
        return cla_gt_name;
    }

    public void setCla_gt_name(String cla_gt_name) {
        this.cla_gt_name = cla_gt_name;
    }

    public String getCla_year() {
        return cla_year;
    }

    public void setCla_year(String cla_year) {
        this.cla_year = cla_year;
    }

    public String getCla_term_id() {
        return cla_term_id;
    }

    public void setCla_term_id(String cla_term_id) {
        this.cla_term_id = cla_term_id;
    }

    public String getCla_term_name() {
        return cla_term_name;
    }

    public void setCla_term_name(String cla_term_name) {
        this.cla_term_name = cla_term_name;
    }

    public String getCla_grade_id() {
        return cla_grade_id;
    }

    public void setCla_grade_id(String cla_grade_id) {
        this.cla_grade_id = cla_grade_id;
    }

    public String getCla_grade_name() {
        return cla_grade_name;
    }

    public void setCla_grade_name(String cla_grade_name) {
        this.cla_grade_name = cla_grade_name;
    }

    public String getCla_subject_ids() {
        return cla_subject_ids;
    }

    public void setCla_subject_ids(String cla_subject_ids) {
        this.cla_subject_ids = cla_subject_ids;
    }

    public String getCla_subject_names() {
        return cla_subject_names;
    }

    public void setCla_subject_names(String cla_subject_names) {
        this.cla_subject_names = cla_subject_names;
    }

    public String getCla_servicecenter_id() {
        return cla_servicecenter_id;
    }

    public void setCla_servicecenter_id(String cla_servicecenter_id) {
        this.cla_servicecenter_id = cla_servicecenter_id;
    }

    public String getCla_servicecenter_name() {
        return cla_servicecenter_name;
    }

    public void setCla_servicecenter_name(String cla_servicecenter_name) {
        this.cla_servicecenter_name = cla_servicecenter_name;
    }

    public String getCla_classroom_id() {
        return cla_classroom_id;
    }

    public void setCla_classroom_id(String cla_classroom_id) {
        this.cla_classroom_id = cla_classroom_id;
    }

    public String getCla_classroom_name() {
        return cla_classroom_name;
    }

    public void setCla_classroom_name(String cla_classroom_name) {
        this.cla_classroom_name = cla_classroom_name;
    }

    public String getCla_area_id() {
        return cla_area_id;
    }

    public void setCla_area_id(String cla_area_id) {
        this.cla_area_id = cla_area_id;
    }

    public String getCla_area_name() {
        return cla_area_name;
    }

    public void setCla_area_name(String cla_area_name) {
        this.cla_area_name = cla_area_name;
    }

    /**
     * The price is held as a String, so sums or comparisons need parsing first. A malformed or
     * empty value is not rejected here and only fails later, where it is parsed.
     */
    public String getCla_price() {
        return cla_price;
    }

    public void setCla_price(String cla_price) {
        this.cla_price = cla_price;
    }

    public String getCla_classtime_names() {
        return cla_classtime_names;
    }

    public void setCla_classtime_names(String cla_classtime_names) {
        this.cla_classtime_names = cla_classtime_names;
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

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getTea_picture_url() {
        return tea_picture_url;
    }

    public void setTea_picture_url(String tea_picture_url) {
        this.tea_picture_url = tea_picture_url;
    }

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

    /**
     * Because sortNum is text, comparing the raw values orders them lexically: "10" sorts before
     * "9". Sorting in numeric order means parsing each value first.
     */
    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * The remaining-seats value is text like the other counts, so it cannot be tested as a number
     * or a flag without parsing.
     */
    public String getCla_surplus_persons() {
        return cla_surplus_persons;
    }

    public void setCla_surplus_persons(String cla_surplus_persons) {
        this.cla_surplus_persons = cla_surplus_persons;
    }

    public String getRegist_status() {
        return regist_status;
    }

    public void setRegist_status(String regist_status) {
        this.regist_status = regist_status;
    }

    /**
     * The quota is stored independently of cla_max_persons and cla_surplus_persons, and nothing
     * here checks that these values agree.
     */
    public String getCla_quota_num() {
        return cla_quota_num;
    }

    public void setCla_quota_num(String cla_quota_num) {
        this.cla_quota_num = cla_quota_num;
    }

    private String cla_gt_id;//班型id
    private String cla_gt_name;//班型名称
    private String cla_year;//年份
    private String cla_term_id;//学季id
    private String cla_term_name;//学季名称
    private String cla_grade_id;//年级id
    private String cla_grade_name;//年级名称
    private String cla_subject_ids;//学科id
    private String cla_subject_names;//学科
    private String cla_servicecenter_id;//学校id
    private String cla_servicecenter_name;//学校名称
    private String cla_classroom_id;//教室id
    private String cla_classroom_name;//教室名称

    /**
     * Both attention values are Strings, so a count must be parsed before it can be incremented.
     */
    private String attentionNum;
    private String attentionState;

    private String cla_area_id;//区域id
    private String cla_area_name;//区域名称
    private String cla_price;//班级单价

    /**
     * regWay has only plain accessors, and this bean gives its values no meaning.
     */
    private String regWay;

    public String getRegWay() {
        return regWay;
    }

    public void setRegWay(String regWay) {
        this.regWay = regWay;
    }

    private String cla_classtime_names;//上课时间
    private String cla_start_date;//开课时间
    private String cla_end_date;//结课时间
    private String domain;//图片前缀
    private String tea_picture_url;//教师头像地址
    private String tea_id;//教师id
    private String tea_teacher_name;//老师名称
    private String sortNum;//排序号
    private String cla_surplus_persons;//是否剩余班额
    private String regist_status;//注册状态标识
    private String cla_quota_num;
    private String cla_max_persons;//最大班级人数
    private String reg_ispay;//是否已支付
    /**
     * The picture domain and picture path are stored as separate fields and never combined here.
     * Any full image address has to be put together by the caller.
     */
    private String tea_picture_domain;//老师头像域名

    private String cla_is_double_teacher_live_class;
    private String cla_tutor_id;
    /**
     * Unlike its neighbours, cla_tutor_name is public and has no getter or setter, so it is read
     * and written directly as a field.
     */
    public String cla_tutor_name;
    private String cla_tutor_real_name;
    private String cla_venue_name;
    private String tutor_picture_url;

    public String getTutor_picture_url() {
        return tutor_picture_url;
    }

    public void setTutor_picture_url(String tutor_picture_url) {
        this.tutor_picture_url = tutor_picture_url;
    }

    public String getCla_class_type() {
        return cla_class_type;
    }

    public void setCla_class_type(String cla_class_type) {
        this.cla_class_type = cla_class_type;
    }

    /**
     * cla_class_type is public and also has accessors, so it can be changed either way. Both
     * routes write the same field.
     */
    public String cla_class_type;

    public String getCla_teacher_ids() {
        return cla_teacher_ids;
    }

    public void setCla_teacher_ids(String cla_teacher_ids) {
        this.cla_teacher_ids = cla_teacher_ids;
    }

    private String cla_teacher_ids;

    public String getCla_course_id() {
        return cla_course_id;
    }

    public void setCla_course_id(String cla_course_id) {
        this.cla_course_id = cla_course_id;
    }

    private String cla_course_id;

    private String reg_id;

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }


    /**
     * This teacher list runs parallel to the single-teacher fields tea_id, tea_teacher_name and
     * tea_picture_url, and nothing links the two.
     */
    private List<TeacherItem> tea_teacher_list;

    public List<TeacherItem> getTea_teacher_list() {
        return tea_teacher_list;
    }

    public void setTea_teacher_list(List<TeacherItem> tea_teacher_list) {
        this.tea_teacher_list = tea_teacher_list;
    }

    /**
     * Follows the same inner-class rule as TutorItem. Its fields tea_id, tea_teacher_name and
     * tea_picture_url shadow the outer fields with the same names, so inside TeacherItem an
     * unqualified tea_id means the item's own field; the outer one is reached as
     * CourseInfoBean.this.tea_id.
     */
    public class TeacherItem {

        private String tea_id;
        private String tea_sex;
        private String tea_teacher_name;
        private String tea_picture_url;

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

        public String getTea_picture_url() {
            return tea_picture_url;
        }

        public void setTea_picture_url(String tea_picture_url) {
            this.tea_picture_url = tea_picture_url;
        }

        public String getTea_sex() {
            return tea_sex;
        }

        public void setTea_sex(String tea_sex) {
            this.tea_sex = tea_sex;
        }
    }

    /**
     * The ids are kept as one String. This bean never splits or validates it, so callers must
     * handle any separator themselves.
     */
    public String getClaIds() {//班级ids
        return claIds;
    }

    public void setClaIds(String claIds) {
        this.claIds = claIds;
    }

    private String claIds;

    /**
     * These public fields have no accessors. starNum is a primitive int, so it starts at 0 rather
     * than null, and an unset rating cannot be told apart from a rating of zero.
     */
    public String classCountAndScheduleTimesText;
    public String cst_class_time;
    public int starNum;
    public String tagName;
    public String tagId;

    public String getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }

    public String getCla_max_persons() {
        return cla_max_persons;
    }

    public void setCla_max_persons(String cla_max_persons) {
        this.cla_max_persons = cla_max_persons;
    }

    public String getReg_ispay() {
        return reg_ispay;
    }

    public void setReg_ispay(String reg_ispay) {
        this.reg_ispay = reg_ispay;
    }

    public String getTea_picture_domain() {
        return tea_picture_domain;
    }

    public void setTea_picture_domain(String tea_picture_domain) {
        this.tea_picture_domain = tea_picture_domain;
    }

    public String getCla_is_double_teacher_live_class() {
        return cla_is_double_teacher_live_class;
    }

    public void setCla_is_double_teacher_live_class(String cla_is_double_teacher_live_class) {
        this.cla_is_double_teacher_live_class = cla_is_double_teacher_live_class;
    }

    public String getCla_tutor_id() {
        return cla_tutor_id;
    }

    public void setCla_tutor_id(String cla_tutor_id) {
        this.cla_tutor_id = cla_tutor_id;
    }

    public String getCla_tutor_real_name() {
        return cla_tutor_real_name;
    }

    public void setCla_tutor_real_name(String cla_tutor_real_name) {
        this.cla_tutor_real_name = cla_tutor_real_name;
    }

    public String getCla_venue_name() {
        return cla_venue_name;
    }

    public void setCla_venue_name(String cla_venue_name) {
        this.cla_venue_name = cla_venue_name;
    }

    /**
     * A public reference with no accessors, null until it is assigned directly.
     */
    public ClassAndStudyRoomInfo studyRoomInfo;

    /**
     * Five public name Strings with no accessors; they are read and written as fields.
     */
    public String classModelLevelName;
    public String classCapacityTypeName;
    public String classCapacityLabelName;
    public String teacherTypeName;
    public String tutorTypeName;

    /**
     * The isCheck* flags are Strings, not booleans, so any test must compare text. The bean
     * defines no accepted values for them, and a null flag must be handled by whoever reads it.
     */
    private String isCheckLeftCount;
    private String isCheckGrade;
    private String isCheckOver;
    private String isCheckDegree;
    private String isCheckRegistTime;
    private String isCheckLevel;

    /**
     * code and mkey are plain stored Strings; nothing in this bean reads or interprets them.
     */
    private String code;
    private String mkey;

    public String getIsCheckLeftCount() {
        return isCheckLeftCount;
    }

    public void setIsCheckLeftCount(String isCheckLeftCount) {
        this.isCheckLeftCount = isCheckLeftCount;
    }

    public String getIsCheckGrade() {
        return isCheckGrade;
    }

    public void setIsCheckGrade(String isCheckGrade) {
        this.isCheckGrade = isCheckGrade;
    }

    public String getIsCheckOver() {
        return isCheckOver;
    }

    public void setIsCheckOver(String isCheckOver) {
        this.isCheckOver = isCheckOver;
    }

    public String getIsCheckDegree() {
        return isCheckDegree;
    }

    public void setIsCheckDegree(String isCheckDegree) {
        this.isCheckDegree = isCheckDegree;
    }

    public String getIsCheckRegistTime() {
        return isCheckRegistTime;
    }

    public void setIsCheckRegistTime(String isCheckRegistTime) {
        this.isCheckRegistTime = isCheckRegistTime;
    }

    public String getIsCheckLevel() {
        return isCheckLevel;
    }

    public void setIsCheckLevel(String isCheckLevel) {
        this.isCheckLevel = isCheckLevel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMkey() {
        return mkey;
    }

    public void setMkey(String mkey) {
        this.mkey = mkey;
    }
}
