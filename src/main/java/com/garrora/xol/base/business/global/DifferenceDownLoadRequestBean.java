package com.garrora.xol.base.business.global;

import java.util.List;

/**
 * coursewareId and zipList start null; zipList is stored and returned as the caller's list.
 */
public class DifferenceDownLoadRequestBean {

    private String coursewareId;
    private List<ZipList> zipList;


    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }
    public String getCoursewareId() {
        return coursewareId;
    }

    public void setZipList(List<ZipList> zipList) {
        this.zipList = zipList;
    }
    public List<ZipList> getZipList() {
        return zipList;
    }

    @Override
    public String toString() {
        return "DifferenceDownLoadModel{" +
                "coursewareId='" + coursewareId + '\'' +
                ", zipList=" + zipList +
                '}';
    }

    public static class ZipList {
        private String id;
        /**
         * Version is text; string comparison puts "10" before "9", so ordering needs parsing.
         */
        private String version;
        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setVersion(String version) {
            this.version = version;
        }
        public String getVersion() {
            return version;
        }

        @Override
        public String toString() {
            // version is printed without quotes, unlike id.
            return "ZipList{" +
                    "id='" + id + '\'' +
                    ", version=" + version +
                    '}';
        }
    }
}
