/*
 * Holds the personal and group results that TeamPkSettleAccountFinishView renders in its two
 * panels.
 */
package com.tormetra.lele.incentive.teamaward.model;

public class TeamPkSettleAccountFinishData {
    public int answerQuestionNum ;

    public int groupBankPoint ;

    public int answerAcquirePoint ;

    public int groupRank ;

    public int studentId ;

    public boolean received;

}
