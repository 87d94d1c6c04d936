/*
 * Holds the filter conditions sent with a course query: entry type and title, area codes, subject,
 * grade, group, and list filters such as terms, levels, times, locations, teachers, class types
 * and tags. A bean is filled in one of three ways: the five-argument constructor sets only the
 * entry, subject, grade and area fields, the copy constructor clones another request, and
 * convertMapToBean rebuilds one from a string map of earlier choices. The map path tries other key
 * spellings when a key is missing and passes grade and area values through CheckNullUtil before
 * they are stored. Its type field is what CourseConditionResponseBean.setOldDataToNew reads to
 * decide which option lists to keep. The nested CourseActivity is a separate Parcelable record
 * describing a single course.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CourseConditionRequestBean extends RequestState implements Serializable{

    private String icon_type;//入口标志
    private String icon_title;//icon 入口名称
    private String area_code;//区域编码
    private String local_area_code;
    private String subject_id;//学科id
    private String subject_name;//学科名称
    private String grade_id ;
    private List<String> terms; //学期
    private List<String> level_degree;//等级

    /**
     * Filter condition type. CourseConditionResponseBean.setOldDataToNew reads it: values 1 to 8
     * pick which option lists are kept from the previous response, and any other value keeps none.
     * It stays 0 unless set, since neither the five-argument constructor nor convertMapToBean
     * assigns it.
     */
    private int type;        //筛选条件类型
    private String group_id;
    private List<String> locations;
    private String group_Name;
    private List<TimeConditionRequestBean> times ;
    private List<String> teachers;
    private List<String> tutor_teachers;
    private String grade_name;
    private String current_index;
    private List<String> class_type;//课程类型
    private List<String> tags;      //标签
    /**
     * Starts false. convertMapToBean sets it true only when the map value under "isShowAllSubject"
     * is exactly "1".
     */
    private boolean isShowAllSubjects = false;
    private String activityId;
    private String query;//所选查询字段

    /**
     * Only the copy constructor and setOperation_type write this; convertMapToBean leaves it at 0.
     */
    private int operation_type;//操作类型

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    /**
     * Declared after its accessors but is an ordinary field. The copy constructor carries it over;
     * convertMapToBean never sets it, so a bean rebuilt from a map has a null requestId.
     */
    private String requestId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getOperation_type() {
        return operation_type;
    }


    public CourseConditionRequestBean() {
    }

    /**
     * Sets only these five fields. Names, group, list filters and query stay null, type stays 0
     * and isShowAllSubjects stays false.
     */
    public CourseConditionRequestBean(String icon_type, String subject_id, String grade_id, String area_code, String local_area_code) {
        this.icon_type = icon_type;
        this.subject_id = subject_id;
        this.grade_id = grade_id;
        this.area_code = area_code;
        this.local_area_code = local_area_code;
    }

    /**
     * A null source returns early and leaves a bean in the same state as the no-argument
     * constructor. Otherwise every field declared in this class is copied. Fields inherited from
     * RequestState are not touched here.
     */
    public CourseConditionRequestBean(CourseConditionRequestBean orgClassCourseRequestBean) {
        if (orgClassCourseRequestBean == null) {
            return;
        }
        this.icon_type = orgClassCourseRequestBean.icon_type;
        this.icon_title = orgClassCourseRequestBean.icon_title;
        this.subject_id = orgClassCourseRequestBean.subject_id;
        this.subject_name = orgClassCourseRequestBean.subject_name;
        this.group_id = orgClassCourseRequestBean.group_id;
        this.group_Name = orgClassCourseRequestBean.group_Name;
        this.grade_id = orgClassCourseRequestBean.grade_id;
        this.grade_name = orgClassCourseRequestBean.grade_name;
        this.area_code = orgClassCourseRequestBean.area_code;
        this.local_area_code = orgClassCourseRequestBean.local_area_code;
        // List fields are assigned by reference, not duplicated, so the copy and the source share
        // the same list objects. Adding a term to one bean's list also shows up in the other;
        // build a new list before editing it if the beans must stay independent.
        this.terms = orgClassCourseRequestBean.terms;
        this.level_degree = orgClassCourseRequestBean.level_degree;
        this.type = orgClassCourseRequestBean.type;
        this.times = orgClassCourseRequestBean.times;
        this.locations = orgClassCourseRequestBean.locations;
        this.teachers = orgClassCourseRequestBean.teachers;
        this.tutor_teachers = orgClassCourseRequestBean.tutor_teachers;
        this.query = orgClassCourseRequestBean.query;
        this.current_index = orgClassCourseRequestBean.current_index;
        this.class_type = orgClassCourseRequestBean.class_type;
        this.tags = orgClassCourseRequestBean.tags;
        this.isShowAllSubjects = orgClassCourseRequestBean.isShowAllSubjects;
        this.activityId = orgClassCourseRequestBean.activityId;
        this.operation_type = orgClassCourseRequestBean.operation_type;
        this.requestId = orgClassCourseRequestBean.requestId;
    }
    /**
     * 将之前筛选数据map 转换为bean
     * @param choicesMap
     * @return
     */
    public static CourseConditionRequestBean convertMapToBean(Map<String,String> choicesMap) {
        // A null map takes the else branch, which fills only grade and area defaults. A non-null
        // map fills eleven fields, even when the map is empty.
        if (choicesMap!=null) {
            String icon_type = choicesMap.get("icon_type");//学段入口
            String icon_title = choicesMap.get("icon_title");//入口名称
            String city_code = choicesMap.get("area_code");//全局城市
            String local_city_code = choicesMap.get("local_area_code");//全局定位城市

            String subject_id = choicesMap.get("subject_id");//学科id
            String subject_name = choicesMap.get("subject_name");

            // subject_id 为空时改用 subjectID / subjectName
            if (TextUtils.isEmpty(subject_id)){
                // Both id and name are replaced together once subject_id is empty, even if
                // subject_name had a value. For example, {subject_id:"", subject_name:"Math",
                // subjectID:"7"} with no "subjectName" key yields id "7" and a null name.
                subject_id = choicesMap.get("subjectID");
                subject_name = choicesMap.get("subjectName");
            }

            if (TextUtils.isEmpty(subject_id)) {
                // The last fallback changes only the id. The name keeps whatever the previous two
                // lookups produced, so it can be null while the id is set.
                subject_id = choicesMap.get("targetSubjectID");
            }

            String grade_id = choicesMap.get("grade_id");
            String grade_name = choicesMap.get("grade_name");
            // Grade id and grade name fall back to their camelCase keys independently. A map with
            // grade_id set but only gradeName for the name still fills both.
            if (TextUtils.isEmpty(grade_id)) {
                grade_id = choicesMap.get("gradeID");
            }
            if (TextUtils.isEmpty(grade_name)) {
                grade_name = choicesMap.get("gradeName");
            }

            String group_id = choicesMap.get("group_id");
            String group_name = choicesMap.get("group_name");

            String isShowAllSubject = choicesMap.get("isShowAllSubject");
            boolean isShowAllSubjectBoolean = false;
            // Only the exact string "1" counts as true. Values such as "true", "01" or " 1" leave
            // the flag false.
            if (!TextUtils.isEmpty(isShowAllSubject)&&isShowAllSubject.equals("1")) {
                isShowAllSubjectBoolean = true;
            }

            // 校验 年级和 地区是否需要纠正
            grade_id = CheckNullUtil.checkGradeId(grade_id);
            // All four values are replaced by CheckNullUtil's return values before being stored,
            // so the bean holds the checked values, not the raw map entries.
            grade_name = CheckNullUtil.checkGradeName(grade_name);
            city_code = CheckNullUtil.checkCityCode(city_code);
            local_city_code = CheckNullUtil.checkLocalCityCode(local_city_code);

            // Only these eleven fields are set. Type, the list filters, query, current_index,
            // activityId, operation_type and requestId keep their defaults.
            CourseConditionRequestBean generateBean = new CourseConditionRequestBean();
            generateBean.setIcon_type(icon_type);
            generateBean.setIcon_title(icon_title);
            generateBean.setSubject_id(subject_id);
            generateBean.setSubject_name(subject_name);
            generateBean.setGroup_id(group_id);
            generateBean.setGroup_Name(group_name);
            generateBean.setGrade_id(grade_id);
            generateBean.setGrade_name(grade_name);
            generateBean.setArea_code(city_code);
            generateBean.setLocal_area_code(local_city_code);
            generateBean.setShowAllSubjects(isShowAllSubjectBoolean);

            return generateBean;
        } else {
            // With no map, icon, subject and group stay null. Grade and area come from
            // CheckNullUtil called with null, which is the same fallback the non-null branch gets
            // when those keys are missing.
            CourseConditionRequestBean generateBean = new CourseConditionRequestBean();
            String grade_id =  CheckNullUtil.checkGradeId(null);//全局年级
            String grade_name =  CheckNullUtil.checkGradeName(null);//全局年级名称
            String city_code = CheckNullUtil.checkCityCode(null);//全局城市
            String local_city_code = CheckNullUtil.checkLocalCityCode(null);//全局定位城市
            generateBean.setGrade_id(grade_id);
            generateBean.setGrade_name(grade_name);
            generateBean.setArea_code(city_code);
            generateBean.setLocal_area_code(local_city_code);
            return generateBean;
        }
    }

    public String getSubject_name() {
        return subject_name;
    }
    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(String icon_type) {
        this.icon_type = icon_type;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public List<String> getTerms() {
        return terms;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public List<String> getLevel_degree() {
        return level_degree;
    }

    public void setLevel_degree(List<String> level_degree) {
        this.level_degree = level_degree;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getLocal_area_code() {
        return local_area_code;
    }

    public void setLocal_area_code(String local_area_code) {
        this.local_area_code = local_area_code;
    }

    public String getIcon_title() {
        return icon_title;
    }

    /**
     * Title chosen for display: icon_title if non-empty, else group_Name if non-empty, else "". It
     * never returns null. For example, icon_title "" and group_Name "G" gives "G".
     */
    public String getUIShowTitle(){
        if (!TextUtils.isEmpty(icon_title))
            return icon_title;
        if (!TextUtils.isEmpty(group_Name))
            return group_Name;
        return "";
    }

    public void setIcon_title(String icon_title) {
        this.icon_title = icon_title;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public boolean isShowAllSubjects() {
        return isShowAllSubjects;
    }

    public void setShowAllSubjects(boolean showAllSubjects) {
        isShowAllSubjects = showAllSubjects;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getClass_type() {
        return class_type;
    }

    public void setClass_type(List<String> class_type) {
        this.class_type = class_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<String> getLocations() {
        return locations;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }

    public String getGroup_Name() {
        return group_Name;
    }

    public void setGroup_Name(String group_Name) {
        this.group_Name = group_Name;
    }

    public List<TimeConditionRequestBean> getTimes() {
        return times;
    }

    public void setTimes(List<TimeConditionRequestBean> times) {
        this.times = times;
    }

    public List<String> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<String> teachers) {
        this.teachers = teachers;
    }
    public List<String> getTutor_teachers() {
        return tutor_teachers;
    }

    public void setTutor_teachers(List<String> tutor_teachers) {
        this.tutor_teachers = tutor_teachers;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }
    public String getGrade_name() {
        return grade_name;
    }

    public String getCurrent_index() {
        return current_index;
    }

    public void setCurrent_index(String current_index) {
        this.current_index = current_index;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * 课程详情
     */
    public static class CourseActivity implements Serializable ,Parcelable{
        /**
         * A single int here, unlike the outer bean's List<String> class_type filter. Every field
         * of this class goes through both Serializable and the Parcel methods below.
         */
        private int class_type;
        private String year;
        private String term_id;
        private String term_name;
        private String grade_dept_id;
        private String grade_dept_name;
        private String grade_id;
        private String grade_name;
        private String subject_id;
        private String subject_name;
        private String class_level_id;
        private String class_level_name;
        private int group_type; //组别类型
        private int biz_type;

        public int getClass_type() {
            return class_type;
        }

        public void setClass_type(int class_type) {
            this.class_type = class_type;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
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

        public String getGrade_dept_id() {
            return grade_dept_id;
        }

        public void setGrade_dept_id(String grade_dept_id) {
            this.grade_dept_id = grade_dept_id;
        }

        public String getGrade_dept_name() {
            return grade_dept_name;
        }

        public void setGrade_dept_name(String grade_dept_name) {
            this.grade_dept_name = grade_dept_name;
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

        public String getClass_level_id() {
            return class_level_id;
        }

        public void setClass_level_id(String class_level_id) {
            this.class_level_id = class_level_id;
        }

        public String getClass_level_name() {
            return class_level_name;
        }

        public void setClass_level_name(String class_level_name) {
            this.class_level_name = class_level_name;
        }

        public int getGroup_type() {
            return group_type;
        }

        public void setGroup_type(int group_type) {
            this.group_type = group_type;
        }

        public int getBiz_type() {
            return biz_type;
        }

        public void setBiz_type(int biz_type) {
            this.biz_type = biz_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Reads fields in exactly the order writeToParcel writes them: one int, eleven strings,
         * then two ints. Adding or reordering a field on only one side shifts every later read and
         * fills fields with wrong data.
         */
        protected CourseActivity(Parcel in) {
            this.class_type = in.readInt();
            this.year = in.readString();
            this.term_id = in.readString();
            this.term_name = in.readString();
            this.grade_dept_id = in.readString();
            this.grade_dept_name = in.readString();
            this.grade_id = in.readString();
            this.grade_name = in.readString();
            this.subject_id = in.readString();
            this.subject_name = in.readString();
            this.class_level_id = in.readString();
            this.class_level_name = in.readString();
            this.group_type = in.readInt();
            this.biz_type = in.readInt();
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must stay identical to the read order in the Parcel constructor.
            dest.writeInt(this.class_type);
            dest.writeString(this.year);
            dest.writeString(this.term_id);
            dest.writeString(this.term_name);
            dest.writeString(this.grade_dept_id);
            dest.writeString(this.grade_dept_name);
            dest.writeString(this.grade_id);
            dest.writeString(this.grade_name);
            dest.writeString(this.subject_id);
            dest.writeString(this.subject_name);
            dest.writeString(this.class_level_id);
            dest.writeString(this.class_level_name);
            dest.writeInt(this.group_type);
            dest.writeInt(this.biz_type);
        }

        /**
         * Parcel unmarshalling finds this static CREATOR to rebuild instances; createFromParcel
         * hands the parcel to the protected constructor.
         */
        public static final Creator<CourseActivity> CREATOR = new Creator<CourseActivity>() {
            @Override
            public CourseActivity createFromParcel(Parcel source) {
                return new CourseActivity(source);
            }

            @Override
            public CourseActivity[] newArray(int size) {
                return new CourseActivity[size];
            }
        };
    }
}
