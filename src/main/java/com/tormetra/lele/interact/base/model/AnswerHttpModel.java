/*
 * Serializable holder pairing an excitation tally with an answer outcome; both nested types are
 * plain public-field records with no logic, so any parsing or checking happens in callers.
 */
package com.tormetra.lele.interact.base.model;

import java.io.Serializable;

public class AnswerHttpModel implements Serializable {
    public ExcitationModel excitation;
    public AnswerModel answer;


    public static class ExcitationModel implements Serializable{


        public int excitationValue;//奖励激励值（无则无此字段）
        public int excitationRemain;//本周已获得激励值
        public int excitationTotal;//本周总激励值
        public String excitationType;
    }
    public static class AnswerModel implements Serializable {
        public int answerCount;//答题正确数量
        public String answerState;
    }
}
