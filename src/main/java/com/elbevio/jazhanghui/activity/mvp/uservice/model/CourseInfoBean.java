/*
 * Carries the details of one class as string fields with getters and setters, plus teacher and
 * tutor lists built from the two inner classes. Every scalar value, including price, dates, year,
 * counts and flags, is kept as text, so callers must parse it and handle null when a field was
 * never set. The classInfo list holds further CourseInfoBean objects, so one instance can wrap
 * several classes of the same shape. Getters hand back the very list objects stored, so changes
 * made through them show up in this bean.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

import java.util.List;

/**
 * Extends CommonRequestParam; the members inherited from it sit alongside the class fields
 * declared here.
 */
public class CourseInfoBean extends CommonRequestParam {

    /**
     * id : 157165c6-4615-46b4-9558-f2d6454a2748
     * cla_id : 037ba5cf-4154-43f7-9028-2ceb189fd5ad
     * cla_name : SGDFNHBED14英语111
     * cla_gt_id : DFJHGB7
     * cla_gt_name : 电纺混编年级
     * cla_year : 2015
     * cla_term_id : db51cdc6-3f90-4a65-8f9f-b3ead2974c9d
     * cla_term_name : 下学期
     * cla_grade_id : TG00000014
     * cla_grade_name : 高二
     * cla_subject_ids : ST0000009
     * cla_subject_names : 英语
     * cla_servicecenter_id : 8fc1149b-8310-4709-ac61-5ab7fa1b4759
     * cla_servicecenter_name : 电纺服务中心
     * cla_classroom_id : fa71d7fd-54ff-43cf-bd96-133d940acf8e
     * cla_classroom_name : 电纺教室2
     * cla_area_id : 8fc1149b-8310-4709-ac61-5ab7fa1b4759
     * cla_area_name : 电纺服务中心
     * cla_classtime_names :
     * cla_teacher_ids: 9046e396-6a57-4afd-ace8-94679c53e77d,ff80808136ca57ad0136ca62366d000c,f666db16-f91a-4a8b-b08b-181f53ccb6fc,9a6abed6-4b11-4f4a-a18f-f412cf3663e2
     * cla_price : 0.00
     * cla_start_date : 2018.02.03
     * cla_end_date : 2018.02.11
     * tea_picture_url : test/common/20180130174104/20169e6a-5cf4-4d63-bb1d-4a58c08475f1.jpg
     * tea_id : 9046e396-6a57-4afd-ace8-94679c53e77d
     * sortNum : 0
     */

    private String id;
    /**
     * The fields from here down to cla_area_name are plain id and name pairs for the class and its
     * term, grade, subject, service center, classroom and area, each with a matching getter and
     * setter.
     */
    private String cla_id;
    private String cla_name;
    private String cla_gt_id;
    private String cla_gt_name;
    /**
     * The year is text, not a number, so comparing years needs parsing first.
     */
    private String cla_year;
    private String cla_term_id;
    private String cla_term_name;
    private String cla_grade_id;
    private String cla_grade_name;
    /**
     * This is held as one string even though the name is plural; any splitting is up to the
     * caller.
     */
    private String cla_subject_ids;
    private String cla_subject_names;
    private String cla_servicecenter_id;
    private String cla_servicecenter_name;
    private String cla_classroom_id;
    private String cla_classroom_name;
    private String cla_area_id;
    private String cla_area_name;
    private String cla_classtime_names;
    /**
     * The price is kept as a decimal string, as in the sample above, so arithmetic needs a null
     * check and parsing first.
     */
    private String cla_price;
    /**
     * Start and end dates are raw strings in whatever format arrives; the sample uses
     * dot-separated parts, and no parsing happens here.
     */
    private String cla_start_date;
    private String cla_end_date;
    /**
     * domain and tea_picture_url are stored separately; the sample picture url is a relative path,
     * so building a full address is left to callers.
     */
    private String domain;
    private String tea_picture_url;
    private String tea_id;
    private String tea_teacher_name;
    /**
     * sortNum is a string here, unlike the int sortNum of ClassItemsBean and
     * MyChildCourseResultBean, so copying between them needs a parse.
     */
    private String sortNum;
    /**
     * The seat counts (surplus here, max and quota further down) are all strings; a null or empty
     * value must be handled before any numeric comparison.
     */
    private String cla_surplus_persons;
    /**
     * regist_status, code and reg_ispay are status text with no checks or fixed set of values in
     * this class.
     */
    private String regist_status;
    private String code;
    private String cla_max_persons;
    private String reg_ispay;
    private String tea_picture_domain;
    /**
     * This flag is a string, so it is tested by text comparison rather than as a boolean.
     */
    private String cla_is_double_teacher_live_class;
    private String cla_tutor_id;
    private String cla_tutor_real_name;
    private String cla_venue_name;
    private String tutor_picture_url;
    /**
     * cla_class_type is public yet also has a getter and setter, so it can be read or written
     * either way with the same effect.
     */
    public String cla_class_type;
    /**
     * The sample above shows several teacher ids joined by commas in this one string;
     * tea_teacher_list holds the per-teacher details separately.
     */
    private String cla_teacher_ids;
    private String mkey;
    /**
     * cla_tutor_name, tagName, tagId and cst_class_time are public with no accessors, so they are
     * read and written directly.
     */
    public String cla_tutor_name;
    private String cla_course_id;
    public String tagName;
    public String tagId;

    private String reg_id;

    /**
     * This is a list of inner TeacherItem objects; it is null until set, and its getter returns
     * the same reference.
     */
    private List<TeacherItem> tea_teacher_list;

    /**
     * claIds is a single string, separate from cla_id, with its own accessors.
     */
    private String claIds;
    private String regWay;

    /**
     * The six isCheck fields are strings, not booleans, so each is tested by comparing text; this
     * class sets none of them itself.
     */
    private String isCheckLeftCount;
    private String isCheckGrade;
    private String isCheckOver;
    private String isCheckDegree;
    private String isCheckRegistTime;
    private String isCheckLevel;

    /**
     * Attention count and state are strings here, whereas MyChildCourseResultBean keeps the
     * same-named values as ints.
     */
    private String attentionNum;
    private String attentionState;

    /**
     * This is a list of inner TutorItem objects, stored and returned the same way as the teacher
     * list.
     */
    private List<TutorItem> tea_tutor_list;

    /**
     * This is a nested list of this same type, so one bean can hold child class records; each
     * child carries all the same fields and may hold its own list in turn.
     */
    private List<CourseInfoBean> classInfo;

    private String cla_quota_num;

    public String cst_class_time;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items changes this bean.
     */
    public List<TutorItem> getTea_tutor_list() {
        return tea_tutor_list;
    }

    /**
     * Stores the given list by reference; null is accepted and is later returned as null.
     */
    public void setTea_tutor_list(List<TutorItem> tea_tutor_list) {
        this.tea_tutor_list = tea_tutor_list;
    }

    /**
     * Works like the tutor list: the caller and this bean share one list.
     */
    public List<CourseInfoBean> getClassInfo() {
        return classInfo;
    }

    /**
     * Replaces the whole nested list; earlier entries are dropped from this bean, not merged.
     */
    public void setClassInfo(List<CourseInfoBean> classInfo) {
        this.classInfo = classInfo;
    }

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
     * Returns the raw price text, for example the sample's 0.00, with no formatting and no default
     * for null.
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
     * Returns text; sorting by it as a string would put 10 before 9, so a numeric order needs
     * parsing.
     */
    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Returns the surplus text unchanged, so a check such as at least one left must parse it first
     * and decide what null means.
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
     * The quota text is kept separate from the surplus and max persons; this class enforces no
     * relation between the three.
     */
    public String getCla_quota_num() {
        return cla_quota_num;
    }

    public void setCla_quota_num(String cla_quota_num) {
        this.cla_quota_num = cla_quota_num;
    }

    /**
     * The attention count is text; changing it up or down means parse, add, and set it back
     * through the setter.
     */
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

    public String getCla_teacher_ids() {
        return cla_teacher_ids;
    }

    public void setCla_teacher_ids(String cla_teacher_ids) {
        this.cla_teacher_ids = cla_teacher_ids;
    }

    public String getCla_course_id() {
        return cla_course_id;
    }

    public void setCla_course_id(String cla_course_id) {
        this.cla_course_id = cla_course_id;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    /**
     * Returns the stored teacher list itself, so edits through it change this bean.
     */
    public List<TeacherItem> getTea_teacher_list() {
        return tea_teacher_list;
    }

    /**
     * Stores the teacher list by reference, without copying and without null checks.
     */
    public void setTea_teacher_list(List<TeacherItem> tea_teacher_list) {
        this.tea_teacher_list = tea_teacher_list;
    }

    public String getClaIds() {
        return claIds;
    }

    public void setClaIds(String claIds) {
        this.claIds = claIds;
    }

    public String getRegWay() {
        return regWay;
    }

    public void setRegWay(String regWay) {
        this.regWay = regWay;
    }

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

    /**
     * code is a free string with no validation in this class.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * mkey is stored and returned as is, with no checks.
     */
    public String getMkey() {
        return mkey;
    }

    public void setMkey(String mkey) {
        this.mkey = mkey;
    }

    /**
     * A non-static inner class: each TeacherItem belongs to an enclosing CourseInfoBean, so
     * creating one in code needs an outer instance, as in outer.new TeacherItem().
     */
    public class TeacherItem {

        /**
         * tea_id : ff80808135823c3c0135826ee3de004f
         * tea_picture_url : test/common/20180208170048/20151bfa-2aab-44c9-9080-c0c55c189873.jpg
         * tea_sex : 0
         */

        private String tea_id;
        /**
         * The teacher name is not in the sample above, but it has its own accessors like the other
         * three fields.
         */
        private String tea_teacher_name;
        private String tea_picture_url;
        /**
         * Sex is a string code, as in the sample value 0; this class gives it no mapping.
         */
        private String tea_sex;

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

        /**
         * Returns the sex code text as stored; comparing it means comparing strings, not ints.
         */
        public String getTea_sex() {
            return tea_sex;
        }

        public void setTea_sex(String tea_sex) {
            this.tea_sex = tea_sex;
        }
    }

    /**
     * Also a non-static inner class, tied to an enclosing CourseInfoBean the same way TeacherItem
     * is; its fields use tutor_ prefixes instead of tea_.
     */
    public class TutorItem {

        /**
         * tutor_id : ff80808135823c3c0135826ee3de004f
         * tutor_imgUrl : test/common/20180208170048/20151bfa-2aab-44c9-9080-c0c55c189873.jpg
         * tutor_sex : 0
         */

        private String tutor_id;
        /**
         * tutor_sysName is absent from the sample above, yet it is kept alongside the id, image
         * url and sex.
         */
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

        /**
         * Returns the image path as stored; the sample shows a relative path, so any base address
         * must be added by the caller.
         */
        public String getTutor_imgUrl() {
            return tutor_imgUrl;
        }

        public void setTutor_imgUrl(String tutor_imgUrl) {
            this.tutor_imgUrl = tutor_imgUrl;
        }

        public String getTutor_sex() {
            return tutor_sex;
        }

        /**
         * Stores the sex code as text without checking it against any set of values.
         */
        public void setTutor_sex(String tutor_sex) {
            this.tutor_sex = tutor_sex;
        }
    }
}
