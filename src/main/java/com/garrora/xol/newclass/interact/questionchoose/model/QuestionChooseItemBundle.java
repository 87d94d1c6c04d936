package com.garrora.xol.newclass.interact.questionchoose.model;

/**
 * One option of the choice panel: its key ("A"), whether the learner picked it, whether its
 * submission is under way, and after judging "right" or "wrong" (null before).
 */
public class QuestionChooseItemBundle {
    public String item;
    public boolean isSelected;
    public boolean isLoading;
    public String isRightAnswer;

    @Override
    public String toString() {
        return "QuestionChooseItemBundle{item='" + item + "', isSelected=" + isSelected + ", isLoading=" + isLoading
                + ", isRightAnswer='" + isRightAnswer + "'}";
    }
}
