package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model;

import java.util.List;

/** One group on the segment (stage) ranking: its flag, medals, rank, score and members. */
public class SegmentBundle {
    public int groupId;
    public String groupName;
    /** The group's flag colour, counted from 1. */
    public int groupFlag;
    public int groupMedalCount;
    public int groupRank;
    public int score;
    public List<StudentInfoDtoBundle> groupMembers;
}
