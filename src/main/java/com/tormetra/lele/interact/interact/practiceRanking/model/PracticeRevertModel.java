package com.tormetra.lele.interact.interact.practiceRanking.model;

/** The last PRACTICE_PRAISE_RANK message, read back when the class is restored: its action and the rank it showed. */
public class PracticeRevertModel {
    private String action;
    private PracticeListModel rankData;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public PracticeListModel getRankData() {
        return rankData;
    }

    public void setRankData(PracticeListModel rankData) {
        this.rankData = rankData;
    }
}
