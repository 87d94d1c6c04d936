/*
 * Plain bean for a group ranking update. It holds a timestamp, the actId, topListId and bigGroupId
 * strings, and a list of per-group rank entries, all exposed through getters and setters so a JSON
 * mapper or a caller can fill it. The outer bigGroupId is a String while each entry's bigGroupId
 * is an int, so comparing the two needs a conversion.
 */
package com.tormetra.lele.seats.model;

import java.util.List;

public class SeatUpdateGroupInfoBean {
    /**
     * A primitive long, so a missing value reads as 0 rather than null.
     */
    private long timestamp;
    private String actId;
    private String topListId;
    private String bigGroupId;
    /**
     * Null until set. The getter returns this same list instance rather than a copy, so changes a
     * caller makes to it show up here.
     */
    private List<BigGroupGeneralRankBean> bigGroupGeneralRank;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getTopListId() {
        return topListId;
    }

    public void setTopListId(String topListId) {
        this.topListId = topListId;
    }

    public String getBigGroupId() {
        return bigGroupId;
    }

    public void setBigGroupId(String bigGroupId) {
        this.bigGroupId = bigGroupId;
    }

    public List<BigGroupGeneralRankBean> getBigGroupGeneralRank() {
        return bigGroupGeneralRank;
    }

    public void setBigGroupGeneralRank(List<BigGroupGeneralRankBean> bigGroupGeneralRank) {
        this.bigGroupGeneralRank = bigGroupGeneralRank;
    }

    /**
     * One group's standing in the ranking, including its score, medal count, rank and a rankChange
     * string.
     */
    public static class BigGroupGeneralRankBean {

        /**
         * Unset int fields read as 0, so a missing groupRank cannot be told apart from an explicit
         * 0, while unset strings read as null.
         */
        private int bigGroupId;
        private int groupId;
        private String groupName;
        private int teamFlag;
        private String token;
        private double score;
        private int groupMedalCount;
        private int groupRank;
        private String rankChange;

        public int getBigGroupId() {
            return bigGroupId;
        }

        public void setBigGroupId(int bigGroupId) {
            this.bigGroupId = bigGroupId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getTeamFlag() {
            return teamFlag;
        }

        public void setTeamFlag(int teamFlag) {
            this.teamFlag = teamFlag;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getGroupMedalCount() {
            return groupMedalCount;
        }

        public void setGroupMedalCount(int groupMedalCount) {
            this.groupMedalCount = groupMedalCount;
        }

        public int getGroupRank() {
            return groupRank;
        }

        public void setGroupRank(int groupRank) {
            this.groupRank = groupRank;
        }

        public String getRankChange() {
            return rankChange;
        }

        public void setRankChange(String rankChange) {
            this.rankChange = rankChange;
        }
    }
}
