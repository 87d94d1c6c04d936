/*
 * Holds one class's data on top of SecondClassRoomModel: class attributes as strings, main-teacher
 * and tutor lists, an optional popup with two button slots, a response status made of code, msg
 * and info, and settlement diagnosis fields. Only two members compute anything. needZhuanban
 * compares the raw code text with "5", and getCode parses that same text to an int. Both read the
 * one public code field that setCode or a direct assignment fills. Every other accessor returns or
 * stores its field unchanged, and unset fields stay null, or 0 for the ints.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ClassinfoZhuanbanBean extends SecondClassRoomModel {

    //新盟课介绍
    public String classCapacityLabelName;
    public String classCountAndScheduleTimesText;
    //续费弹框
    public String tagName;
    public String tagId;

    /**
     * Every field in this block is a String, including ids, prices, dates and counts, except
     * cla_course_id. Callers that need numbers or dates must parse them and handle null or
     * malformed text themselves.
     */
    private String cla_id;    //	班级id
    private String cla_name;    //	班级名称
    private String cla_gt_id;    //	课程体系id
    private String cla_gt_name;    //	课程体系名称
    private String cla_year;    //	学年
    private String cla_term_id;    //	学期id
    private String cla_term_name;    //	学期
    private String cla_grade_id;    //	年级id
    private String cla_grade_name;    //	年级名称
    private String cla_subject_ids;    //	科目ids
    private String cla_subject_names;    //	科目名称
    private String cla_servicecenter_id;    //	学部id
    private String cla_servicecenter_name;    //	学部名称
    private String cla_classroom_id;    //	教室id
    private String cla_classroom_name;    //	教室名称
    private String cla_area_id;    //	所在区域id
    private String cla_area_name;    //	所在区域名称
    private String cla_price;    //	班级价格
    private String cla_classtime_names;    //	班级上课时间
    private String cla_start_date;    //	班级开课日期
    private String cla_end_date;    //	班级结课日期
    private String cla_max_persons;    //	班级最大人数
    private String cla_teacher_names;    //	老师名称
    private String reg_ispay;    //是否续费
    private String domain;    //	图片域名
    private String tea_picture_domain;    //头像域名
    private String tea_picture_url;    //	老师头像地址
    private String tea_teacher_name;    //老师名称
    private String tea_id;    //	老师id
    private String cla_is_double_teacher_live_class;    //是否双师班
    private String cla_tutor_id;    //	辅导老师Id
    private String cla_tutor_real_name;    //	辅导老师名称
    private String cla_venue_name;    //	场地名称
    private String tutor_picture_url;    //	辅导老师头像地址
    private String cla_class_type;    //	班级类型
    private String cla_teacher_ids;    //	主讲老师id
    /**
     * Typed Object, so its runtime type depends on whatever filled it; callers must check the type
     * before casting.
     */
    private Object cla_course_id;    //	课程ID
    private String reg_id;
    private String cla_change_course_info;

    private String origin_register_id; //原重复上课班级报名id
    private String origin_class_id; //原重复上课班级id
    private int origin_class_pay_status; //原重复上课班级支付状态

    /**
     * Kept as text separate from popup, and this class never checks one against the other, so a
     * caller can see the flag set while popup is null, or the reverse.
     */
    private String is_show_popup;
    private PopupInfoBean popup;
    /**
     * msg is an int while code is a String; only code feeds needZhuanban and getCode.
     */
    public int msg; //返回msg
    public String info;//成功或报错信息
    /**
     * Public and also written by setCode, so both paths change what needZhuanban and getCode
     * report; it stays null until one of them assigns it.
     */
    public String code;
    private String toast;//跳转后页面弹窗提示语
    private String mkey;

    //结算信息
    public String regist_key;
    public String diagnose_flag;
    public String diagnose_level;    //诊断年级
    public String diagnose_title;
    public String diagnose_content;
    public String diagnose_url;
    public String diagnose_code;
    public String diagnose_msg;


    /**
     * True when StringUtil.isEquals finds code equal to the text "5"; it compares strings and does
     * not go through Integer.parseInt the way getCode does.
     */
    public boolean needZhuanban() {
        return StringUtil.isEquals(code, "5");
    }


    /**
     * Parses code with Integer.parseInt on every call. "5" gives 5 and "-1" gives -1, but null, an
     * empty string, " 5" with a space, or "3000000000" beyond int range throws
     * NumberFormatException. Call it only once code is known to hold a plain integer.
     */
    public int getCode() {
        return Integer.parseInt(code);
    }

    /**
     * An unset msg reads 0, which cannot be told apart from an explicit 0.
     */
    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Takes a String although getCode returns an int; the text is kept exactly as given, so spaces
     * or other stray characters survive here and only fail later when getCode parses them.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMkey() {
        return mkey;
    }

    public void setMkey(String mkey) {
        this.mkey = mkey;
    }

    /**
     * Stored by reference, and the getter hands back that same instance, so changes made through
     * it are seen by everything holding this bean.
     */
    private ClassAndStudyRoomInfo studyRoomInfo;

    public ClassAndStudyRoomInfo getStudyRoomInfo() {
        return studyRoomInfo;
    }

    public void setStudyRoomInfo(ClassAndStudyRoomInfo studyRoomInfo) {
        this.studyRoomInfo = studyRoomInfo;
    }

    /**
     * 上课时间描述
     */
    private String classTimeDisplay;
    /**
     * 课程数
     */
    private int classCount;
    /**
     * 已上课程数
     */
    private int passedCount;
    /**
     * 课程类别
     */
    private String bizType;
    /**
     * 小班标签
     */
    private String capacityLabel;
    /**
     * 课程难度
     */
    private String levelDegree;

    public String getClassTimeDisplay() {
        return classTimeDisplay;
    }

    public void setClassTimeDisplay(String classTimeDisplay) {
        this.classTimeDisplay = classTimeDisplay;
    }

    /**
     * classCount and passedCount default to 0, and nothing here keeps passedCount at or below
     * classCount.
     */
    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getPassedCount() {
        return passedCount;
    }

    public void setPassedCount(int passedCount) {
        this.passedCount = passedCount;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getCapacityLabel() {
        return capacityLabel;
    }

    public void setCapacityLabel(String capacityLabel) {
        this.capacityLabel = capacityLabel;
    }

    public String getLevelDegree() {
        return levelDegree;
    }

    public void setLevelDegree(String levelDegree) {
        this.levelDegree = levelDegree;
    }

    /**
     * Both lists may be null when never set, and the getters return them without copying, so
     * callers that add or remove items change this bean's lists.
     */
    private List<TeaTeacherListBean> tea_teacher_list;
    private List<TeaTutorListBean> tea_tutor_list;

    public List<TeaTeacherListBean> getTea_teacher_list() {
        return tea_teacher_list;
    }

    public void setTea_teacher_list(List<TeaTeacherListBean> tea_teacher_list) {
        this.tea_teacher_list = tea_teacher_list;
    }

    public List<TeaTutorListBean> getTea_tutor_list() {
        return tea_tutor_list;
    }

    public void setTea_tutor_list(List<TeaTutorListBean> tea_tutor_list) {
        this.tea_tutor_list = tea_tutor_list;
    }

    /**
     * All fields are Strings except tea_sex, an Object, so Java serialization of an instance
     * succeeds only when the value in tea_sex at runtime is null or itself serializable.
     */
    public static class TeaTeacherListBean implements Serializable{

        private String tea_id;
        private String tea_teacher_name;
        private String teacherTypeName;
        private String tea_picture_url;
        private Object tea_sex;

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

        public String getTeacherTypeName() {
            return teacherTypeName;
        }

        public void setTeacherTypeName(String teacherTypeName) {
            this.teacherTypeName = teacherTypeName;
        }

        public String getTea_picture_url() {
            return tea_picture_url;
        }

        public void setTea_picture_url(String tea_picture_url) {
            this.tea_picture_url = tea_picture_url;
        }

        public Object getTea_sex() {
            return tea_sex;
        }

        public void setTea_sex(Object tea_sex) {
            this.tea_sex = tea_sex;
        }
    }

    /**
     * All five fields are Strings, including tutor_sex, unlike tea_sex in TeaTeacherListBean, so
     * code reading both beans must handle the sex field with two different types.
     */
    public static class TeaTutorListBean implements Serializable {

        private String tutor_id;
        private String tutor_sysName;
        private String tutorTypeName;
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

        public String getTutorTypeName() {
            return tutorTypeName;
        }

        public void setTutorTypeName(String tutorTypeName) {
            this.tutorTypeName = tutorTypeName;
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
     * Public fields with no accessors; either button may be null, and nothing here requires title
     * or content to be present.
     */
    public static class PopupInfoBean{
        public String title;
        public String content;
        public PopupButtonInfoBean main_button;
        public PopupButtonInfoBean second_button;

    }

    /**
     * One popup button given by name, jump_url and url_type; this class does not interpret
     * url_type, so callers decide what it selects.
     */
    public static class PopupButtonInfoBean{
        public String url_type; //跳转类型
        public String name;
        public String jump_url;
    }


    /**
     * Every getter from here to the end returns its field and every setter stores its argument
     * unchanged, with no trimming, validation or null check.
     */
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
     * The price is text, so any arithmetic or formatting needs a parse by the caller, and an empty
     * or null price passes through untouched.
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

    /**
     * The start and end dates are plain strings, and no format or order between them is enforced
     * here.
     */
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

    public String getCla_max_persons() {
        return cla_max_persons;
    }

    public void setCla_max_persons(String cla_max_persons) {
        this.cla_max_persons = cla_max_persons;
    }

    public String getCla_teacher_names() {
        return cla_teacher_names;
    }

    public void setCla_teacher_names(String cla_teacher_names) {
        this.cla_teacher_names = cla_teacher_names;
    }

    public String getReg_ispay() {
        return reg_ispay;
    }

    public void setReg_ispay(String reg_ispay) {
        this.reg_ispay = reg_ispay;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getTea_picture_domain() {
        return tea_picture_domain;
    }

    public void setTea_picture_domain(String tea_picture_domain) {
        this.tea_picture_domain = tea_picture_domain;
    }

    public String getTea_picture_url() {
        return tea_picture_url;
    }

    public void setTea_picture_url(String tea_picture_url) {
        this.tea_picture_url = tea_picture_url;
    }

    public String getTea_teacher_name() {
        return tea_teacher_name;
    }

    public void setTea_teacher_name(String tea_teacher_name) {
        this.tea_teacher_name = tea_teacher_name;
    }

    public String getTea_id() {
        return tea_id;
    }

    public void setTea_id(String tea_id) {
        this.tea_id = tea_id;
    }

    /**
     * A String rather than a boolean, so callers must compare its text; this class defines no
     * allowed values.
     */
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

    public Object getCla_course_id() {
        return cla_course_id;
    }

    public void setCla_course_id(Object cla_course_id) {
        this.cla_course_id = cla_course_id;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    public String getCla_change_course_info() {
        return cla_change_course_info;
    }

    public void setCla_change_course_info(String cla_change_course_info) {
        this.cla_change_course_info = cla_change_course_info;
    }

    public String getOrigin_register_id() {
        return origin_register_id;
    }

    public void setOrigin_register_id(String origin_register_id) {
        this.origin_register_id = origin_register_id;
    }

    public String getOrigin_class_id() {
        return origin_class_id;
    }

    public void setOrigin_class_id(String origin_class_id) {
        this.origin_class_id = origin_class_id;
    }

    /**
     * Returns 0 when the pay status was never set, since the field is a primitive int and cannot
     * be null.
     */
    public int getOrigin_class_pay_status() {
        return origin_class_pay_status;
    }

    public void setOrigin_class_pay_status(int origin_class_pay_status) {
        this.origin_class_pay_status = origin_class_pay_status;
    }

    public String getIs_show_popup() {
        return is_show_popup;
    }

    public void setIs_show_popup(String is_show_popup) {
        this.is_show_popup = is_show_popup;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    /**
     * Returns the same PopupInfoBean instance that was set, so edits to its public fields through
     * the result change this bean's popup.
     */
    public PopupInfoBean getPopup() {
        return popup;
    }

    public void setPopup(PopupInfoBean popup) {
        this.popup = popup;
    }
}
