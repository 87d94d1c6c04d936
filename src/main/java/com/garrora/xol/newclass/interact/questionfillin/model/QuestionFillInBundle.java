/*
 * Holds a fill-in question on top of the shared question bundle: the choices, the expected answer,
 * and the user's reply taken from the inherited answer lists. getUserAnswer reduces those nested
 * lists to one string. It gives back the text only when the first inner list holds exactly one
 * entry. Otherwise it gives back empty text. Both the bundle and its nested ChoiceModel are
 * Serializable, so the whole object graph can be serialized together.
 */
package com.garrora.xol.newclass.interact.questionfillin.model;

import com.tormetra.lele.lib_base.business.global.StemModel;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.io.Serializable;
import java.util.List;

public class QuestionFillInBundle extends BaseQuestionBundle implements Serializable {


    public List<ChoiceModel> choices;
    /**
     * When a stored interaction is restored, the fragment fills this from the "answer" field of
     * the JSON body it finds.
     */
    public String answer;


    /**
     * Walks userAnswerBundle.answer from the outside in and returns "" at the first null or empty
     * level. For example, [["7"]] gives "7". Both [["7","8"]] and [[]] give "". A null outer list
     * also gives "".
     */
    @Override
    public String getUserAnswer() {
        if (userAnswerBundle == null) return "";
        if (userAnswerBundle.answer == null) return "";
        if (userAnswerBundle.answer.size() == 0) return "";
        if (userAnswerBundle.answer.get(0) == null) return "";
        if (userAnswerBundle.answer.get(0).size() == 0) return "";
        return userAnswerBundle.answer.get(0).size() == 1 ? userAnswerBundle.answer.get(0).get(0) : "";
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
     * One choice, pairing a key string with a StemModel value. It is Serializable so that the
     * choices list in the enclosing bundle can be serialized too.
     */
    public static class ChoiceModel implements Serializable {
        public String key;
        public StemModel value;


        @Override
        public String toString() {
            return "ChoiceModel{" +
                    "key='" + key + '\'' +
                    ", value=" + value +
                    '}';
        }
    }
}
