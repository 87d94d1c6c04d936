/*
 * One block of a search result: lecture items, bale_or_teach items, the query words and the
 * result_info lists, plus exchange data. Each item list sits one level down inside its own small
 * holder class. Getters hand back the stored objects themselves, so changes made through them show
 * in this bean.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.*;

public class SearchResultChildBean implements Serializable {
    private BaleOrTeachBean bale_or_teach;
    private LectureBean lecture;
    private ArrayList<String> query_word;
    private ResultInfoBean result_info;
    /**
     * These two are public and used directly, unlike the private fields above; is_exchange_code
     * starts false.
     */
    public List<ExChangeDataBean> exchange_data;
    public boolean is_exchange_code;

    public BaleOrTeachBean getBale_or_teach() {
        return bale_or_teach;
    }

    public void setBale_or_teach(BaleOrTeachBean bale_or_teach) {
        this.bale_or_teach = bale_or_teach;
    }

    public LectureBean getLecture() {
        return lecture;
    }

    public void setLecture(LectureBean lecture) {
        this.lecture = lecture;
    }

    public ArrayList<String> getQuery_word() {
        return query_word;
    }

    public void setQuery_word(ArrayList<String> query_word) {
        this.query_word = query_word;
    }

    /**
     * result_info can be read but not set through this class.
     */
    public ResultInfoBean getResult_info() {
        return result_info;
    }

    /**
     * Holder of the lecture items; getItems returns the stored ArrayList, which is null until set.
     */
    public static class LectureBean implements Serializable {
        private ArrayList<SearchLectureBean> items;

        public ArrayList<SearchLectureBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<SearchLectureBean> items) {
            this.items = items;
        }

    }

    /**
     * Read-only lists of locations, teachers and tutors; each is null when it was never filled.
     */
    public static class ResultInfoBean implements Serializable {
        private List<String> location;
        private List<String> teachers;
        private List<String> tutors;

        public List<String> getLocation() {
            return location;
        }

        public List<String> getTeachers() {
            return teachers;
        }

        public List<String> getTutors() {
            return tutors;
        }

    }

    /**
     * Holder of the bale_or_teach items, built the same way as LectureBean.
     */
    public static class BaleOrTeachBean implements Serializable {
        private ArrayList<SearchBaleOrTeachBean> items;

        public ArrayList<SearchBaleOrTeachBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<SearchBaleOrTeachBean> items) {
            this.items = items;
        }

    }

}
