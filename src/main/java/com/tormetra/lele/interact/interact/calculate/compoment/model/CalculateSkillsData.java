/*
 * Per-student result record with plain getters and setters and no validation or derived values.
 * Lists of it arrive as CalculateRankData.stuList, and CalculateClassRankView cuts them into rows
 * of up to five for its adapter. It implements Serializable without declaring serialVersionUID, so
 * Java computes one from the class structure. Changing its fields or methods changes that value,
 * and instances serialized before the change can then no longer be read back.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.model;

import java.io.Serializable;

public class CalculateSkillsData implements Serializable {
    private int stuId;
    private String stuName;
    private String avatar;
    /**
     * Stored as given; nothing here checks it against the record's position in any list.
     */
    private int order;
    private int rightQueNum;
    private int totalQueCount;
    /**
     * Kept as text beside the two counts, and no code here recomputes it when rightQueNum or
     * totalQueCount change, so callers set all three.
     */
    private String rightRate;
    private long answerTime;


    private  String totalWinTitle;
    private  String totalWinPinYin;
    private  int  curriculumNo;


    /**
     * star and starTitle are set independently; nothing in this class keeps the title in step with
     * the number.
     */
    private int star;
    private  String starTitle;

    private int   progressive;
    private int   answerStreak;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRightQueNum() {
        return rightQueNum;
    }

    public void setRightQueNum(int rightQueNum) {
        this.rightQueNum = rightQueNum;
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

    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getStarTitle() {
        return starTitle;
    }

    public void setStarTitle(String starTitle) {
        this.starTitle = starTitle;
    }

    public int getProgressive() {
        return progressive;
    }

    public void setProgressive(int progressive) {
        this.progressive = progressive;
    }

    public int getAnswerStreak() {
        return answerStreak;
    }

    public void setAnswerStreak(int answerStreak) {
        this.answerStreak = answerStreak;
    }

    public int getCurriculumNo() {
        return curriculumNo;
    }

    public void setCurriculumNo(int curriculumNo) {
        this.curriculumNo = curriculumNo;
    }

    /**
     * Prints every field and wraps String fields in single quotes, so a null one prints as 'null'
     * and looks the same as the text null.
     */
    @Override
    public String toString() {
        return "CalculateSkillsData{" +
                "stuId=" + stuId +
                ", stuName='" + stuName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", order=" + order +
                ", rightQueNum=" + rightQueNum +
                ", totalQueCount=" + totalQueCount +
                ", rightRate='" + rightRate + '\'' +
                ", answerTime=" + answerTime +
                ", totalWinTitle='" + totalWinTitle + '\'' +
                ", totalWinPinYin='" + totalWinPinYin + '\'' +
                ", curriculumNo=" + curriculumNo +
                ", star=" + star +
                ", starTitle='" + starTitle + '\'' +
                ", progressive=" + progressive +
                ", answerStreak=" + answerStreak +
                '}';
    }
}
