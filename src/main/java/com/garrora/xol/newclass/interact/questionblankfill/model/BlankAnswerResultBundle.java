package com.garrora.xol.newclass.interact.questionblankfill.model;

/**
 * One blank of a fill-in question after the answer: the right answer, the learner's answer (each
 * the blank's parts joined) and whether they match.
 */
public class BlankAnswerResultBundle {
    public String mRightAnswer;
    public String mAnswer;
    public boolean isRight;

    /** The blank is right when the learner's answer is the right answer, spaces around it aside. */
    public void judgeBlank() {
        isRight = mRightAnswer != null && mAnswer != null && mRightAnswer.trim().equals(mAnswer.trim());
    }
}
