package com.garrora.xol.newclass.interact.ui.question.view.bundle;

/**
 * A child question of a compound question: filed under its parent's queId, with the score the
 * child got (-1 while it is not answered) and the real score its answer earned.
 */
public class ChildQuestionBundle extends BaseQuestionBundle {
    public String parentQueId;
    public int score = -1;
    public int realScore;
}
