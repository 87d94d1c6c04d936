/*
 * Holds one student's ranking entry for the pre-class assessment cards: identity, avatar, win
 * title and its pinyin key, answer time, correct and total question counts, an accuracy string and
 * a rank position. The card views read it through the getters, and getUseTime derives the time
 * value they display.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment.model;

import java.io.Serializable;

public class UserRankInfoBean implements Serializable {
    private int stuId;
    private String stuName;
    private String avatar;
    private String totalWinTitle;
    private String totalWinPinYin;
    /**
     * Raw answer time; the cards display it through getUseTime, which scales it by 1000.
     */
    private int answerTime;
    private int rightQueNum;
    private int totalQueCount;
    /**
     * Kept as text, so the cards show it exactly as given; an empty value also hides the accuracy
     * icon in AbsPreClassUserCard.
     */
    private String rightRate;
    /**
     * One-based rank: order 1 selects the first badge and changes the spacer heights in the card
     * views.
     */
    private int order;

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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getTotalQueCount() {
        return totalQueCount;
    }

    public void setTotalQueCount(int totalQueCount) {
        this.totalQueCount = totalQueCount;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    /**
     * Multiplies answerTime by 1000, e.g. 45 gives 45000; the 1000L literal makes the product
     * long, so large times cannot overflow int.
     */
    public long getUseTime() {
        return answerTime * 1000L;
    }
}
