/*
 * Holds one page of class-list results as plain data: a count, the list of lessons, two
 * filter-menu objects and a match flag. Each PYLessonInfo carries one class's fields under their
 * declared names, with nested types for registration timing, teachers and coupons. Most accessors
 * return fields unchanged. Several string getters turn null into an empty string, and
 * getFirstMainTeacher also marks the teacher it returns. Nothing here validates or links related
 * fields, so callers choose which of the overlapping fields to read.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The class implements Serializable, so every field type reachable from it must be serializable
 * too. Each nested bean below implements it, and any new field type added here must as well.
 */
public class PYListDataResponse implements Serializable {

    /**
     * Held independently of queryData. Nothing here keeps it equal to queryData.size(), so a
     * caller that needs the list length should measure the list itself.
     */
    private int queryCount;

    /**
     * An int, so it reads 0 when never set.
     */
    public int getQueryCount() {
        return queryCount;
    }

    public void setQueryCount(int queryCount) {
        this.queryCount = queryCount;
    }

    /**
     * Null until set. getQueryData returns this same list object, so changes made through the
     * getter change this response.
     */
    private List<PYLessonInfo> queryData;

    public List<PYLessonInfo> getQueryData() {
        return queryData;
    }

    public void setQueryData(List<PYLessonInfo> queryData) {
        this.queryData = queryData;
    }

    /**
     * Public fields with no accessors, read and written directly. Each stays null unless assigned.
     */
    public PYSencondFilterResponse secondMenu;
    public PYFirstFilterResponse menu;
    public String match_flag;


    /**
     * One class entry in queryData. Private fields with getters and setters sit beside public
     * fields that are accessed directly, so each field must be read in the style it is declared
     * in.
     */
    public static class PYLessonInfo implements Serializable {

        /**
         * Kept as a String and separate from the int field cla_biz_type further down. The two are
         * never synchronised here, so code that checks one does not see the other.
         */
        private String claBizType;  // 0普通托管班 1二课教室
        /**
         * An int, so an unset value reads as 0.
         */
        private int class_regist_time_state;
        private String class_course_num;

        public String getClaBizType() {
            return claBizType;
        }

        public void setClaBizType(String claBizType) {
            this.claBizType = claBizType;
        }

        public int getClass_regist_time_state() {
            return class_regist_time_state;
        }

        public void setClass_regist_time_state(int class_regist_time_state) {
            this.class_regist_time_state = class_regist_time_state;
        }

        public String getClass_course_num() {
            return class_course_num;
        }

        public void setClass_course_num(String class_course_num) {
            this.class_course_num = class_course_num;
        }

        /**
         * Returns the first entry of show_main_teacher_list, or null when ListUtils.isEmpty
         * reports the list null or empty. As a side effect it sets isMainTeacher to true on that
         * entry, and the flag stays set on the shared object for every later reader, even if this
         * method is never called again.
         */
        public ShowTeacherListBean getFirstMainTeacher() {
            if (ListUtils.isEmpty(show_main_teacher_list)) {
                return null;
            }
            if (show_main_teacher_list.size() >= 1) {
                // Checks for a null element so the flag is written only on a real object. A null
                // element is still returned, which gives the caller null.
                if (null != show_main_teacher_list.get(0)) {
                    show_main_teacher_list.get(0).isMainTeacher = true;
                }
                return show_main_teacher_list.get(0);
            } else {
                return null;
            }
        }

        /**
         * The list read by getFirstMainTeacher. It is null until assigned, and that method then
         * returns null.
         */
        public List<ShowTeacherListBean> show_main_teacher_list;

        private String cla_teacher_names;// 老师

        /**
         * Returns "" for null so callers can append or measure the value without a null check. A
         * stored empty string comes back unchanged.
         */
        public String getCla_teacher_names() {
            return cla_teacher_names == null ? "" : cla_teacher_names;

        }

        public void setCla_teacher_names(String cla_teacher_names) {
            this.cla_teacher_names = cla_teacher_names;
        }

        /**
         * Returned as stored, so it may be null, unlike the name getters that substitute "".
         */
        private String tutor_picture_url;  //辅导老师头像


        public String getTutor_picture_url() {
            return tutor_picture_url;
        }

        public void setTutor_picture_url(String tutor_picture_url) {
            this.tutor_picture_url = tutor_picture_url;
        }

        private String cla_end_date;

        /**
         * Uses the same null-to-"" rule as getCla_start_date, so date formatting code receives a
         * non-null string.
         */
        public String getCla_end_date() {
            return cla_end_date == null ? "" : cla_end_date;
        }

        public void setCla_end_date(String cla_end_date) {
            this.cla_end_date = cla_end_date;
        }

        /**
         * Plain String ids like this one are returned as stored and can be null.
         */
        private String cla_live_class_template_id;

        public String getCla_live_class_template_id() {
            return cla_live_class_template_id;
        }

        public void setCla_live_class_template_id(String cla_live_class_template_id) {
            this.cla_live_class_template_id = cla_live_class_template_id;
        }

        /**
         * Of these three ids and names, only getCla_name replaces null with "". getCla_id and
         * getCla_course_id can return null.
         */
        private String cla_id;
        private String cla_name;
        private String cla_course_id;

        public String getCla_id() {
            return cla_id;
        }

        public void setCla_id(String cla_id) {
            this.cla_id = cla_id;
        }

        public String getCla_name() {
            return cla_name == null ? "" : cla_name;
        }

        public void setCla_name(String cla_name) {
            this.cla_name = cla_name;
        }


        /**
         * Int counts such as this one default to 0 when unset, so 0 cannot tell "none" apart from
         * "absent".
         */
        private int crc_regist_count;

        public int getCrc_regist_count() {
            return crc_regist_count;
        }

        public void setCrc_regist_count(int crc_regist_count) {
            this.crc_regist_count = crc_regist_count;
        }

        public String getCla_course_id() {
            return cla_course_id;
        }

        public void setCla_course_id(String cla_course_id) {
            this.cla_course_id = cla_course_id;
        }

        /**
         * Stored as a String, unlike the int counts crc_regist_count and course_regist_count.
         * Arithmetic on it needs parsing and must handle null or non-numeric text.
         */
        private String cwc_waitcount;

        public String getCwc_waitcount() {
            return cwc_waitcount;
        }

        public void setCwc_waitcount(String cwc_waitcount) {
            this.cwc_waitcount = cwc_waitcount;
        }

        private String d_name;

        /**
         * Returns "" in place of null.
         */
        public String getD_name() {
            return d_name == null ? "" : d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        private String cla_level_id;


        public String getCla_level_id() {
            return cla_level_id;
        }

        public void setCla_level_id(String cla_level_id) {
            this.cla_level_id = cla_level_id;
        }


        /**
         * The getter returns the raw field, so unlike getCla_teacher_names it can return null.
         */
        private String cla_tutor_real_name;

        public String getCla_tutor_real_name() {
            return cla_tutor_real_name;
        }

        public void setCla_tutor_real_name(String cla_tutor_real_name) {
            this.cla_tutor_real_name = cla_tutor_real_name;
        }

        /**
         * An int that defaults to 0, while cla_surplus_persons below is a String. Comparing the
         * two needs a parse.
         */
        private int cla_max_persons;

        public int getCla_max_persons() {
            return cla_max_persons;
        }

        public void setCla_max_persons(int cla_max_persons) {
            this.cla_max_persons = cla_max_persons;
        }

        /**
         * A separate teacher-name field from cla_teacher_names. Its getter does not substitute ""
         * for null.
         */
        private String tea_teacher_name;

        public String getTea_teacher_name() {
            return tea_teacher_name;
        }

        public void setTea_teacher_name(String tea_teacher_name) {
            this.tea_teacher_name = tea_teacher_name;
        }

        private String cla_classtime_names;

        public String getCla_classtime_names() {
            return cla_classtime_names == null ? "" : cla_classtime_names;
        }

        public void setCla_classtime_names(String cla_classtime_names) {
            this.cla_classtime_names = cla_classtime_names;
        }

        /**
         * A String, while the public class_count at the end of this class is an int. They are
         * separate fields and nothing copies one into the other.
         */
        private String cla_class_count;

        public String getCla_class_count() {
            return cla_class_count;
        }

        public void setCla_class_count(String cla_class_count) {
            this.cla_class_count = cla_class_count;
        }

        private String cla_start_date;

        public String getCla_start_date() {
            return cla_start_date == null ? "" : cla_start_date;
        }

        public void setCla_start_date(String cla_start_date) {
            this.cla_start_date = cla_start_date;
        }

        private int cla_class_type;  //0：面授班 1：网络在线班

        public int getCla_class_type() {
            return cla_class_type;
        }

        /**
         * True only for cla_class_type 1. The default 0 and any other value, such as 2, give
         * false.
         */
        public boolean isOnlineCource() {
            return cla_class_type == 1;
        }

        public void setCla_class_type(int cla_class_type) {
            this.cla_class_type = cla_class_type;
        }

        /**
         * Returned as stored, so image-loading code must handle null.
         */
        private String tea_picture_url;

        public String getTea_picture_url() {
            return tea_picture_url;
        }

        public void setTea_picture_url(String tea_picture_url) {
            this.tea_picture_url = tea_picture_url;
        }

        private String cla_classroom_name;

        public String getCla_classroom_name() {
            return cla_classroom_name;
        }

        public void setCla_classroom_name(String cla_classroom_name) {
            this.cla_classroom_name = cla_classroom_name;
        }

        /**
         * Kept as text, so a year comparison needs parsing.
         */
        private String cla_year;

        public String getCla_year() {
            return cla_year;
        }

        public void setCla_year(String cla_year) {
            this.cla_year = cla_year;
        }

        private String cla_live_class_time_id;

        public String getCla_live_class_time_id() {
            return cla_live_class_time_id;
        }

        public void setCla_live_class_time_id(String cla_live_class_time_id) {
            this.cla_live_class_time_id = cla_live_class_time_id;
        }

        private String cla_venue_name; //上课地址 String

        /**
         * Returns "" for null so the address can be shown directly.
         */
        public String getCla_venue_name() {
            return cla_venue_name == null ? "" : cla_venue_name;
        }

        public void setCla_venue_name(String cla_venue_name) {
            this.cla_venue_name = cla_venue_name;
        }

        /**
         * One String even though it may hold several ids. Any splitting is left to the caller.
         */
        private String cla_subject_ids;

        public String getCla_subject_ids() {
            return cla_subject_ids;
        }

        public void setCla_subject_ids(String cla_subject_ids) {
            this.cla_subject_ids = cla_subject_ids;
        }

        private String cla_area_id;

        public String getCla_area_id() {
            return cla_area_id;
        }

        public void setCla_area_id(String cla_area_id) {
            this.cla_area_id = cla_area_id;
        }

        private String dept_id;

        public String getDept_id() {
            return dept_id;
        }

        public void setDept_id(String dept_id) {
            this.dept_id = dept_id;
        }

        private String cla_area_name;

        public String getCla_area_name() {
            return cla_area_name;
        }

        public void setCla_area_name(String cla_area_name) {
            this.cla_area_name = cla_area_name;
        }

        /**
         * Flags like this one are Strings rather than booleans, so callers compare text, and null
         * means unset.
         */
        private String cla_is_double_teacher_live_class;

        public String getCla_is_double_teacher_live_class() {
            return cla_is_double_teacher_live_class;
        }

        public void setCla_is_double_teacher_live_class(String cla_is_double_teacher_live_class) {
            this.cla_is_double_teacher_live_class = cla_is_double_teacher_live_class;
        }

        private String cla_subject_names;//上课科目  String

        public String getCla_subject_names() {
            return cla_subject_names;
        }

        public void setCla_subject_names(String cla_subject_names) {
            this.cla_subject_names = cla_subject_names;
        }

        private String cla_grade_name; //年级  String

        public String getCla_grade_name() {
            return cla_grade_name;
        }

        public void setCla_grade_name(String cla_grade_name) {
            this.cla_grade_name = cla_grade_name;
        }

        private String tea_id;

        public String getTea_id() {
            return tea_id;
        }

        public void setTea_id(String tea_id) {
            this.tea_id = tea_id;
        }

        private String cla_venue_id; //上课地址id  String

        public String getCla_venue_id() {
            return cla_venue_id;
        }

        public void setCla_venue_id(String cla_venue_id) {
            this.cla_venue_id = cla_venue_id;
        }

        /**
         * A double, so sums can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004. Format
         * the value before display.
         */
        private double cla_price; //班级价格

        /**
         * stagesCount, curStageRemainNum and curStageRemainActuaPrice have getters but no setters,
         * so outside code can only read them. They default to 0, 0 and null.
         */
        public int getStagesCount() {
            return stagesCount;
        }

        public int getCurStageRemainNum() {
            return curStageRemainNum;
        }

        public String getCurStageRemainActuaPrice() {
            return curStageRemainActuaPrice;
        }

        /**
         * A price kept as a String, unlike cla_price, which is a double.
         */
        private String curStageRemainActuaPrice;

        private int curStageRemainNum;
        private int stagesCount;

        public double getCla_price() {
            return cla_price;
        }

        public void setCla_price(double cla_price) {
            this.cla_price = cla_price;
        }

        private String dept_name;

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        private String cla_level_name;   //等级  String

        public String getCla_level_name() {
            return cla_level_name;
        }

        public void setCla_level_name(String cla_level_name) {
            this.cla_level_name = cla_level_name;
        }

        private String cla_surplus_persons;

        public String getCla_surplus_persons() {
            return cla_surplus_persons;
        }

        public void setCla_surplus_persons(String cla_surplus_persons) {
            this.cla_surplus_persons = cla_surplus_persons;
        }

        private String cla_tutor_id; //辅导老师id

        public String getCla_tutor_id() {
            return cla_tutor_id;
        }

        public void setCla_tutor_id(String cla_tutor_id) {
            this.cla_tutor_id = cla_tutor_id;
        }

        /**
         * Kept as a String rather than a boolean, so callers compare its text, and null means
         * unset.
         */
        private String cla_is_live_class; //是否是直播班级

        public String getCla_is_live_class() {
            return cla_is_live_class;
        }

        public void setCla_is_live_class(String cla_is_live_class) {
            this.cla_is_live_class = cla_is_live_class;
        }

        private String cla_term_name;

        public String getCla_term_name() {
            return cla_term_name;
        }

        public void setCla_term_name(String cla_term_name) {
            this.cla_term_name = cla_term_name;
        }

        private String cla_gt_id;

        public String getCla_gt_id() {
            return cla_gt_id;
        }

        public void setCla_gt_id(String cla_gt_id) {
            this.cla_gt_id = cla_gt_id;
        }

        private String cla_recommend_number_MD5;

        public String getCla_recommend_number_MD5() {
            return cla_recommend_number_MD5;
        }

        public void setCla_recommend_number_MD5(String cla_recommend_number_MD5) {
            this.cla_recommend_number_MD5 = cla_recommend_number_MD5;
        }

        private String cla_term_id; //学期id  String

        public String getCla_term_id() {
            return cla_term_id;
        }

        public void setCla_term_id(String cla_term_id) {
            this.cla_term_id = cla_term_id;
        }

        private String cla_grade_id;

        public String getCla_grade_id() {
            return cla_grade_id;
        }

        public void setCla_grade_id(String cla_grade_id) {
            this.cla_grade_id = cla_grade_id;
        }

        /**
         * An int count that defaults to 0, separate from crc_regist_count.
         */
        private int course_regist_count;

        public int getCourse_regist_count() {
            return course_regist_count;
        }

        public void setCourse_regist_count(int course_regist_count) {
            this.course_regist_count = course_regist_count;
        }

        /**
         * Null when absent. Callers reach the times through getRegist_Time().getData(), and both
         * steps can return null.
         */
        private RegistTimeBean regist_Time;

        public RegistTimeBean getRegist_Time() {
            return regist_Time;
        }

        public void setRegist_Time(RegistTimeBean regist_Time) {
            this.regist_Time = regist_Time;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        /**
         * Declared after its accessors. Field order has no effect in Java.
         */
        private String domain;

        /**
         * Pairs a DataBean with an errorCode string. Nothing here interprets the code or checks it
         * before data is read.
         */
        public static class RegistTimeBean implements Serializable {

            private DataBean data;
            private String errorCode;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public String getErrorCode() {
                return errorCode;
            }

            public void setErrorCode(String errorCode) {
                this.errorCode = errorCode;
            }

            /**
             * All times are held as Strings, so comparing them means parsing first. cla_id shares
             * its name with the enclosing lesson's field but is a separate value.
             */
            public static class DataBean implements Serializable {

                private String cla_id;
                private String serverTime;
                private String appOldRegistTime;
                private String appRegistTime;
                private String appPreTime;
                private String appNewRegistTime;
                /**
                 * Declared as Object, so its runtime type depends on how it was filled. Callers
                 * must check it with instanceof before casting.
                 */
                private Object stuIfPaidregfee;

                public String getCla_id() {
                    return cla_id;
                }

                public void setCla_id(String cla_id) {
                    this.cla_id = cla_id;
                }

                public String getServerTime() {
                    return serverTime;
                }

                public void setServerTime(String serverTime) {
                    this.serverTime = serverTime;
                }

                public String getAppOldRegistTime() {
                    return appOldRegistTime;
                }

                public void setAppOldRegistTime(String appOldRegistTime) {
                    this.appOldRegistTime = appOldRegistTime;
                }

                public String getAppRegistTime() {
                    return appRegistTime;
                }

                public void setAppRegistTime(String appRegistTime) {
                    this.appRegistTime = appRegistTime;
                }

                public String getAppPreTime() {
                    return appPreTime;
                }

                public void setAppPreTime(String appPreTime) {
                    this.appPreTime = appPreTime;
                }

                public String getAppNewRegistTime() {
                    return appNewRegistTime;
                }

                public void setAppNewRegistTime(String appNewRegistTime) {
                    this.appNewRegistTime = appNewRegistTime;
                }

                public Object getStuIfPaidregfee() {
                    return stuIfPaidregfee;
                }

                public void setStuIfPaidregfee(Object stuIfPaidregfee) {
                    this.stuIfPaidregfee = stuIfPaidregfee;
                }
            }
        }


        private String cla_quota_num;

        /**
         * TextUtils.isEmpty covers both null and "", so the result is never null.
         */
        public String getCla_quota_num() {
            if (TextUtils.isEmpty(cla_quota_num)) {
                return "";
            }
            return cla_quota_num;
        }

        public void setCla_quota_num(String cla_quota_num) {
            this.cla_quota_num = cla_quota_num;
        }

        /**
         * A separate list from show_main_teacher_list. getFirstMainTeacher reads only the other
         * list and never marks entries here.
         */
        private List<ShowTeacherListBean> show_teacher_list;

        public List<ShowTeacherListBean> getShow_teacher_list() {
            return show_teacher_list;
        }

        public void setShow_teacher_list(List<ShowTeacherListBean> show_teacher_list) {
            this.show_teacher_list = show_teacher_list;
        }

        /**
         * A teacher entry with private fields and accessors, plus two public boolean flags.
         */
        public static class ShowTeacherListBean implements Serializable {
            private String name;
            private String url;
            private String id; //老师id

            /**
             * teacher_type below is an int, so an unset value reads as 0, which is outside the
             * values listed beside it.
             */
            private String teacher_type_name;
            // 老师角色名
            private int teacher_type;
            // number 1主教 2副教 3辅导
            public boolean isMainTeacher = false; //主教，默认是false
            /**
             * Nothing in this class sets isExtraAdded. isMainTeacher, on the line above, is set to
             * true by getFirstMainTeacher.
             */
            public boolean isExtraAdded = false; //追加，默认是false

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTeacher_type_name() {
                return teacher_type_name;
            }

            public void setTeacher_type_name(String teacher_type_name) {
                this.teacher_type_name = teacher_type_name;
            }

            public int getTeacher_type() {
                return teacher_type;
            }

            public void setTeacher_type(int teacher_type) {
                this.teacher_type = teacher_type;
            }

            /**
             * Builds "id <id> name <name>", and null fields print as "null". For example, id 7
             * with no name gives "id 7 name null".
             */
            @Override
            public String toString() {
                StringBuffer sb = new StringBuffer();
                sb.append("id " + id + " name " + name);
                return sb.toString();
            }
        }


        /**
         * The public fields from here on have no accessors. schoolRate is a String while
         * schoolStar is an int.
         */
        public String schoolRate;
        public int schoolStar;
        /**
         * origPrice and origin_price are two separate String fields. Nothing here links them, so
         * callers must know which one is filled.
         */
        public String origPrice;
        public String origin_price;
        public int quotaType;//0-无限制 1-一次性 2-阶段
        public int isSchooltest;//是否学校试听班 0-否 1-是
        public String schoolTestText;

        public String school_id;
        public String school_name;

        /**
         * Display texts held as Strings. Each is null unless assigned.
         */
        public String classCapacityText;
        public String classCountAndScheduleTimesText;
        public String classStageText;
        /**
         * 上课周几
         */
        public String cst_class_time;

        /**
         * Null unless assigned, so check it before reading.
         */
        public ClassAndStudyRoomInfo studyRoomInfo;

        /**
         * Only public fields. It is Serializable so that a coupon travels with its lesson.
         */
        public static class CouponBean implements Serializable {
            public String tagText;
            public String priceTagText;
            public int unclaimedCount;
        }

        public CouponBean coupon;

        public String promotionDesc;
        /**
         * An Integer rather than an int, so it can be null. Unboxing a null value into an int
         * throws NullPointerException.
         */
        public Integer promotionType;

        public String tagId;
        public String tagName;

        /**
         * A single name plus a list form. The two are independent fields.
         */
        public String classCapacityLabelName;
        public List<String> classCapacityLabelNameList;

        /**
         * The int counterpart of the String claBizType. It defaults to 0, and neither field
         * updates the other.
         */
        public int cla_biz_type; //班级业务类型

        public String district_id;
        public String district_name;
        /**
         * A list that stays null until assigned, so iterate only after a null check.
         */
        public List<String> labels;

        public String business_title;
        public String business_type;
        public String appid;
        public String activity_type;
        public String activity_name;

        /**
         * An int, distinct from the String cla_class_count.
         */
        public int class_count;
    }

}
