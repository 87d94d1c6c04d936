/*
 * Serializable bean with private fields behind plain getters and setters for an activity's rank
 * type, action and list of RankModel entries. It shares these fields with AttendancePraiseBundle
 * but has no praise type, group list, volume or title.
 */
package com.tormetra.lele.interact.interact.pk.model;

import java.io.Serializable;
import java.util.List;

public class RankInfoModel implements Serializable {
    private String actId;
    private String rankType;
    private String action;
    private List<RankModel> rankData;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<RankModel> getRankData() {
        return rankData;
    }

    public void setRankData(List<RankModel> rankData) {
        this.rankData = rankData;
    }
}
