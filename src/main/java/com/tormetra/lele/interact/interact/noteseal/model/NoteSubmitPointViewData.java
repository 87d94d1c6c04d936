package com.tormetra.lele.interact.interact.noteseal.model;

import java.util.List;

/** What the submit-success view shows after the student's own note is handed in. */
public class NoteSubmitPointViewData {
    /** 本次获得的积分 */
    private int pointNum;
    /** 已提交笔记的次数 */
    private int submitNum;
    /** 本次获得的成就 */
    private List<String> achievements;

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public int getSubmitNum() {
        return submitNum;
    }

    public void setSubmitNum(int submitNum) {
        this.submitNum = submitNum;
    }

    public List<String> getAchievements() {
        return achievements;
    }

    public void setAchievements(List<String> achievements) {
        this.achievements = achievements;
    }
}
