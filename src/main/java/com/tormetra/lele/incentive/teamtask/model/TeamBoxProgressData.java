package com.tormetra.lele.incentive.teamtask.model;

import com.tormetra.lele.lib_base.model.incentive.TeamPraiseReceiveBoxData;

import java.util.List;

/**
 * One treasure box of the team task (its name, description, the points and progress that unlock it and the
 * awards inside), and the team's own points and progress towards the boxes.
 */
public class TeamBoxProgressData {
    /** 宝箱名称 */
    public String boxName;
    /** 宝箱描述 */
    public String desc;
    /** 解锁宝箱所需积分 */
    public int currentProgressPoint;
    /** 解锁宝箱所需进度 (0..1) */
    public float currentProgress;
    /** 宝箱里的奖励 */
    public List<TeamPraiseReceiveBoxData> imgList;
    /** 小组当前积分 */
    public int teamPoint;
    /** 小组当前进度 (0..1) */
    public float teamProgress;
}
