package com.tormetra.lele.incentive.teamtask.model;

import java.util.List;

/**
 * The team point ranking as the server answers it: every group with its points.
 */
public class TeamRequestPointRankListData {
    public List<TeamPointRankingData> groupList;
}
