package com.tormetra.lele.interact.interact.workswall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the works wall (作业墙) with the students whose works it shows. A student with role
 * "stu" may take the place of a robot member (replaceRobotId).
 */
public class WorksWallGroupData {
    private int groupId;
    private List<WorksWallStudent> studentList = new ArrayList<>();

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<WorksWallStudent> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<WorksWallStudent> studentList) {
        this.studentList = studentList;
    }

    /** Index of the student with this id in the group, or -1. */
    public int containsWorkStudent(int stuId) {
        if (studentList != null) {
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i) != null && studentList.get(i).getStuId() == stuId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Appends the student to the group. */
    public void addWorkStudent(WorksWallStudent student) {
        if (studentList == null) {
            studentList = new ArrayList<>();
        }
        studentList.add(student);
    }

    /** Gives the member with the student's id the student's new answer; false when no member has that id. */
    public boolean updateWorkStudent(WorksWallStudent student) {
        int index = containsWorkStudent(student.getStuId());
        if (index < 0) {
            return false;
        }
        studentList.get(index).setAnswer(student.getAnswer());
        return true;
    }

    /** Puts the student in the place of the robot member robotId; false when the group has no such robot. */
    public boolean replaceWorkStudent(int robotId, WorksWallStudent student) {
        int index = containsWorkStudent(robotId);
        if (index < 0) {
            return false;
        }
        studentList.set(index, student);
        return true;
    }

    /** One member of a group and the work (answer picture urls) handed in. */
    public static class WorksWallStudent {
        private int groupId;
        private int stuId;
        private String stuName;
        private String avatar;
        private String totalWinTitle;
        private String totalWinPinYin;
        private String stuRole;
        private int replaceRobotId;
        private List<String> answer;
        private boolean like;
        private int likeNum;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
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

        public String getStuRole() {
            return stuRole;
        }

        public void setStuRole(String stuRole) {
            this.stuRole = stuRole;
        }

        public int getReplaceRobotId() {
            return replaceRobotId;
        }

        public void setReplaceRobotId(int replaceRobotId) {
            this.replaceRobotId = replaceRobotId;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        @Override
        public String toString() {
            return "WorksWallStudent{groupId=" + groupId + ", stuId=" + stuId + ", stuName='" + stuName
                    + "', stuRole='" + stuRole + "', replaceRobotId=" + replaceRobotId + ", answer=" + answer
                    + ", like=" + like + ", likeNum=" + likeNum + '}';
        }
    }
}
