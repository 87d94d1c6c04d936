/*
 * Converts a template question body into a fresh ChooseQuestionBundle for the choice screen. It
 * copies the question metadata, splits the comma-separated correct answer into a list, and wraps
 * each template choice in a local choice that starts unselected, with no result or analysis shown
 * yet.
 */
package com.garrora.xol.newclass.interact.questionchoose.model.logics;

import androidx.annotation.NonNull;

import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.newclass.interact.questionchoose.model.ChooseQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @reason 模板结构 转化 为 本地数据结构
 * 单选 模板结构 转化 为 本地数据结构
 */

public class ChoiceQuestionGetLogic {

    @NonNull
    public static ChooseQuestionBundle getChoiceQuestion(InteractionTemplateInfo.QueBodyModel bodyModel) {

        ChooseQuestionBundle choiceQuestion = new ChooseQuestionBundle();

        // The user answer starts as an empty, non-null list before anything is picked.
        choiceQuestion.userAnswerBundle = new UserAnswerBundle();
        choiceQuestion.userAnswerBundle.answer = new ArrayList<>();

        choiceQuestion.isRight = false;
        choiceQuestion.isShowAnalysis = false;
        // A null template answer yields an empty list; otherwise the string is split on commas,
        // e.g. "A,C" becomes ["A", "C"]. Copying into an ArrayList makes the list resizable,
        // unlike the fixed-size Arrays.asList view.
        choiceQuestion.answer = bodyModel.answer != null ? new ArrayList<>(Arrays.asList(bodyModel.answer.split(",")))
                : new ArrayList<String>();

        choiceQuestion.queType = bodyModel.queType;

        choiceQuestion.analysis = bodyModel.analysis;
        choiceQuestion.queId = bodyModel.queId;
        choiceQuestion.answerTime = bodyModel.answerTime;
        choiceQuestion.point = bodyModel.point;
        choiceQuestion.stem = bodyModel.stem;

        List<ChooseQuestionBundle.ChoiceModel> choices = new ArrayList<>();
        // A null choice list leaves choices empty rather than null; each option keeps the
        // template's key and value.
        if (bodyModel.choiceList != null) {
            for (InteractionTemplateInfo.ChoiceModel tempChoice : bodyModel.choiceList) {
                ChooseQuestionBundle.ChoiceModel choiceModel = new ChooseQuestionBundle.ChoiceModel();

                choiceModel.isSelected = false;
                choiceModel.key = tempChoice.key;
                choiceModel.value = tempChoice.value;
                choices.add(choiceModel);
            }
        }
        choiceQuestion.choices = choices;

        return choiceQuestion;
    }
}
