/*
 * Holds one yes/no question as it travels between the view model and the fragment: the choices,
 * the correct answer key, the option count and the incentive type, plus the user's answer
 * inherited from the base bundle. The fragment fills the inherited answer list with one group
 * holding one key before submitting. getUserAnswer reads that shape back.
 */
package com.tormetra.lele.interact.interact.yesorno.model;

import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.lib_base.business.global.StemModel;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 选择题Bundle
 */
public class QuestionYesNoBundle extends BaseQuestionBundle implements Serializable {
    /**
     * 选项列表
     */
    public List<ChoiceModel> choices;
    /**
     * 答案的key
     */
    public String answer;
    // 选项数字
    public int number;
    // 奖励类型
    public String incentiveType;

    @Override
    public String getUserAnswer() {

        // Returns the key only when the first answer group holds exactly one entry; a first group
        // with zero or several entries yields the empty string.
        if (userAnswerBundle.answer.get(0).size() == 1) {

            return userAnswerBundle.answer.get(0).get(0);
        }

        return "";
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

    /**
     * One selectable option; the fragment copies key into the item view, shows it as the button
     * text and submits it as the answer.
     */
    static public class ChoiceModel implements Serializable {
        /**
         * 选项的答案值
         */
        public String key;
        /**
         * 选项的显示样式
         */
        public StemModel value;
        /**
         * 是否被选中了
         */
        public boolean isSelected;
        /**
         * 选择当前选项是否是正确的
         */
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
}
