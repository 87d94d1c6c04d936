/*
 * Holds the practice rank as parsed data: header fields kept as strings and a list of students,
 * each with id, name, avatar, title fields and the time the answer was committed. The class has no
 * logic of its own. It only stores and returns values, so the order of the student list is the
 * order in which it was built.
 */
package com.tormetra.lele.interact.interact.practiceRanking.model;

import java.util.List;

/**
 * The practice rank (练习榜): its title, the practice type and the earlier lesson it practises,
 * and the students in the order they handed in.
 */
public class PracticeListModel {
    private String title;
    private String practiceType;
    /**
     * Kept as a String, not an int, so the lesson number stays as received with no parsing.
     */
    private String preCurriculumNo;
    private String preCurriculumName;
    /**
     * Has no default value, so it is null until it is set or filled from data.
     */
    private List<StuList> studentList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public String getPreCurriculumNo() {
        return preCurriculumNo;
    }

    public void setPreCurriculumNo(String preCurriculumNo) {
        this.preCurriculumNo = preCurriculumNo;
    }

    public String getPreCurriculumName() {
        return preCurriculumName;
    }

    public void setPreCurriculumName(String preCurriculumName) {
        this.preCurriculumName = preCurriculumName;
    }

    public List<StuList> getStudentList() {
        return studentList;
    }

    /**
     * Keeps the given reference as is, so later changes to that list show here too.
     */
    public void setStudentList(List<StuList> studentList) {
        this.studentList = studentList;
    }

    /** One student of the rank. */
    public static class StuList {
        private int stuId;
        private String stuName;
        private String avatar;
        private String totalWinTitle;
        /**
         * Kept next to totalWinTitle as a second string for the same title, and neither is derived
         * from the other here.
         */
        private String totalWinPinYin;
        /**
         * Held as a long, but nothing here sorts the students by it.
         */
        private long answerCommittedTime;

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTotalWinTitle() {
            return totalWinTitle;
        }

        public void setTotalWinTitle(String totalWinTitle) {
            this.totalWinTitle = totalWinTitle;
        }

        public String getTotalWinPinYin() {
            return totalWinPinYin;
        }

        public void setTotalWinPinYin(String totalWinPinYin) {
            this.totalWinPinYin = totalWinPinYin;
        }

        public long getAnswerCommittedTime() {
            return answerCommittedTime;
        }

        public void setAnswerCommittedTime(long answerCommittedTime) {
            this.answerCommittedTime = answerCommittedTime;
        }
    }
}
