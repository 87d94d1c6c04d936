/*
 * Holds one choice question's option items, correct answer keys, single/multiple type, action id
 * and the user's recorded answer, and derives the comma-joined answer strings and the answered and
 * wrong flags from them. Only the first inner list of userAnswerBundle.answer is ever read. The
 * class implements Serializable, so it can be written with Java serialization.
 */
package com.tormetra.lele.interact.interact.abcchoice.model;

import android.text.TextUtils;

import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;

import java.io.Serializable;
import java.util.List;

public class AbcChoiceBundle implements Serializable {
    public List<AbcAdapterChoiceBundle> choices;
    public List<String> answer;
    public String queId;
    //单选：singleChoice
    //多选：multipleChoice
    public String queType;
    //回答的结果
    public UserAnswerBundle userAnswerBundle;
    //actId
    public String actionId;

    /**
     * Joins the correct keys with commas, e.g. ["A","C"] gives "A,C"; a null or empty answer list
     * gives "".
     */
    public String getRightAnswer() {
        StringBuilder r = new StringBuilder();
        if (answer != null && !answer.isEmpty()) {
            for (int i = 0; i < answer.size(); i++) {
                if (i > 0) {
                    r.append(",");
                }
                r.append(answer.get(i));
            }
        }
        return r.toString();
    }

    @Override
    public String toString() {
        return "AbcChoiceBundle{" +
                "choices=" + choices +
                ", answer=" + answer +
                ", queId='" + queId + '\'' +
                ", queType='" + queType + '\'' +
                ", userAnswerBundle=" + userAnswerBundle +
                ", actionId='" + actionId + '\'' +
                '}';
    }

    /**
     * True only when the first inner list of the user's answer holds at least one non-empty entry,
     * so [["",""]] counts as unanswered.
     */
    public boolean isAnswer() {
        if (userAnswerBundle != null && userAnswerBundle.answer != null && !userAnswerBundle.answer.isEmpty()) {
            List<String> answerList = userAnswerBundle.answer.get(0);
            for (int i = 0; i < answerList.size(); i++) {
                if (!TextUtils.isEmpty(answerList.get(i))) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Expects userAnswerBundle to be set, because it is dereferenced without a check; joins the
     * first inner list the same way getRightAnswer joins the keys.
     */
    public String getUserAnswer() {
        StringBuilder r = new StringBuilder();
        if (userAnswerBundle.answer != null && !userAnswerBundle.answer.isEmpty()) {
            for (int i = 0; i < userAnswerBundle.answer.get(0).size(); i++) {
                if (i > 0) {
                    r.append(",");
                }
                r.append(userAnswerBundle.answer.get(0).get(i));
            }
        } else {
            r.append("");
        }
        return r.toString();
    }

    /**
     * Order is ignored: correct ["A","C"] against user ["C","A"] has equal size and every user key
     * present, so it is not wrong, while user ["A"] differs in size and is wrong.
     */
    public boolean isAnswerError() {
        if (userAnswerBundle != null && userAnswerBundle.answer != null && !userAnswerBundle.answer.isEmpty()) {
            // With no configured correct answer, nothing is ever marked wrong.
            if (TextUtils.isEmpty(getRightAnswer())) return false;
            return !(answer.size() == userAnswerBundle.answer.get(0).size() && answer.containsAll(userAnswerBundle.answer.get(0)));
        }
        return false;
    }
}
