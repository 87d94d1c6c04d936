/*
 * Carries one question's data and the user's answer to it, and can be serialized. isAnswer checks
 * whether any real answer text exists. getUserAnswer flattens the answer into one string whose
 * shape depends on queType, using the QuestionType constants.
 */
package com.tormetra.lele.interact.base.bundle;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.global.StemModel;

import java.io.Serializable;

import org.json.JSONArray;

public class BaseQuestionBundle implements Serializable {
    public enum QueSource {
        PAPER,
        CONFIG
    }
    public String queId;
    public String queType;
    public StemModel stem;
    public int point;
    public int answerTime;
    public String analysis;
    /**
     * May be null. isAnswer and getUserAnswer both treat null as no answer.
     */
    public UserAnswerBundle userAnswerBundle;

    //是否正确
    public boolean isRight;
    //是否展示解析
    public boolean isShowAnalysis;

    /**
     * Returns true at the first non-empty string in any group and skips null groups. [null, ["",
     * "B"]] gives true, while [[""]] or [[]] gives false.
     */
    public boolean isAnswer() {
        if (userAnswerBundle == null) {
            return false;
        }
        if (userAnswerBundle.answer == null || userAnswerBundle.answer.size() == 0) {
            return false;
        }
        for (int i = 0; i < userAnswerBundle.answer.size(); i++) {
            if (userAnswerBundle.answer.get(i) == null) {
                continue;
            }
            if (userAnswerBundle.answer.get(i).size() > 0) {
                for (int j = 0; j < userAnswerBundle.answer.get(i).size(); j++) {
                    if (!TextUtils.isEmpty(userAnswerBundle.answer.get(i).get(j))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //是否展示提交按钮
    public boolean isShowCommit;

    //是否是配置里来的题
    public QueSource queSource;

    /**
     * queType must be non-null, because a switch on a null String throws. A null userAnswerBundle
     * gives "", and any other type returns "".
     */
    public String getUserAnswer() {
        StringBuilder sb = new StringBuilder();
        switch (queType) {
            case QuestionType.SINGLECHOICE:
            case QuestionType.MULTIPLECHOICE:
                // Only the first group is used, joined by commas, so [["A","C"]] gives "A,C".
                if (userAnswerBundle != null && userAnswerBundle.answer != null && userAnswerBundle.answer.size() != 0
                        && userAnswerBundle.answer.get(0) != null) {
                    for (int i = 0; i < userAnswerBundle.answer.get(0).size(); i++) {
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(userAnswerBundle.answer.get(0).get(i));
                    }
                } else {
                    sb.append("");
                }
                break;
            // Only the first string of the first group is used: [["hello","x"]] gives "hello".
            case QuestionType.SAYITLOUDLY:
                if (userAnswerBundle != null && userAnswerBundle.answer != null && userAnswerBundle.answer.size() != 0) {
                    if (userAnswerBundle.answer.get(0) != null && userAnswerBundle.answer.get(0).size() != 0) {
                        sb.append(userAnswerBundle.answer.get(0).get(0));
                    } else {
                        sb.append("");
                    }
                } else {
                    sb.append("");
                }
                break;
            case QuestionType.BLANKFILLING:
            case QuestionType.SPELLTHEWORD:
                if (userAnswerBundle != null && userAnswerBundle.answer != null && userAnswerBundle.answer.size() != 0) {
                    // The whole nested list is serialized, keeping each group, so
                    // [["a"],["b","c"]] gives the text [["a"],["b","c"]].
                    sb.append(new JSONArray(userAnswerBundle.answer).toString());
                } else {
                    sb.append("");
                }
                break;
                default:
                    break;
        }
        return sb.toString();
    }

    /**
     * queSource is left out of this text.
     */
    @Override
    public String toString() {
        return "BaseQuestionBundle{" +
                "queId='" + queId + '\'' +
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
