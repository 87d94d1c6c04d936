/*
 * Mutable holder for a group's name, rank and team flag, with teamFlag stored as an int. It is
 * distinct from the lib_base GroupInfo that MessageBoxSendMessageLogic reads.
 */
package com.tormetra.lele.seats.model;

public class GroupInfo {

    private String groupName;
    private int groupRank;
    private int teamFlag;

    /**
     * Leaves the name null and the rank and team flag at 0 until the setters run.
     */
    public GroupInfo() {
    }

    public GroupInfo(String groupName, int groupRank, int teamFlag) {
        this.groupName = groupName;
        this.groupRank = groupRank;
        this.teamFlag = teamFlag;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupRank() {
        return groupRank;
    }

    public void setGroupRank(int groupRank) {
        this.groupRank = groupRank;
    }

    public int getTeamFlag() {
        return teamFlag;
    }

    public void setTeamFlag(int teamFlag) {
        this.teamFlag = teamFlag;
    }
}
