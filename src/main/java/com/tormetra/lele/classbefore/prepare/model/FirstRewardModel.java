/*
 * Serializable data of a first-time reward: its type, an increment, a total, and the student and
 * live ids.
 */
package com.tormetra.lele.classbefore.prepare.model;

import java.io.Serializable;

/**
 * <B>描述：</B>首次奖励数据<br>
 */
public class FirstRewardModel implements Serializable {
    public String excitationType;
    public int excitationIncrement;
    public int excitationTotal;
    public int stuId;
    public int liveId;
}
