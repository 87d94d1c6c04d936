package com.tormetra.lele.interact.interact.pk.model;

import java.io.Serializable;
import java.util.List;

/** One group of the praise board's START message ("groupList"): the group and its students. */
public class AttendancePraiseModel implements Serializable {
    public int groupId;
    public String groupName;
    public String groupIcon;
    public int groupCoin;
    public List<RankModel.Stu> studentList;
}
