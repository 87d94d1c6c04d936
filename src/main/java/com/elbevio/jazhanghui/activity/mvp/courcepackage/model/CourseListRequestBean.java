/*
 * Holds the filter and paging parameters for a course list query. These are subject and grade,
 * area codes, chosen terms, levels, tags, class types, venues, time slots and teachers, plus page
 * number and size. It extends RequestState and is Serializable, so an instance can be put into an
 * Intent or Bundle as one value. The copy constructor clones one query's selections into a new
 * object, so a caller can change a page or a filter without rebuilding the rest. List fields are
 * shared by reference between the two objects, so changing a list through either one shows up in
 * both.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

public class CourseListRequestBean extends RequestState implements Serializable {
    private String subject_id;
    private String grade_id;
    private String subject_name;
    private String grade_name;
    private List<String> terms;
    private List<String> level_degree;

    private String area_code;
    private String local_area_code;
    private int page_size;
    private int page;
    private List<String> tags;//已选的标签
    private String icon_type;
    private List<String> class_type;
    private String group_id;
    /**
     * Venue ids are kept under the name locations but read and written only through getVenue_ids
     * and setVenue_ids; the copy constructor also reaches them that way.
     */
    private List<String> locations;
    private List<TimeConditionRequestBean> times;
    private List<String> teachers;
    private List<String> tutor_teachers;
    private String activityId;
    //0分页，1集合
    private int operation_type;
    private String scene;
    /**
     * Public and without accessors, unlike the private fields above, so callers assign it
     * directly.
     */
    public String quest_source;

    /**
     * Sets only subject and grade. The lists and the other strings stay null, and page and
     * page_size stay 0, until setters fill them.
     */
    public CourseListRequestBean(String subject_id, String grade_id) {
        this.subject_id = subject_id;
        this.grade_id = grade_id;
    }

    /**
     * Copies another query's selections field by field through its getters. A null argument
     * returns at once, leaving null strings and lists and zero paging values, as after the
     * two-string constructor with nulls. Lists are assigned, not cloned, so calling getTags().add
     * on the copy also changes the source's tags.
     */
    public CourseListRequestBean(CourseListRequestBean courseConditionRequestBean) {
        if (courseConditionRequestBean == null) return;
        this.icon_type = courseConditionRequestBean.getIcon_type();
        this.subject_id = courseConditionRequestBean.getSubject_id();
        this.subject_name = courseConditionRequestBean.getSubject_name();
        this.grade_id = courseConditionRequestBean.getGrade_id();
        this.grade_name = courseConditionRequestBean.getGrade_name();
        this.group_id = courseConditionRequestBean.getGroup_id();
        this.area_code = courseConditionRequestBean.getArea_code();
        this.local_area_code = courseConditionRequestBean.getLocal_area_code();
        this.terms = courseConditionRequestBean.getTerms();
        this.level_degree = courseConditionRequestBean.getLevel_degree();
        this.times = courseConditionRequestBean.getTimes();
        // The source's locations come out through getVenue_ids, because there is no getLocations.
        this.locations = courseConditionRequestBean.getVenue_ids();
        this.class_type = courseConditionRequestBean.getClass_type();
        this.tags = courseConditionRequestBean.getTags();
        this.teachers = courseConditionRequestBean.getTeachers();
        this.tutor_teachers = courseConditionRequestBean.getTutor_teachers();
        // Paging carries over unchanged: a copy of a query on page 2 still asks for page 2 until
        // setPage is called on it.
        this.page_size = courseConditionRequestBean.getPage_size();
        this.page = courseConditionRequestBean.getPage();
        this.activityId = courseConditionRequestBean.getActivityId();
        // Carries the paging-or-collection mode across, so the copy queries in the same mode as
        // the source.
        this.operation_type = courseConditionRequestBean.getOperation_type();
        this.scene = courseConditionRequestBean.getScene();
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

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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

    public String getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(String icon_type) {
        this.icon_type = icon_type;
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

    /**
     * Returns the locations field under the venue id name.
     */
    public List<String> getVenue_ids() {
        return locations;
    }

    public void setVenue_ids(List<String> locations) {
        this.locations = locations;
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

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
