package com.tormetra.lele.incentive.teamtask.model;

/**
 * One group in the team point ranking: its id, name, points, rank (0 = first) and whether it is the student's
 * own group.
 */
public class TeamPointRankingData {
    public int teamId;
    public String teamName;
    public int teamPointNum;
    public int teamRanking;
    public boolean isMineTeam;
}
