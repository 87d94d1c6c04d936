/*
 * Serializable holder for one group's rank entry and its students, with fields named after the
 * message keys. The only logic is Stu.isMy, which compares a student's id with the logged-in user
 * held by AppGlobal. All other members only store and return values, so rank, coins and counts are
 * kept exactly as received and nothing here sorts or derives them.
 */
package com.tormetra.lele.interact.interact.pk.model;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One group of a PK / praise rank list (an entry of "rankData" or "groupList"), with its students.
 */
public class RankModel implements Serializable {
    /**
     * Stored as given; nothing in this class computes it from groupCoin or the other fields.
     */
    private int rank;
    private int groupId;
    private String groupName;
    private String groupIcon;
    private int groupCoin;
    private int answerTime;
    private int totalRightQueNum;
    /**
     * Starts as an empty list, so reading it before any set gives no null.
     */
    private List<Stu> studentList = new ArrayList<>();

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public int getGroupCoin() {
        return groupCoin;
    }

    public void setGroupCoin(int groupCoin) {
        this.groupCoin = groupCoin;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public int getTotalRightQueNum() {
        return totalRightQueNum;
    }

    public void setTotalRightQueNum(int totalRightQueNum) {
        this.totalRightQueNum = totalRightQueNum;
    }

    public List<Stu> getStudentList() {
        return studentList;
    }

    /**
     * Stores the passed reference as is, so passing null makes getStudentList return null from
     * then on.
     */
    public void setStudentList(List<Stu> studentList) {
        this.studentList = studentList;
    }

    /** One student of the group: the list's first one (index 0) is the group's MVP. */
    public static class Stu implements Serializable {
        /**
         * Starts at -1 and, being public, is written directly rather than through a setter.
         */
        public int index = -1;
        private int stuId;
        private String stuName;
        private String avatar;
        private String totalWinTitle;
        private String totalWinPinYin;
        private int answerTime;
        private int rightQueNum;
        private int wrongQueNum;

        /** True when this is the logged-in student. */
        public boolean isMy() {
            // getUserInfo is read twice. When it returns null the result is false, so no student
            // matches, and otherwise only a student whose stuId equals the user's stuId counts.
            return AppGlobal.getInstance().getUserInfo() != null
                    && stuId == AppGlobal.getInstance().getUserInfo().stuId;
        }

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

        public int getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public int getRightQueNum() {
            return rightQueNum;
        }

        public void setRightQueNum(int rightQueNum) {
            this.rightQueNum = rightQueNum;
        }

        public int getWrongQueNum() {
            return wrongQueNum;
        }

        public void setWrongQueNum(int wrongQueNum) {
            this.wrongQueNum = wrongQueNum;
        }
    }
}
