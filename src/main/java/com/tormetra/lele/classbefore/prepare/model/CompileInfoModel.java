/*
 * Serializable bean holding the student's avatar, nickname flag and avatar review state.
 * CourseReadyDataUtil.getUserInfoResult reads it to decide which profile items are still missing.
 * Every field is a string, including the flags, which are compared against "1".
 */
package com.tormetra.lele.classbefore.prepare.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * <B>描述：</B>上课标准准备数据<br>
 */
public class CompileInfoModel implements Serializable {

    /**
     * 头像完全地址 用来显示
     */
    private String avatar;
    /**
     * 是否是默认昵称
     */
    private String defaultStuName;
    /**
     * 昵称
     */
    private String stuName;

    /**
     * 头像审批信息
     */
    private String avatarReviewStatus;
    /**
     * 头像审批信息当前头像
     */
    private String currentAvatar;
    /**
     * 头像审批信息待审核头像图片地址
     */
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

    /**
     * A status of "1" makes getUserInfoResult treat the avatar as present even when the avatar
     * field is empty.
     */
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

    /**
     * defaultStuName 不为 "1" 时视为默认昵称
     */
    public boolean isDefaultNickname(){
        // Worked cases: null or "" gives true, "0" gives true, and only the exact string "1" gives
        // false. getUserInfoResult negates this result into hasNickName.
        return TextUtils.isEmpty(defaultStuName) || !"1".equals(defaultStuName);
    }

    @Override
    public String toString() {
        // Lists every field, and a null field prints as "null".
        return "CompileInfoModel{" +
                "avatar='" + avatar + '\'' +
                ", defaultStuName='" + defaultStuName + '\'' +
                ", stuName='" + stuName + '\'' +
                ", avatarReviewStatus='" + avatarReviewStatus + '\'' +
                ", currentAvatar='" + currentAvatar + '\'' +
                ", reviewAvatar='" + reviewAvatar + '\'' +
                '}';
    }
}
