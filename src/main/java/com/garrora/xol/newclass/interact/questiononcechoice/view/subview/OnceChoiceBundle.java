package com.garrora.xol.newclass.interact.questiononcechoice.view.subview;

/**
 * One option of the once-choice panel: its key ("A"), whether the learner picked it, whether its
 * submission is under way, and after judging "right" or "wrong" (null before).
 */
public class OnceChoiceBundle {
    public String item;
    public boolean isSelected;
    public boolean isLoading;
    public String isRightAnswer;

    @Override
    public String toString() {
        return "OnceChoiceBundle{item='" + item + "', isSelected=" + isSelected + ", isLoading=" + isLoading
                + ", isRightAnswer='" + isRightAnswer + "'}";
    }
}
