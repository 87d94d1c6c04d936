/*
 * Extends the base question with the options shown for a choice question and the keys of its
 * correct answer. getRightAnswer joins those keys with commas, in the same comma form that
 * getUserAnswer produces for single and multiple choice.
 */
package com.garrora.xol.newclass.interact.ui.question.view.bundle;

import com.tormetra.lele.lib_base.business.global.StemModel;
import java.io.Serializable;
import java.util.List;

/**
 * 选择题 包项目
 */
public class ChoiceQuestionBundle extends BaseQuestionBundle implements Serializable {

    public List<ChoiceModel> choices;
    /**
     * This field hides the base class's String answer; code holding a BaseQuestionBundle reference
     * reads the other field.
     */
    public List<String> answer;
    public boolean unlimited;

    /**
     * One option: its key and stem content, plus per-option flags for whether it is selected and
     * whether it is right.
     */
    public static class ChoiceModel implements Serializable {
        public String key;
        public StemModel value;
        public boolean isSelected;
        public boolean isRight;

        @Override
        public String toString() {
            return "ChoiceModel{" +
                    "key='" + key + '\'' +
                    ", value=" + value +
                    ", isSelected=" + isSelected +
                    ", isRight=" + isRight +
                    '}';
        }
    }

    public String getRightAnswer() {
        StringBuilder rightAnswer = new StringBuilder();
        // Expects answer to be set; for example ["A","C"] gives "A,C", and an empty list gives an
        // empty string.
        for (int i = 0; i < answer.size(); i++) {
            if (i > 0) {
                rightAnswer.append(",");
            }
            rightAnswer.append(answer.get(i));
        }
        return rightAnswer.toString();
    }

    @Override
    public String toString() {
        return "ChoiceQuestionBundle{" +
                "choices=" + choices +
                ", answer=" + answer +
                ", queId='" + queId + '\'' +
                ", queType='" + queType + '\'' +
                ", stem=" + stem +
                ", point=" + point +
                ", answerTime=" + answerTime +
                ", analysis='" + analysis + '\'' +
                ", userAnswerBundle=" + userAnswerBundle +
                ", isRight=" + isRight +
                ", isShowAnalysis=" + isShowAnalysis +
                ", isShowCommit=" + isShowCommit +
                '}';
    }
}
