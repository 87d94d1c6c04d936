/*
 * Holds one ranking update: its interaction, the sending student (0 when built from a rank
 * request) and the per-team records.
 */
package com.tormetra.lele.incentive.pkpanel.model;

import java.util.List;

public class IncentivePkData {
    public int studentId;
    /**
     * A cached update is drawn only if this matches the service's current interaction.
     */
    public String interactionId;
    public List<IncentivePkAnswerData> answerDataList;


    @Override
    public String toString() {
        return "IncentivePkData{" +
                "studentId=" + studentId +
                ", interactionId='" + interactionId + '\'' +
                ", answerDataList=" + answerDataList +
                '}';
    }
}
