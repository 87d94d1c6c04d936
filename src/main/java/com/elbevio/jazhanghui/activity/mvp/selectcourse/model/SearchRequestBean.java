/*
 * The conditions of one search: keyword, area, city, grade, subject, teachers, tutors, times,
 * places, paging and extra filters. Callers fill the bean through setters. Each list setter stores
 * the caller's list itself, not a copy, so later changes to that list show in the request.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TimeConditionRequestBean;

import java.io.Serializable;
import java.util.*;

public class SearchRequestBean implements Serializable {
    private String area;
    private String grade_id;
    private String keyword;
    private String local_city;
    /**
     * The list fields (locations, teachers, times, tutor_teachers, level_degree, tags, terms) hold
     * the caller's list object; under Java serialization each has to be a serializable list such
     * as ArrayList.
     */
    private List<String> locations;
    /**
     * page_index starts at 0 on a new bean, and no method here checks its range.
     */
    private int page_index;
    /**
     * No method of this class writes page_size, so a bean built and filled through these setters
     * reports 0.
     */
    private int page_size;
    private String subject_id;
    private List<String> teachers;
    private List<TimeConditionRequestBean> times;
    private List<String> tutor_teachers;
    private String content_type;
    /**
     * levelDegree holds one string while level_degree holds a list; they are set separately and
     * nothing here keeps them in step.
     */
    private String levelDegree;
    private List<String> level_degree;
    private List<String> tags;
    private String term;
    private List<String> terms;
    /**
     * lat and lng are kept as strings; no method here parses or checks them.
     */
    private String lat;
    private String lng;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLocal_city() {
        return local_city;
    }

    public void setLocal_city(String local_city) {
        this.local_city = local_city;
    }

    public List<String> getLocations() {
        return locations;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public List<String> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<String> teachers) {
        this.teachers = teachers;
    }

    public List<TimeConditionRequestBean> getTimes() {
        return times;
    }

    public void setTimes(List<TimeConditionRequestBean> times) {
        this.times = times;
    }

    public List<String> getTutor_teachers() {
        return tutor_teachers;
    }

    public void setTutor_teachers(List<String> tutor_teachers) {
        this.tutor_teachers = tutor_teachers;
    }

    /**
     * From here on the fields are only written: content_type, levelDegree, level_degree, tags,
     * term, terms, lat and lng have no getter in this class.
     */
    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setLevelDegree(String levelDegree) {
        this.levelDegree = levelDegree;
    }

    public void setLevel_degree(List<String> level_degree) {
        this.level_degree = level_degree;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

}
