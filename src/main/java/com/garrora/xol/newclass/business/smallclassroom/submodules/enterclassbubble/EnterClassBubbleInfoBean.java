/*
 * Serializable data holder for one enter-class bubble event: the live session, tutor, student
 * action, timestamp and list of students who entered. It only stores and returns values through
 * getters and setters. EnterClassBubbleBaseView reads just the student list and, from each
 * StuBean, the id, name and title pinyin.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.enterclassbubble;

import java.io.Serializable;
import java.util.List;

public class EnterClassBubbleInfoBean implements Serializable {

    private int liveId;
    private String tutorId;
    private String stuAction;
    private long timestamp;
    /**
     * May be null or empty; the bubble view then keeps its previous content.
     */
    private List<StuBean> stuList;

    public void setLiveId(
            int liveId) {
        this.liveId = liveId;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setTutorId(String tutorId) {
        this.tutorId = tutorId;
    }

    public String getTutorId() {
        return tutorId;
    }

    public void setStuAction(String stuAction) {
        this.stuAction = stuAction;
    }

    public String getStuAction() {
        return stuAction;
    }

    public void setTimestamp(
            long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setStuList(List<StuBean> stuList) {
        this.stuList = stuList;
    }

    public List<StuBean> getStuList() {
        return stuList;
    }

    /**
     * One entering student. stuId is compared with the signed-in user's id to pick the highlight
     * colour, and stuName is the text shown.
     */
    public static class StuBean implements Serializable {

        private int stuId;
        private String stuName;
        /**
         * Not read by the bubble view, which decides on the title from totalWinPinYin instead.
         */
        private String totalWinTitle;
        /**
         * Compared with "shenwang" to decide whether the title image and longer arrival tip are
         * shown, but only when the event lists a single student.
         */
        private String totalWinPinYin;

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public int getStuId() {
            return stuId;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuName() {
            return stuName;
        }

        public void setTotalWinTitle(
                String totalWinTitle) {
            this.totalWinTitle = totalWinTitle;
        }

        public String getTotalWinTitle() {
            return totalWinTitle;
        }

        public void setTotalWinPinYin(
                String totalWinPinYin) {
            this.totalWinPinYin = totalWinPinYin;
        }

        public String getTotalWinPinYin() {
            return totalWinPinYin;
        }
    }
}
