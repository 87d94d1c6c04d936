package com.tormetra.lele.incentive.teamtask.model;

import java.util.List;

/**
 * One group's team task: the task's total points, the group's points and rate, and the task's boxes.
 */
public class TeamRequestTaskListData {
    public int groupId;
    /** 团队任务总积分 */
    public int totalCoin;
    /** 小组已得积分 */
    public int groupCoin;
    /** 小组完成进度 (0..1) */
    public float groupRate;
    public List<TeamBoxProgressData> boxList;
}
