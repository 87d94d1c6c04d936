/*
 * Serializable result of a PK answer round: the right count, server points, question count and
 * answer type, plus one AnswerParse per question.
 */
package com.tormetra.lele.interact.interact.pk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 答案结果对象,pk赛公用
 */
public class AnswerResultModel implements Serializable {
    public int answerType;
    /**
     * 实际做对的题目数量
     */
    public int rightQueNum;
    /**
     * 服务端给出的积分
     */
    public int point;
    public int queNum;
    /**
     * Starts as an empty list, so it is non-null unless replaced.
     */
    public List<AnswerParse> queState = new ArrayList<>();

    public static class AnswerResult implements Serializable {
        /**
         * 做对的题目数量
         */
        public int rightNum;
        public int countNum;
        public int point;

        @Override
        public String toString() {
            return "AnswerResult{" +
                    "rightNum=" + rightNum +
                    ", countNum=" + countNum +
                    ", point=" + point +
                    '}';
        }
    }

    public static class AnswerParse implements Serializable {
        public int index;
        public String queId;
        public String state;
        public String analysis;

        /**
         * Any state other than "BLANK", including null, counts as answered.
         */
        public boolean isAnswered() {
            return !"BLANK".equals(state);
        }

        /**
         * Only the exact string "RIGHT" counts, so a null state is not right.
         */
        public boolean isRight() {
            return "RIGHT".equals(state);
        }
    }
}
