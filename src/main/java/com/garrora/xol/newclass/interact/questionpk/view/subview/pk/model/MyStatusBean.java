package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * This student's side of a PK round: the interaction, the answer time it grants (seconds), the
 * time taken (seconds), the commit-all state and time (ms), the right answers or score, the
 * questions answered and the one being answered, and, after a recovery, the ms already passed.
 */
public class MyStatusBean {
    public String actId;
    public String actTempId;
    public String timerMode;
    public long answerTime;
    public long myAnswerTime;
    public boolean isMyCommitAll;
    public long myCommitAllTime;
    public int myCorrectNumOrScore;
    public int myCurrentAnswerPosition;
    public long revertHasPassedTime;
    public List<String> mMyAnwserNum = new ArrayList<>();

    /** Back to a round not yet begun (the interaction's ids stay). */
    public void resetStatus() {
        answerTime = 0;
        myAnswerTime = 0;
        isMyCommitAll = false;
        myCommitAllTime = 0;
        myCorrectNumOrScore = 0;
        myCurrentAnswerPosition = 0;
        revertHasPassedTime = 0;
        mMyAnwserNum.clear();
    }

    @Override
    public String toString() {
        return "MyStatusBean{actId='" + actId + "', actTempId='" + actTempId + "', timerMode='" + timerMode
                + "', answerTime=" + answerTime + ", myAnswerTime=" + myAnswerTime + ", isMyCommitAll=" + isMyCommitAll
                + ", myCommitAllTime=" + myCommitAllTime + ", myCorrectNumOrScore=" + myCorrectNumOrScore
                + ", myCurrentAnswerPosition=" + myCurrentAnswerPosition + ", revertHasPassedTime=" + revertHasPassedTime
                + ", mMyAnwserNum=" + mMyAnwserNum + '}';
    }
}
