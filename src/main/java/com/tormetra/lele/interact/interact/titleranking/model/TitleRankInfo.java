/*
 * Serializable holder for one title ranking result: a praise value, its display text and the
 * students to show. TitleRankingView uses the display text as the board heading and the student
 * list for its rows.
 */
package com.tormetra.lele.interact.interact.titleranking.model;

import java.io.Serializable;
import java.util.List;

public class TitleRankInfo implements Serializable {
    private String currentPraise;
    private String currentPraiseStr;
    /**
     * May be null or empty, and TitleRankingView then shows no rows.
     */
    private List<TitleRankStuInfo> studentList;

    public String getCurrentPraise() {
        return this.currentPraise;
    }

    public void setCurrentPraise(String currentPraise) {
        this.currentPraise = currentPraise;
    }

    public String getCurrentPraiseStr() {
        return this.currentPraiseStr;
    }

    public void setCurrentPraiseStr(String currentPraiseStr) {
        this.currentPraiseStr = currentPraiseStr;
    }

    public List<TitleRankStuInfo> getStudentList() {
        return this.studentList;
    }

    public void setStudentList(List<TitleRankStuInfo> studentList) {
        this.studentList = studentList;
    }

    @Override
    public String toString() {
        return "TitleRankInfo{currentPraise='" + this.currentPraise + "', currentPraiseStr='" + this.currentPraiseStr + "', studentList=" + this.studentList + '}';
    }
}
