/*
 * Plain data holder that describes the feedback for one answer. It pairs a teacher-side statistics
 * pattern with a result category, an action label and whether energy or beans were won.
 */
package com.garrora.xol.newclass.newclassroom.incentive;

public class AnswerFeedbackBundle {
    /*******************************教师端答题统计类型*******************************/
    public enum AnswerPatternType {
        /**
         * Selects which group of AnswerPatternResultType values applies, e.g. the right/wrong
         * pattern with RIGHT, HALF_RIGHT or WRONG.
         */
        ANSWER_PATTERN_TYPE_RIGHT_WRONG,
        ANSWER_PATTERN_TYPE_RIGHT_JOIN,
        ANSWER_PATTERN_TYPE_AUDIO,
    }

    public enum AnswerPatternResultType {
        ANSWER_PATTERN_RESULT_TYPE_JOIN,
        ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN,
        ANSWER_PATTERN_RESULT_TYPE_RIGHT,
        ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT,
        ANSWER_PATTERN_RESULT_TYPE_WRONG,
        ANSWER_PATTERN_RESULT_TYPE_EXCELLENT,
        ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD,
        ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD,
    }

    /*******************************学生端答题奖励类型*******************************/
    public AnswerPatternType       answerPatternType;
    /**
     * Both enum fields start as null until they are assigned.
     */
    public AnswerPatternResultType answerPatternResultType;
    public String                  actionType;//优秀感谢，暗号，感谢词
    public boolean                 winEnergy;//赢取能量或学豆
}
