package com.tormetra.lele.interact.interact.noteseal.model;

import java.io.Serializable;
import java.util.List;

/**
 * One note of the note-seal (课堂笔记集章) interaction: the student who handed it in, the note images,
 * the teacher's marked images and the stamps it earned. Parsed from the notes lists and from the
 * IDENTIFY messages (stuInfo / noteInfo).
 */
public class NoteSealData implements Serializable {
    /** 小组编号 */
    private int groupId;
    /** 学生编号 */
    private int stuId;
    /** 学生名字 */
    private String stuName;
    /** 学生头像 */
    private String avatar;
    /** 称号的拼音, picks the title badge */
    private String totalWinPinYin;
    /** 互动编号 */
    private String actId;
    /** 上传时间, shown as text */
    private String uploadTime;
    /** 缩略图, shown while the note images load */
    private String preloadImg;
    /** 学生上传的笔记图片 */
    private List<String> answerImgs;
    /** 老师批阅后的图片 */
    private List<String> replyImgs;
    /** 获得的印章/成就标签 */
    private List<String> achievements;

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

    public String getTotalWinPinYin() {
        return totalWinPinYin;
    }

    public void setTotalWinPinYin(String totalWinPinYin) {
        this.totalWinPinYin = totalWinPinYin;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getPreloadImg() {
        return preloadImg;
    }

    public void setPreloadImg(String preloadImg) {
        this.preloadImg = preloadImg;
    }

    public List<String> getAnswerImgs() {
        return answerImgs;
    }

    public void setAnswerImgs(List<String> answerImgs) {
        this.answerImgs = answerImgs;
    }

    public List<String> getReplyImgs() {
        return replyImgs;
    }

    public void setReplyImgs(List<String> replyImgs) {
        this.replyImgs = replyImgs;
    }

    public List<String> getAchievements() {
        return achievements;
    }

    public void setAchievements(List<String> achievements) {
        this.achievements = achievements;
    }
}
