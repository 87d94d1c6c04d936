/*
 * Maps each answer-state string to the score sent with it: only ANSWER_RIGHT is worth 100, the
 * other named states are worth 0, and UNKNOWN_ANSWER is worth -1.
 */
package com.garrora.xol.newclass.interact.coursegame.model;

import android.text.TextUtils;

public enum AnswerResult {

    UNKNOWN_ANSWER("",-1),
    NO_ANSWER("no_answer",0),
    ANSWER_RIGHT("answer_right",100),
    ANSWER_HALF("answer_half",0),
    ANSWER_ERROR("answer_error",0);;

    private final String desc;
    private final int i;

    public String getDesc() {
        return desc;
    }

    public int getI() {
        return i;
    }

    AnswerResult(String desc,int i) {
        this.desc = desc;
        this.i = i;
    }

    /**
     * Scans the constants in declaration order with a null-safe comparison; a null or unmatched
     * desc returns UNKNOWN_ANSWER.
     */
    public static AnswerResult getAnswerByDesc(String desc){
        for (AnswerResult answerResult : values()) {
            if (TextUtils.equals(desc,answerResult.desc)){
                return answerResult;
            }
        }
        return UNKNOWN_ANSWER;
    }
}
