/*
 * Holds the praise data in private fields, each with a getter and setter that store and return the
 * value as given, with no checks or copies. The nested beans and TitlePraiseStuBean also implement
 * Serializable, which Java serialization of the whole bundle needs to succeed.
 */
package com.garrora.xol.newclass.interact.titlepraise.model;

import java.io.Serializable;
import java.util.List;

/**
 * The title praise a message carries (its praiseMap): the top students, the students newly titled, all titled
 * students, the action (how many) and the praise info (the current title and the titles' themes).
 */
public class TitlePraiseBundle implements Serializable {
    /**
     * These are three separate lists of the same student type; nothing here keeps them consistent
     * with one another, and each stays null until its setter is called.
     */
    private List<TitlePraiseStuBean> topStuList;
    private List<TitlePraiseStuBean> stuList;
    private List<TitlePraiseStuBean> allStuList;
    private ActionBean action;
    private PraiseInfoBean praiseInfo;

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bundle.
     */
    public List<TitlePraiseStuBean> getTopStuList() {
        return topStuList;
    }

    /**
     * Stores the caller's list by reference, without copying it or checking for null.
     */
    public void setTopStuList(List<TitlePraiseStuBean> topStuList) {
        this.topStuList = topStuList;
    }

    public List<TitlePraiseStuBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<TitlePraiseStuBean> stuList) {
        this.stuList = stuList;
    }

    public List<TitlePraiseStuBean> getAllStuList() {
        return allStuList;
    }

    public void setAllStuList(List<TitlePraiseStuBean> allStuList) {
        this.allStuList = allStuList;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public PraiseInfoBean getPraiseInfo() {
        return praiseInfo;
    }

    public void setPraiseInfo(PraiseInfoBean praiseInfo) {
        this.praiseInfo = praiseInfo;
    }

    /** How many students are praised. */
    public static class ActionBean implements Serializable {
        /**
         * Defaults to 0 when never set; nothing ties it to the sizes of the student lists.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /** The title being praised now and the themes of the titles. */
    public static class PraiseInfoBean implements Serializable {
        private String currentTitle;
        /**
         * Nothing checks that currentTitle matches a title in this list.
         */
        private List<PraiseListBean> praiseList;

        public String getCurrentTitle() {
            return currentTitle;
        }

        public void setCurrentTitle(String currentTitle) {
            this.currentTitle = currentTitle;
        }

        public List<PraiseListBean> getPraiseList() {
            return praiseList;
        }

        public void setPraiseList(List<PraiseListBean> praiseList) {
            this.praiseList = praiseList;
        }

        /** A title and its cover picture. */
        public static class PraiseListBean implements Serializable {
            private String title;
            private String themeCover;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThemeCover() {
                return themeCover;
            }

            public void setThemeCover(String themeCover) {
                this.themeCover = themeCover;
            }
        }
    }
}
