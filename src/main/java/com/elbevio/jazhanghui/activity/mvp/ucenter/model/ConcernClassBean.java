/*
 * Holds one class listing as a mutable bean whose private fields are reached through plain getters
 * and setters that neither check nor convert values. It extends CommonRequestParam, so an instance
 * also carries whatever that base type declares. Most getters return the stored field unchanged,
 * null included. The two exceptions are the current-stage remaining price and the surplus persons
 * count, which read a null or empty value as "0". Teacher and Tutor are nested Serializable
 * records held in two lists. Nothing in the class ties fields together, so callers keep related
 * ids, names and counts consistent themselves.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import android.text.TextUtils;

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;
import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Counts, prices, ids and dates are kept as String, so callers must parse them and handle null or
 * non-numeric text. Only class_state, stagesCount and curStageRemainNum are int, and only
 * class_notice_state and checked are boolean.
 */
public class ConcernClassBean extends CommonRequestParam {
    /**
     * The class has parallel field pairs: year and cla_year, term_id and cla_term_id, grade_id and
     * cla_grade_id, level_id and cla_level_id, term_name and cla_term_name, grade_name and
     * cla_grade_name. Each has its own accessors, so setting one never updates its partner.
     */
    private String year;
    private String level_id;
    private String term_id; //学期
    private String term_name;
    private String subject_id; //科目
    private String subject_name;
    private String grade_id; //年级
    private String grade_name;
    /**
     * Returned exactly as stored, so null means the value was never set rather than zero. Unlike
     * cla_surplus_persons, its getter gives no "0" fallback.
     */
    private String crc_regist_count;   //已报名人数

    // 0：课程集合 1：单科班 2：集团班 没有返回值的为单科班
    private String cla_class_type;
    /**
     * Reuses the PurChaseBean type nested in ClassDetailInfoBean, so this bean shares that
     * structure with the class-detail model. It is null until setPurchase_pattern is called.
     */
    private ClassDetailInfoBean.PurChaseBean purchase_pattern;
    /**
     * Both lists are held by reference: the setter stores the caller's list and the getter hands
     * back that same object. A change made through either side is therefore seen by the other.
     * Each list is null until set.
     */
    private List<Teacher> teacherList;
    private List<Tutor> tutorList;

    public ClassDetailInfoBean.PurChaseBean getPurchase_pattern() {
        return purchase_pattern;
    }

    public void setPurchase_pattern(ClassDetailInfoBean.PurChaseBean purchase_pattern) {
        this.purchase_pattern = purchase_pattern;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getTerm_id() {
        return term_id;
    }

    public void setTerm_id(String term_id) {
        this.term_id = term_id;
    }

    public String getTerm_name() {
        return term_name;
    }

    public void setTerm_name(String term_name) {
        this.term_name = term_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getCst_class_time()
    {
        return cst_class_time;
    }

    public void setCst_class_time(String cst_class_time)
    {
        this.cst_class_time = cst_class_time;
    }

    private String cst_class_time;

    /**
     * No conversion happens in this class: the flag is stored and returned as a boolean exactly as
     * set. Turning a count into true or false, as the note on the field describes, must happen
     * before setClass_notice_state is called.
     */
    public boolean isClass_notice_state() {
        return class_notice_state;
    }

    public void setClass_notice_state(boolean class_notice_state) {
        this.class_notice_state = class_notice_state;
    }
    /**
     * A new instance reports 0, the Java default for int, which the note on the field reads as the
     * outside-store case. An unset value therefore looks the same as an explicit 0.
     */
    public int getClass_state() {
        return class_state;
    }

    public void setClass_state(int class_state) {
        this.class_state = class_state;
    }
    public List<Teacher> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<Teacher> teacherList) {
        this.teacherList = teacherList;
    }
    public List<Tutor> getTutorList() {
        return tutorList;
    }

    public void setTutorList(List<Tutor> tutorList) {
        this.tutorList = tutorList;
    }
    private String biz_type;

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    /**
     * tagId and tagName are set independently, and nothing here keeps them in step.
     */
    private String tagId;
    private String tagName;
    /**
     * Held by reference like the lists above, and null until setStudyRoomInfo is called.
     */
    private ClassAndStudyRoomInfo studyRoomInfo;

    public ClassAndStudyRoomInfo getStudyRoomInfo() {
        return studyRoomInfo;
    }

    public void setStudyRoomInfo(ClassAndStudyRoomInfo studyRoomInfo) {
        this.studyRoomInfo = studyRoomInfo;
    }

    private int class_state;//0:外部门店班;1:本门店班

    private boolean class_notice_state;//true(>0):显示报名提醒报名人数图 false(==0):不显示

    /**
     * Every field is a String, so a Teacher serializes with default Java serialization and needs
     * no custom handling. The sample above shows the avatar path as relative.
     */
    public static class Teacher implements Serializable {

        /**
         * teacherId : 2
         * teacherName : 老师A
         * teacherAvatarURL : /head/xxx.png
         */

        private String teacherId;
        private String teacherName;
        /**
         * The avatar host and path sit in separate fields, and this class never joins them.
         * teacherAvatarURL alone is a path such as the sample's /head/xxx.png, not a complete
         * address.
         */
        private String teacherAvatarHostURL;
        private String teacherAvatarURL;

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherAvatarHostURL() {
            return teacherAvatarHostURL;
        }

        public void setTeacherAvatarHostURL(String teacherAvatarHostURL) {
            this.teacherAvatarHostURL = teacherAvatarHostURL;
        }

        public String getTeacherAvatarURL() {
            return teacherAvatarURL;
        }

        public void setTeacherAvatarURL(String teacherAvatarURL) {
            this.teacherAvatarURL = teacherAvatarURL;
        }
    }
    /**
     * Mirrors Teacher field for field under tutor-prefixed names. The two are distinct types, so a
     * Teacher cannot go into tutorList or the other way round.
     */
    public static class Tutor implements Serializable{
        /**
         * tutorId : 3
         * tutorName : 辅导老师A
         * tutorAvatarURL : /head/xxx.png
         */

        private String tutorId;
        private String tutorName;
        /**
         * As with Teacher, host and path are stored apart and are not combined here.
         */
        private String tutorAvatarHostURL;
        private String tutorAvatarURL;

        public String getTutorId() {
            return tutorId;
        }

        public void setTutorId(String tutorId) {
            this.tutorId = tutorId;
        }

        public String getTutorName() {
            return tutorName;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public String getTutorAvatarHostURL() {
            return tutorAvatarHostURL;
        }

        public void setTutorAvatarHostURL(String tutorAvatarHostURL) {
            this.tutorAvatarHostURL = tutorAvatarHostURL;
        }

        public String getTutorAvatarURL() {
            return tutorAvatarURL;
        }

        public void setTutorAvatarURL(String tutorAvatarURL) {
            this.tutorAvatarURL = tutorAvatarURL;
        }
    }
    public String getClassStageText() {
        return classStageText;
    }

    public void setClassStageText(String classStageText) {
        this.classStageText = classStageText;
    }

    private String classStageText;

    private String domain;
    private String dept_address;
    private String dept_id;

    private String state;
    private String cla_id;
    /**
     * preselectionNum and followNum are counts kept as text with no fallback, so their getters
     * return null when unset.
     */
    private String preselectionNum;
    private String cla_is_recommend;
    private String cla_is_schooltest;
    private String cla_name;
    private String cla_subject_ids;
    private String cla_subject_names;
    private String cla_level_id;
    private String cla_grade_id;
    private String cla_term_id;
    private String cla_year;
    private String cla_teacher_ids;
    private String cla_teacher_names;
    private String cla_start_date;
    private String cla_end_date;
    private String cla_gt_id;
    private String cla_gt_name;
    /**
     * Of the capacity figures, only cla_surplus_persons has a getter that substitutes "0".
     * cla_max_persons comes back null when unset, so arithmetic on the two must guard each one
     * separately.
     */
    private String cla_max_persons;
    private String cla_surplus_persons;
    private String followNum;
    private String cla_classtime_names;
    private String cla_classdate_name;
    private String cla_area_id;
    private String cla_venue_id;
    private String cla_venue_name;
    private String cla_term_name;
    private String cla_feetype;
    private String cla_price;
    private String cla_passed_count;
    private String cla_area_name;
    private String cla_classroom_id;
    private String cla_classroom_name;
    private String cla_grade_name;
    private String cla_level_name;
    private String cla_classdate_id;
    private String cla_servicecenter_id;
    private String cla_servicecenter_name;

    private String cla_audit_status;

    private String cla_classtime_timePeriodprivate;
    private String cla_classtime_timeClassify;

        private String py_show;

    /**
     * Starts false explicitly, the same as the boolean default, and changes only through
     * setChecked. Unlike most fields it holds a state kept on the object itself.
     */
    private boolean checked=false;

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

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getCla_classtime_timePeriodprivate() {
        return cla_classtime_timePeriodprivate;
    }

    public void setCla_classtime_timePeriodprivate(String cla_classtime_timePeriodprivate) {
        this.cla_classtime_timePeriodprivate = cla_classtime_timePeriodprivate;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    private String d_id;
    public String getCla_start_date() {
        return cla_start_date;
    }

    public void setCla_start_date(String cla_start_date) {
        this.cla_start_date = cla_start_date;
    }

    private String cla_class_count;

    public String getCla_class_count() {
        return cla_class_count;
    }

    public void setCla_class_count(String cla_class_count) {
        this.cla_class_count = cla_class_count;
    }

    /**
     * The single-teacher fields tea_id, tea_picture_url, tea_video_url, tea_name_pinyin and
     * tea_teacher_name sit beside cla_teacher_ids, cla_teacher_names and teacherList. None is
     * derived from another, so they can disagree.
     */
    private String tea_picture_url;

    public String getTea_picture_url() {
        return tea_picture_url;
    }

    public void setTea_picture_url(String tea_picture_url) {
        this.tea_picture_url = tea_picture_url;
    }

    public String getCla_year() {
        return cla_year;
    }

    public void setCla_year(String cla_year) {
        this.cla_year = cla_year;
    }

    public String getCla_classroom_name() {
        return cla_classroom_name;
    }

    public void setCla_classroom_name(String cla_classroom_name) {
        this.cla_classroom_name = cla_classroom_name;
    }


    private String tea_id;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCla_venue_name() {
        return cla_venue_name;
    }

    public void setCla_venue_name(String cla_venue_name) {
        this.cla_venue_name = cla_venue_name;
    }

    public String getTea_video_url() {
        return tea_video_url;
    }

    public void setTea_video_url(String tea_video_url) {
        this.tea_video_url = tea_video_url;
    }

    private String tea_video_url;

    public String getCla_subject_ids() {
        return cla_subject_ids;
    }

    public void setCla_subject_ids(String cla_subject_ids) {
        this.cla_subject_ids = cla_subject_ids;
    }

    public String getCla_area_id() {
        return cla_area_id;
    }

    public void setCla_area_id(String cla_area_id) {
        this.cla_area_id = cla_area_id;
    }

    public String getCla_classroom_id() {
        return cla_classroom_id;
    }

    public void setCla_classroom_id(String cla_classroom_id) {
        this.cla_classroom_id = cla_classroom_id;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getTea_name_pinyin() {
        return tea_name_pinyin;
    }

    public void setTea_name_pinyin(String tea_name_pinyin) {
        this.tea_name_pinyin = tea_name_pinyin;
    }

    private String tea_name_pinyin;

    public String getCla_classdate_id() {
        return cla_classdate_id;
    }

    public void setCla_classdate_id(String cla_classdate_id) {
        this.cla_classdate_id = cla_classdate_id;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCla_area_name() {
        return cla_area_name;
    }

    public void setCla_area_name(String cla_area_name) {
        this.cla_area_name = cla_area_name;
    }

    public String getCla_is_recommend() {
        return cla_is_recommend;
    }

    public void setCla_is_recommend(String cla_is_recommend) {
        this.cla_is_recommend = cla_is_recommend;
    }


    /**
     * appDate, appPrepareDate, creatDate and serverTime are raw strings with no parsing or format
     * check. Comparing them as dates needs parsing first, and a null must be handled.
     */
    private String appDate;

    public String getAppDate() {
        return appDate;
    }

    public void setAppDate(String appDate) {
        this.appDate = appDate;
    }

    public String getCla_grade_name() {
        return cla_grade_name;
    }

    public void setCla_grade_name(String cla_grade_name) {
        this.cla_grade_name = cla_grade_name;
    }

    public String getCla_subject_names() {
        return cla_subject_names;
    }

    public void setCla_subject_names(String cla_subject_names) {
        this.cla_subject_names = cla_subject_names;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getTea_id() {
        return tea_id;
    }

    public void setTea_id(String tea_id) {
        this.tea_id = tea_id;
    }

    public String getCla_is_schooltest() {
        return cla_is_schooltest;
    }

    public void setCla_is_schooltest(String cla_is_schooltest) {
        this.cla_is_schooltest = cla_is_schooltest;
    }

    public String getCla_venue_id() {
        return cla_venue_id;
    }

    public void setCla_venue_id(String cla_venue_id) {
        this.cla_venue_id = cla_venue_id;
    }



    public String getCla_price() {
        return cla_price;
    }

    // 为空时按 "0" 返回
    public String getCurStageRemainActuaPrice(){
        // TextUtils.isEmpty is true for both null and a zero-length string, so either gives "0". A
        // string of spaces is not empty and is returned unchanged, for example " " comes back as "
        // ". The class has no setter for curStageRemainActuaPrice.
        if (TextUtils.isEmpty(curStageRemainActuaPrice)){
            return "0";
        }
        return curStageRemainActuaPrice;
    }

    /**
     * stagesCount and curStageRemainNum have getters but no setters in this class. A fresh
     * instance reports 0 for both until the fields are filled by some means other than a setter
     * here.
     */
    public int getStagesCount() {
        return stagesCount;
    }

    private int stagesCount;

    public int getCurStageRemainNum() {
        return curStageRemainNum;
    }

    private int curStageRemainNum;
    private String curStageRemainActuaPrice;

    public void setCla_price(String cla_price) {
        this.cla_price = cla_price;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    private String dept_name;

    public String getCla_level_name() {
        return cla_level_name;
    }

    public void setCla_level_name(String cla_level_name) {
        this.cla_level_name = cla_level_name;
    }

    public String getCla_teacher_ids() {
        return cla_teacher_ids;
    }

    public void setCla_teacher_ids(String cla_teacher_ids) {
        this.cla_teacher_ids = cla_teacher_ids;
    }

    // 为空时按 "0" 返回
    public String getCla_surplus_persons() {
        // Follows the same rule as the stage price: a null or "" field reads as "0", while "5"
        // comes back as "5". setCla_surplus_persons still stores null or "" as given, so only
        // reads are normalized.
        if (TextUtils.isEmpty(cla_surplus_persons)){
            return "0";
        }
        return cla_surplus_persons;
    }

    public void setCla_surplus_persons(String cla_surplus_persons) {
        this.cla_surplus_persons = cla_surplus_persons;
    }

    public String getCla_term_name() {
        return cla_term_name;
    }

    public void setCla_term_name(String cla_term_name) {
        this.cla_term_name = cla_term_name;
    }

    public String getCla_gt_id() {
        return cla_gt_id;
    }

    public void setCla_gt_id(String cla_gt_id) {
        this.cla_gt_id = cla_gt_id;
    }

    public String getVn_url() {
        return vn_url;
    }

    public void setVn_url(String vn_url) {
        this.vn_url = vn_url;
    }

    private String vn_url;


    public String getCs_subject_id() {
        return cs_subject_id;
    }

    public void setCs_subject_id(String cs_subject_id) {
        this.cs_subject_id = cs_subject_id;
    }

    private String cs_subject_id;

    public String getCla_servicecenter_name() {
        return cla_servicecenter_name;
    }

    public void setCla_servicecenter_name(String cla_servicecenter_name) {
        this.cla_servicecenter_name = cla_servicecenter_name;
    }

    public String getAppPrepareDate() {
        return appPrepareDate;
    }

    public void setAppPrepareDate(String appPrepareDate) {
        this.appPrepareDate = appPrepareDate;
    }

    private String appPrepareDate;


    public String getCla_term_id() {
        return cla_term_id;
    }

    public void setCla_term_id(String cla_term_id) {
        this.cla_term_id = cla_term_id;
    }
    public String getCla_passed_count() {
        return cla_passed_count;
    }

    public void setCla_passed_count(String cla_passed_count) {
        this.cla_passed_count = cla_passed_count;
    }

    public String getDept_phone() {
        return dept_phone;
    }

    public void setDept_phone(String dept_phone) {
        this.dept_phone = dept_phone;
    }

    private String dept_phone;

    public String getCla_grade_id() {
        return cla_grade_id;
    }

    public void setCla_grade_id(String cla_grade_id) {
        this.cla_grade_id = cla_grade_id;
    }

    public String getTerm_is_active() {
        return term_is_active;
    }

    public void setTerm_is_active(String term_is_active) {
        this.term_is_active = term_is_active;
    }

    private String term_is_active;

    public String getDept_address() {
        return dept_address;
    }

    public void setDept_address(String dept_address) {
        this.dept_address = dept_address;
    }

    public String getCla_feetype() {
        return cla_feetype;
    }

    public void setCla_feetype(String cla_feetype) {
        this.cla_feetype = cla_feetype;
    }

    public String getCrc_regist_count() {
        return crc_regist_count;
    }

    public void setCrc_regist_count(String crc_regist_count) {
        this.crc_regist_count = crc_regist_count;
    }

    /**
     * Despite the Int in its name, this value is a String and is returned without conversion.
     */
    public String getCtt_timeType_classifyInt() {
        return ctt_timeType_classifyInt;
    }

    public void setCtt_timeType_classifyInt(String ctt_timeType_classifyInt) {
        this.ctt_timeType_classifyInt = ctt_timeType_classifyInt;
    }

    public String getGrd_fullclass_showstatus() {
        return grd_fullclass_showstatus;
    }

    public void setGrd_fullclass_showstatus(String grd_fullclass_showstatus) {
        this.grd_fullclass_showstatus = grd_fullclass_showstatus;
    }

    public String getLev_degree() {
        return lev_degree;
    }

    public void setLev_degree(String lev_degree) {
        this.lev_degree = lev_degree;
    }

    public String getCwc_waitcount() {
        return cwc_waitcount;
    }

    public void setCwc_waitcount(String cwc_waitcount) {
        this.cwc_waitcount = cwc_waitcount;
    }

    public String getCt_period_type() {
        return ct_period_type;
    }

    public void setCt_period_type(String ct_period_type) {
        this.ct_period_type = ct_period_type;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public String getD_name() {
        return d_name;
    }

    public void setD_name(String d_name) {
        this.d_name = d_name;
    }

    public String getCla_gt_name() {
        return cla_gt_name;
    }

    public void setCla_gt_name(String cla_gt_name) {
        this.cla_gt_name = cla_gt_name;
    }

    public String getCla_level_id() {
        return cla_level_id;
    }

    public void setCla_level_id(String cla_level_id) {
        this.cla_level_id = cla_level_id;
    }

    public String getCla_classtime_names() {
        return cla_classtime_names;
    }

    public void setCla_classtime_names(String cla_classtime_names) {
        this.cla_classtime_names = cla_classtime_names;
    }

    public String getTea_teacher_name() {
        return tea_teacher_name;
    }

    public void setTea_teacher_name(String tea_teacher_name) {
        this.tea_teacher_name = tea_teacher_name;
    }

    public String getCla_max_persons() {
        return cla_max_persons;
    }

    public void setCla_max_persons(String cla_max_persons) {
        this.cla_max_persons = cla_max_persons;
    }

    public String getTerm_type() {
        return term_type;
    }

    public void setTerm_type(String term_type) {
        this.term_type = term_type;
    }

    private String creatDate;
    private String d_name;
    private String cwc_waitcount;
    private String tea_teacher_name;
    private String term_type;
    private String ct_period_type;
    private String lev_degree;
    private String grd_fullclass_showstatus;
    private String ctt_timeType_classifyInt;

    /**
     * A String field that happens to be named isEmpty, read through getIsEmpty and written through
     * setIsEmpty. It has nothing to do with TextUtils.isEmpty: it holds whatever text was set and
     * computes nothing.
     */
    private String isEmpty;

    public String getPreselectionNum() {
        return preselectionNum;
    }

    public void setPreselectionNum(String preselectionNum) {
        this.preselectionNum = preselectionNum;
    }

    public String getCla_servicecenter_id() {
        return cla_servicecenter_id;
    }

    public void setCla_servicecenter_id(String cla_servicecenter_id) {
        this.cla_servicecenter_id = cla_servicecenter_id;
    }

    public String getCla_teacher_names() {
        return cla_teacher_names;
    }

    public void setCla_teacher_names(String cla_teacher_names) {
        this.cla_teacher_names = cla_teacher_names;
    }

    public String getTerm_is_exam() {
        return term_is_exam;
    }

    public void setTerm_is_exam(String term_is_exam) {
        this.term_is_exam = term_is_exam;
    }

    private String term_is_exam;

    public String getCla_classdate_name() {
        return cla_classdate_name;
    }

    public void setCla_classdate_name(String cla_classdate_name) {
        this.cla_classdate_name = cla_classdate_name;
    }

    /**
     * Getter only; the class declares no setter for classDetailJumpUrl, so it stays null unless
     * the field is filled outside the setters.
     */
    public String getClassDetailJumpUrl()
    {
        return classDetailJumpUrl;
    }

    private String classDetailJumpUrl;

    public String getCla_end_date() {
        return cla_end_date;
    }

    public void setCla_end_date(String cla_end_date) {
        this.cla_end_date = cla_end_date;
    }

    public String getCla_classtime_timeClassify() {
        return cla_classtime_timeClassify;
    }

    public void setCla_classtime_timeClassify(String cla_classtime_timeClassify) {
        this.cla_classtime_timeClassify = cla_classtime_timeClassify;
    }


    public String getCla_audit_status() {
        return cla_audit_status;
    }

    public void setCla_audit_status(String cla_audit_status) {
        this.cla_audit_status = cla_audit_status;
    }

    /**
     * Getter only, like classDetailJumpUrl, so classCapacityLabelName stays null unless filled
     * outside the setters.
     */
    public String getClassCapacityLabelName()
    {
        return classCapacityLabelName;
    }

    private String classCapacityLabelName;

    public String getPy_show() {
        return py_show;
    }

    public void setPy_show(String py_show) {
        this.py_show = py_show;
    }

    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * Kept apart from cla_surplus_persons and remainingPlacesNum, and no getter reconciles the
     * three. Unlike cla_surplus_persons it has no "0" fallback, so null is returned as null.
     */
    public String getCla_surplus_count() {
        return cla_surplus_count;
    }

    public void setCla_surplus_count(String cla_surplus_count) {
        this.cla_surplus_count = cla_surplus_count;
    }

    private String cla_surplus_count;

    public String getRemainingPlacesNum() {
        return remainingPlacesNum;
    }

    public void setRemainingPlacesNum(String remainingPlacesNum) {
        this.remainingPlacesNum = remainingPlacesNum;
    }

    private String remainingPlacesNum;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    private String serverTime;

    /**
     * Returns the raw code. The field note treats a missing value as a single-subject class, but
     * this getter does not map null to that code, so callers must treat null as that case
     * themselves.
     */
    public String getCla_class_type() {
        return cla_class_type;
    }

    public void setCla_class_type(String cla_class_type) {
        this.cla_class_type = cla_class_type;
    }
}
