/*
 * Describes a filter list request for choosing a class in a course package schedule. It holds the
 * package id and name, the selected teachers, tutor teachers, venues and time slots, plus group,
 * class type, scene and paging. Selected teachers, tutor teachers and venues can sit both in the
 * public lists and inside FavorBean, and nothing in this class keeps the two in step. Only the
 * package id and name are set at construction; everything else is filled through public fields or
 * setFavor.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：课程包选班-排课表-筛选 筛选列表请求的实体
 */
public class PkgChooseClassListBean extends RequestState implements Serializable {

    private FavorBean favor;//已选的筛选项

    public List<String> teachers;

    public List<String> tutor_teachers;

    public List<String> venue_ids;

    public List<TimeConditionRequestBean> times;

    public String bale_id;

    public String bale_name;

    /**
     * Starts as an empty string rather than null, unlike the other string fields here.
     */
    public String groupId="";

    public String classType;

    public String scene;

    /**
     * Paging defaults to page 1 with 10 per page, so a fresh request asks for the first ten items.
     */
    public int page_index = 1;

    public int page_size = 10;

    public boolean isAddSelect;

    public FavorBean getFavor() {
        return favor;
    }

    public void setFavor(FavorBean favorBean) {
        this.favor = favorBean;
    }

    /**
     * The no-argument constructor leaves all three lists null; the three-argument one stores the
     * given lists without copying them.
     */
    public static class FavorBean implements Serializable{
        private List<String> venue_ids;//地点ID
        private List<String> teachers;//老师ID的集合
        private List<String> tutor_teachers;//辅导老师ID的集合

        public List<String> getVenue_ids() {
            return venue_ids;
        }
        public void setVenue_ids(List<String> venueIds) {
            this.venue_ids = venueIds;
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
        public void setTutor_teachers(List<String> tutorTeachers) {
            this.tutor_teachers = tutorTeachers;
        }

        public FavorBean(List<String> venue_ids, List<String> teachers, List<String> tutor_teachers) {
            this.venue_ids = venue_ids;
            this.teachers = teachers;
            this.tutor_teachers = tutor_teachers;
        }

        public FavorBean() {
        }
    }

    /**
     * Sets only the package id and name. favor, the lists and the other strings stay null,
     * isAddSelect stays false, and paging keeps its defaults.
     */
    public PkgChooseClassListBean(String bale_id,String bale_name){
        this.bale_id = bale_id;
        this.bale_name = bale_name;
    }
}
