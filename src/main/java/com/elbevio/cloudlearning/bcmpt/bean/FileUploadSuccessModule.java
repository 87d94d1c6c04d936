/*
 * Serializable record of one uploaded file: its local and remote URLs, the file and business
 * types, and string ids that tie it to an area, student, class, course and level. It also keeps a
 * business code, an image source status, the upload's policy and aliyunRequestId. Every field is a
 * String that stays null until its setter runs. The getters and setters only store and return
 * values, and nothing validates a field or derives one from another.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** An uploaded file: where it was on the device, where it is now and what it belongs to. */
public class FileUploadSuccessModule implements Serializable {
    /**
     * localURL and remoteURL sit side by side, so a holder of this object can map a device path to
     * where the file went.
     */
    private String localURL;
    private String remoteURL;
    private String fileType;
    private String businessType;
    private String areaCode;
    private String studentId;
    private String classId;
    private String courseId;
    private String courseLevelId;
    /**
     * businessCode is a separate field from businessType, and neither is checked against the
     * other.
     */
    private String businessCode;
    /**
     * imgSourceStatus is kept as a String, not a number, so any comparison is a string comparison.
     */
    private String imgSourceStatus;
    /**
     * policy is stored as a raw String, and nothing here parses or checks it.
     */
    private String policy;
    private String aliyunRequestId;

    public String getLocalURL() {
        return localURL;
    }

    public void setLocalURL(String localURL) {
        this.localURL = localURL;
    }

    public String getRemoteURL() {
        return remoteURL;
    }

    public void setRemoteURL(String remoteURL) {
        this.remoteURL = remoteURL;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseLevelId() {
        return courseLevelId;
    }

    public void setCourseLevelId(String courseLevelId) {
        this.courseLevelId = courseLevelId;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getImgSourceStatus() {
        return imgSourceStatus;
    }

    public void setImgSourceStatus(String imgSourceStatus) {
        this.imgSourceStatus = imgSourceStatus;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getAliyunRequestId() {
        return aliyunRequestId;
    }

    public void setAliyunRequestId(String aliyunRequestId) {
        this.aliyunRequestId = aliyunRequestId;
    }
}
