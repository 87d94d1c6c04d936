package com.garrora.xol.newclass.interact.questionchoose.model;

import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.tormetra.lele.lib_base.business.global.StemModel;

import java.io.Serializable;
import java.util.List;

/**
 * A choice question as the template gives it (ChoiceQuestionGetLogic builds it): its options, the right keys
 * (the template's comma-separated answer, split), and the learner's answer, one group of picked keys.
 */
public class ChooseQuestionBundle implements Serializable {
    public String queId;
    public String queType;
    public StemModel stem;
    public int point;
    public int answerTime;
    public String analysis;
    /** The right keys; the teacher's announced answer is added to them. */
    public List<String> answer;
    public List<ChoiceModel> choices;
    public UserAnswerBundle userAnswerBundle;
    public boolean isRight;
    public boolean isShowAnalysis;

    /**
     * The learner's picked keys of the first answer group joined by "," (as the template writes a right
     * answer), or "" when nothing was picked yet.
     */
    public String getUserAnswer() {
        if (userAnswerBundle == null || userAnswerBundle.answer == null || userAnswerBundle.answer.isEmpty()
                || userAnswerBundle.answer.get(0) == null) {
            return "";
        }
        return String.join(",", userAnswerBundle.answer.get(0));
    }

    @Override
    public String toString() {
        return "ChooseQuestionBundle{queId='" + queId + "', queType='" + queType + "', answer=" + answer
                + ", choices=" + choices + ", userAnswerBundle=" + userAnswerBundle + '}';
    }

    /** One option: its key, submitted as the answer, and the value the template shows. */
    public static class ChoiceModel implements Serializable {
        public String key;
        public StemModel value;
        public boolean isSelected;

        @Override
        public String toString() {
            return "ChoiceModel{key='" + key + "', isSelected=" + isSelected + '}';
        }
    }
}
