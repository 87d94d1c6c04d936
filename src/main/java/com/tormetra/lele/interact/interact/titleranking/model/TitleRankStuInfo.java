package com.tormetra.lele.interact.interact.titleranking.model;

import java.io.Serializable;

/** One student of the title rank: who it is and the title (by its pinyin key) the student holds. */
public class TitleRankStuInfo implements Serializable {
    private int stuId;
    private String stuName;
    private String avatar;
    private String totalWinPinYin;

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
}
