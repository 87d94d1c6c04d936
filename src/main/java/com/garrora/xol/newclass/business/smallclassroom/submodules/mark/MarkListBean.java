/*
 * Holds the mark list that getMarkList parses from the response's data object: paging totals plus
 * a list of groups. Each group has a class status and a list of mark entries. It is a plain
 * container; its only logic is in the getters that return an empty string for a null classStatus.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.mark;

import java.io.Serializable;
import java.util.List;

public class MarkListBean implements Serializable {

    /**
     * Paging totals are stored as sent; nothing here checks them against the list size.
     */
    private int totalPage;
    private int pageSize;
    private int totalCount;
    /**
     * The getter returns this list as stored, so it may be null and callers must allow for that.
     */
    private List<studentLearningMarkByVideoIdList> studentLearningMarkByVideoIdList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<studentLearningMarkByVideoIdList> getStudentLearningMarkByVideoIdList() {
        return studentLearningMarkByVideoIdList;
    }

    /**
     * The parameter type is spelled MarkListBean.studentLearningMarkByVideoIdList because the
     * nested class shares its name with the field.
     */
    public void setStudentLearningMarkByVideoIdList(List<MarkListBean.studentLearningMarkByVideoIdList> studentLearningMarkByVideoIdList) {
        this.studentLearningMarkByVideoIdList = studentLearningMarkByVideoIdList;
    }

    /**
     * One group of marks with its own classStatus; the lower-case name is used as it stands.
     */
    public static class studentLearningMarkByVideoIdList {

        private String classStatus;
        private List<StudentLearningMarkDTOSBean> studentLearningMarkDTOS;

        public String getClassStatus() {
            // A null status comes back as an empty string, so callers can use equals or isEmpty on
            // it without a null check.
            return classStatus == null ? "" : classStatus;
        }

        public void setClassStatus(String classStatus) {
            this.classStatus = classStatus;
        }

        public List<StudentLearningMarkDTOSBean> getStudentLearningMarkDTOS() {
            return studentLearningMarkDTOS;
        }

        public void setStudentLearningMarkDTOS(List<StudentLearningMarkDTOSBean> studentLearningMarkDTOS) {
            this.studentLearningMarkDTOS = studentLearningMarkDTOS;
        }

    }

    /**
     * One mark entry; every value is kept exactly as received, with no conversion or validation.
     */
    public static class StudentLearningMarkDTOSBean {

        /**
         * Two identifiers of different types are kept, numId as an int and id as a String.
         */
        private int numId;
        private String id;
        private String paperId;
        private int paperPage;
        private String coursewareId;
        private int coursewarePage;
        private int markType;
        private String markTypeName;
        /**
         * These four long values and offsetTime are stored unchanged; this class neither relates
         * the calculated values to the raw ones nor sets their unit.
         */
        private long markTime;
        private long markRealTime;
        private long calculatedMarkTime;
        private long calculatedMarkRealTime;
        /**
         * Kept as a plain string; it is neither checked nor loaded here.
         */
        private String coursewareScreenshotUrl;
        private long offsetTime;
        private String classStatus;

        public int getNumId() {
            return numId;
        }

        public void setNumId(int numId) {
            this.numId = numId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPaperId() {
            return paperId;
        }

        public void setPaperId(String paperId) {
            this.paperId = paperId;
        }

        public int getPaperPage() {
            return paperPage;
        }

        public void setPaperPage(int paperPage) {
            this.paperPage = paperPage;
        }

        public String getCoursewareId() {
            return coursewareId;
        }

        public void setCoursewareId(String coursewareId) {
            this.coursewareId = coursewareId;
        }

        public int getCoursewarePage() {
            return coursewarePage;
        }

        public void setCoursewarePage(int coursewarePage) {
            this.coursewarePage = coursewarePage;
        }

        public int getMarkType() {
            return markType;
        }

        public void setMarkType(int markType) {
            this.markType = markType;
        }

        public String getMarkTypeName() {
            return markTypeName;
        }

        public void setMarkTypeName(String markTypeName) {
            this.markTypeName = markTypeName;
        }

        public long getMarkTime() {
            return markTime;
        }

        public void setMarkTime(long markTime) {
            this.markTime = markTime;
        }

        public long getMarkRealTime() {
            return markRealTime;
        }

        public void setMarkRealTime(long markRealTime) {
            this.markRealTime = markRealTime;
        }

        public long getCalculatedMarkTime() {
            return calculatedMarkTime;
        }

        public void setCalculatedMarkTime(long calculatedMarkTime) {
            this.calculatedMarkTime = calculatedMarkTime;
        }

        public long getCalculatedMarkRealTime() {
            return calculatedMarkRealTime;
        }

        public void setCalculatedMarkRealTime(long calculatedMarkRealTime) {
            this.calculatedMarkRealTime = calculatedMarkRealTime;
        }

        public String getCoursewareScreenshotUrl() {
            return coursewareScreenshotUrl;
        }

        public void setCoursewareScreenshotUrl(String coursewareScreenshotUrl) {
            this.coursewareScreenshotUrl = coursewareScreenshotUrl;
        }

        public String getClassStatus() {
            // Follows the same null-to-empty rule as the group's getClassStatus, so an entry
            // without a status reads as empty text.
            return classStatus == null?"":classStatus;
        }

        public void setClassStatus(String classStatus) {
            this.classStatus = classStatus;
        }
    }
}
