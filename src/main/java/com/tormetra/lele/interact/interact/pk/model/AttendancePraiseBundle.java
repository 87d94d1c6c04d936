/*
 * Serializable holder grouping an activity's praise type, rank entries and group list;
 * defaultVolume starts at 0 and title at an empty string.
 */
package com.tormetra.lele.interact.interact.pk.model;

import java.io.Serializable;
import java.util.List;

public class AttendancePraiseBundle implements Serializable {
    public String actId;
    public PraiseType praiseType;
    public String rankType;
    public String action;
    public List<RankModel> rankData;
    public List<AttendancePraiseModel> groupList;
    public int defaultVolume = 0;
    public String title="";
}
