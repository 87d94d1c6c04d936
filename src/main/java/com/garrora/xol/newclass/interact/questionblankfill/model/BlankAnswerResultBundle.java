package com.garrora.xol.newclass.interact.questionblankfill.model;

import android.text.TextUtils;

/**
 * The result of one blank: the right answer and the student's answer (each the blank's pieces joined), and
 * whether they match.
 */
public class BlankAnswerResultBundle {
    public String mRightAnswer;
    public String mAnswer;
    public boolean isRight;

    /**
     * The blank is right when the student's answer is exactly the right one (case-sensitive, as JudgeLogic judges a
     * blank question).
     */
    public void judgeBlank() {
        isRight = TextUtils.equals(mRightAnswer == null ? "" : mRightAnswer, mAnswer == null ? "" : mAnswer);
    }
}
