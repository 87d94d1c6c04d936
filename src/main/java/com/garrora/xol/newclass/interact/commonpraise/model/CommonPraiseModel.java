package com.garrora.xol.newclass.interact.commonpraise.model;

import java.io.Serializable;
import java.util.List;

/**
 * The praise list a praise interaction's message carries (its praiseMap): the praised students, the class (tutor and
 * class name) and the action (how many are praised, the page shown). Serializable: CommonPraiseBundle hands it on in a
 * Bundle.
 */
public class CommonPraiseModel implements Serializable {
    private List<StuList> stuList;
    private ClassInfo classInfo;
    private Action action;

    public List<StuList> getStuList() {
        return stuList;
    }

    public void setStuList(List<StuList> stuList) {
        this.stuList = stuList;
    }

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    /** The message's classInfoDto. */
    public void setClass(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "CommonPraiseModel{stuList=" + stuList + ", classInfo=" + classInfo + ", action=" + action + '}';
    }

    /** One praised student. */
    public static class StuList implements Serializable {
        private String name;
        private String avatar;
        private String stuId;
        /** Praised for homework (the homework praise) rather than attendance or completion. */
        private boolean homeWork;
        /** The pinyin of the student's title (e.g. xueba), which picks the title picture. */
        private String totalWinPinYin;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public boolean isHomeWork() {
            return homeWork;
        }

        public void setHomeWork(boolean homeWork) {
            this.homeWork = homeWork;
        }

        public String getTotalWinPinYin() {
            return totalWinPinYin;
        }

        public void setTotalWinPinYin(String totalWinPinYin) {
            this.totalWinPinYin = totalWinPinYin;
        }

        @Override
        public String toString() {
            return "StuList{name='" + name + "', stuId='" + stuId + "', totalWinPinYin='" + totalWinPinYin + "'}";
        }
    }

    /** The class the praise is for. */
    public static class ClassInfo implements Serializable {
        private String className;
        private String tutorId;
        private String tutorName;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTutorId() {
            return tutorId;
        }

        public void setTutorId(String tutorId) {
            this.tutorId = tutorId;
        }

        public String getTutorName() {
            return tutorName;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        @Override
        public String toString() {
            return "ClassInfo{className='" + className + "', tutorName='" + tutorName + "'}";
        }
    }

    /** How many students the teacher praises and the page of them shown. */
    public class Action implements Serializable {
        private int total;
        private int currentPageId;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurrentPageId() {
            return currentPageId;
        }

        public void setCurrentPageId(int currentPageId) {
            this.currentPageId = currentPageId;
        }

        @Override
        public String toString() {
            return "Action{total=" + total + ", currentPageId=" + currentPageId + '}';
        }
    }
}
