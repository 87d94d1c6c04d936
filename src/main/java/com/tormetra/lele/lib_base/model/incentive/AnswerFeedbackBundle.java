/*
 * Holds the feedback for one answer in four public fields: the result category, the reply layout
 * to show, whether beans are awarded, and an action tag. The two enum fields stay null and
 * winEnergy stays false until assigned.
 */
package com.tormetra.lele.lib_base.model.incentive;

public class AnswerFeedbackBundle {
    public AnswerPatternResultType answerPatternResultType;  // 当前回答正确与否
    public AnswerPatternType answerPatternType;              // 当前需要回答界面类型
    public boolean winEnergy;                               // 是否获取学豆
    public String actionType;                               // 互动行为标识


    /**
     * Covers participation outcomes, right, half right and wrong outcomes, and three graded levels
     * from excellent down to not good.
     */
    public enum AnswerPatternResultType {
        ANSWER_PATTERN_RESULT_TYPE_JOIN,
        ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN,
        ANSWER_PATTERN_RESULT_TYPE_RIGHT,
        ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT,
        ANSWER_PATTERN_RESULT_TYPE_WRONG,
        ANSWER_PATTERN_RESULT_TYPE_EXCELLENT,
        ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD,
        ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD
    }

    public enum AnswerPatternType {
        ANSWER_PATTERN_TYPE_RIGHT_WRONG,    //答对答错型反馈(出应答)
        ANSWER_PATTERN_TYPE_RIGHT_JOIN,      //没有答对还答错，仅反馈结果，不出应答
        ANSWER_PATTERN_TYPE_AUDIO //音频练习，不出应答（说得好棒，再试一次，真厉害）
    }
}
