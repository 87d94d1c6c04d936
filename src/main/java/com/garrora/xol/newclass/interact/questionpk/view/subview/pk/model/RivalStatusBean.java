package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model;

import java.util.List;

/**
 * The rival's side of a PK round: name and avatar, the right answers or score, the questions the
 * rival has finished and the position reached, and whether (and when, ms) the rival committed all.
 */
public class RivalStatusBean {
    public String rivalName;
    public String rivalAvatar;
    public int rivalCorrectNumOrScore;
    public int rivalCurrentPosition;
    public List<String> rivalFinishQueList;
    public boolean isRivalCommitAll;
    public long rivalCommitAllTime;

    /** Back to a round not yet begun (the rival's name and avatar stay). */
    public void resetStatus() {
        rivalCorrectNumOrScore = 0;
        rivalCurrentPosition = 0;
        if (rivalFinishQueList != null) {
            rivalFinishQueList.clear();
        }
        isRivalCommitAll = false;
        rivalCommitAllTime = 0;
    }

    @Override
    public String toString() {
        return "RivalStatusBean{rivalName='" + rivalName + "', rivalAvatar='" + rivalAvatar
                + "', rivalCorrectNumOrScore=" + rivalCorrectNumOrScore + ", rivalCurrentPosition=" + rivalCurrentPosition
                + ", rivalFinishQueList=" + rivalFinishQueList + ", isRivalCommitAll=" + isRivalCommitAll
                + ", rivalCommitAllTime=" + rivalCommitAllTime + '}';
    }
}
