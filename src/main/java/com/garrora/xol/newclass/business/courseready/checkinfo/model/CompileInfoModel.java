/*
 * Holds a student's profile fields as mapped from a JSON response by Gson in CompileInfoLogic. It
 * has plain getters and setters, a toString for logging, and is Serializable; only
 * isDefaultNickname interprets a field.
 */
package com.garrora.xol.newclass.business.courseready.checkinfo.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CompileInfoModel implements Serializable {
    /**
     * All six fields are strings filled only by the setters or by Gson reflection, so any key
     * absent from the JSON leaves its field null.
     */
    private String avatar;
    private String defaultStuName;
    private String stuName;
    private String avatarReviewStatus;
    private String currentAvatar;
    private String reviewAvatar;


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDefaultStuName() {
        return defaultStuName;
    }

    public void setDefaultStuName(String defaultStuName) {
        this.defaultStuName = defaultStuName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getAvatarReviewStatus() {
        return avatarReviewStatus;
    }

    public void setAvatarReviewStatus(String avatarReviewStatus) {
        this.avatarReviewStatus = avatarReviewStatus;
    }

    public String getCurrentAvatar() {
        return currentAvatar;
    }

    public void setCurrentAvatar(String currentAvatar) {
        this.currentAvatar = currentAvatar;
    }

    public String getReviewAvatar() {
        return reviewAvatar;
    }

    public void setReviewAvatar(String reviewAvatar) {
        this.reviewAvatar = reviewAvatar;
    }

    @Override
    public String toString() {
        return "CompileInfoModel{" +
                "avatar='" + avatar + '\'' +
                ", defaultStuName='" + defaultStuName + '\'' +
                ", stuName='" + stuName + '\'' +
                ", avatarReviewStatus='" + avatarReviewStatus + '\'' +
                ", currentAvatar='" + currentAvatar + '\'' +
                ", reviewAvatar='" + reviewAvatar + '\'' +
                '}';
    }

    /**
     * Returns true whenever defaultStuName is null, empty or any value other than "1"; for example
     * "1" gives false, while "0" or null gives true.
     */
    public boolean isDefaultNickname() {
        return TextUtils.isEmpty(defaultStuName) || !"1".equals(defaultStuName);
    }
}
