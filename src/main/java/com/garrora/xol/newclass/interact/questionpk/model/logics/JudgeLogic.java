/*
 * Scores answered choice and blank-filling bundles in place, and marks which options were picked
 * and which picked options are correct. judge compares the stored answer with the first entry of
 * userAnswerBundle.answer and writes isRight together with a score: 100 for right, 0 for wrong, or
 * -1 for unanswered. Speech bundles are left to EvaluationVoiceLogic. The processAnswerList
 * overloads skip bundles with no first answer entry and route each remaining bundle by queType;
 * for choice types they also set isSelected on the options the user picked.
 */
package com.garrora.xol.newclass.interact.questionpk.model.logics;

import android.text.TextUtils;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;

import java.util.Collections;
import java.util.List;

public class JudgeLogic {

    /**
     * Bundle types other than blank and choice are left unchanged.
     */
    public static void judge(BaseQuestionBundle bundle) {
        if (bundle instanceof BlankQuestionBundle) {
            if (bundle.isAnswer()){
                List<? extends List> answer = ((BlankQuestionBundle) bundle).answer;
                List<? extends List> userAnswer = bundle.userAnswerBundle.answer;
                // Blanks are compared position by position after each blank's parts are joined. So
                // answer [[c, a, t]] and user answer [[cat]] both give "cat" and score 100; any
                // mismatched blank, or a different blank count, scores 0.
                if (answer.size() == userAnswer.size()) {
                    bundle.isRight = true;
                    bundle.userAnswerBundle.score = 100;
                    for (int i = 0; i < userAnswer.size(); i++) {
                        if (!TextUtils.equals(processBlackAnswer(userAnswer.get(i)), processBlackAnswer(answer.get(i)))) {
                            bundle.isRight = false;
                            bundle.userAnswerBundle.score = 0;
                            break;
                        }
                    }
                } else {
                    bundle.userAnswerBundle.score = 0;
                    bundle.isRight = false;
                }
            }else {
                bundle.userAnswerBundle.score = -1;
                bundle.isRight = false;
            }

        } else if (bundle instanceof ChoiceQuestionBundle) {
            ChoiceQuestionBundle questionBundle = (ChoiceQuestionBundle) bundle;
            List<ChoiceQuestionBundle.ChoiceModel> chList = ((ChoiceQuestionBundle) bundle).choices;
            if (bundle.isAnswer()){
                List<String> answer = questionBundle.answer;
                List<String> userAnswer = bundle.userAnswerBundle.answer.get(0);
                // Both lists are sorted in place, so the bundle's stored answer and user answer
                // keep this sorted order afterwards.
                Collections.sort(userAnswer);
                Collections.sort(answer);
                // With equal sizes, the answer is right when every correct key appears among the
                // picks: answer [A, C] with picks [C, A] scores 100, while picks [A, B] score 0.
                if (answer.size() == userAnswer.size()) {
                    bundle.isRight = true;
                    bundle.userAnswerBundle.score = 100;
                    for (int i = 0; i < answer.size(); i++) {
                        if (!userAnswer.contains(answer.get(i))) {
                            bundle.isRight = false;
                            bundle.userAnswerBundle.score = 0;
                            break;
                        }
                    }
                    // Marks the option of each correctly picked key as isRight, whether or not the
                    // whole answer was right.
                    for (int i = 0; i < userAnswer.size(); i++){
                        if (answer.contains(userAnswer.get(i))){
                            processChoiceModel(userAnswer.get(i),chList);
                        }
                    }

                } else {
                    // A different number of picks is always wrong, but correct picks are still
                    // marked; for example, answer [A, C] with picks [A] scores 0 and still marks
                    // A.
                    bundle.isRight = false;
                    bundle.userAnswerBundle.score = 0;
                    for (int i = 0; i < userAnswer.size(); i++){
                        if (answer.contains(userAnswer.get(i))){
                            processChoiceModel(userAnswer.get(i),chList);
                        }
                    }
                }
            }else {
                // -1 records an unanswered question, kept apart from the 0 of a wrong one.
                bundle.userAnswerBundle.score = -1;
                bundle.isRight = false;

            }

        }
    }

    /**
     * Sets isRight on the first option whose key matches; it never clears the flag, so earlier
     * marks remain.
     */
    private static void processChoiceModel(String key, List<ChoiceQuestionBundle.ChoiceModel> chList) {
        for (ChoiceQuestionBundle.ChoiceModel choiceModel : chList){
            if (TextUtils.equals(choiceModel.key,key)){
                choiceModel.isRight = true;
                break;
            }
        }
    }

    /**
     * Null or empty parts become "", so two empty blanks compare equal. The split into parts is
     * lost, so [ab] and [a, b] both give "ab".
     */
    private static String processBlackAnswer(List<String> blackAnswer) {
        StringBuilder stringBuilder = new StringBuilder();
        if (blackAnswer == null || blackAnswer.size() == 0) {
            return "";
        } else {
            for (String black : blackAnswer) {
                stringBuilder.append(black);
            }
            return stringBuilder.toString();
        }
    }

    public static void processAnswerList(List<BaseQuestionBundle> list, boolean isChallenge) {
        //绑定选项结构 & 判分...
        for (BaseQuestionBundle bundle : list) {
            // Bundles without a first answer entry are skipped untouched, so judge never runs for
            // them and their score and isRight keep any earlier values.
            if (bundle.userAnswerBundle.answer == null
                    || bundle.userAnswerBundle.answer.size() == 0
                    || bundle.userAnswerBundle.answer.get(0) == null
                    || bundle.userAnswerBundle.answer.get(0).size() == 0) {
                continue;
            }
            // The casts below assume that queType matches the bundle class built for it.
            switch (bundle.queType) {
                case "singleChoice":
                case "multipleChoice":
                    // Judging runs before selections are marked. isSelected is only ever set to
                    // true, for each option whose key equals one of the picks.
                    judge(bundle);
                    List<String> choices = bundle.userAnswerBundle.answer.get(0);
                    List<ChoiceQuestionBundle.ChoiceModel> choiceModels = ((ChoiceQuestionBundle) bundle).choices;
                    for (int i = 0; i < choiceModels.size(); i++) {
                        for (int j = 0; j < choices.size(); j++) {
                            if (TextUtils.equals(choiceModels.get(i).key, choices.get(j))) {
                                choiceModels.get(i).isSelected = true;
                            }
                        }
                    }
                    break;
                case "sayItLoudly"://语音评测
                    // Speech scoring depends on the mode: challenge and PK use different
                    // evaluation entry points.
                    if (isChallenge) {
                        EvaluationVoiceLogic.evaluationChallenge((SpeechQuestionBundle) bundle);
                    } else {
                        EvaluationVoiceLogic.evaluationPK((SpeechQuestionBundle) bundle);
                    }
                    break;
                case "spellTheWord":
                case "blankFilling":
                    judge(bundle);
                    break;
            }
        }
    }

    /**
     * Applies the same skip and routing rules as the list version, except that speech always uses
     * the challenge evaluation.
     */
    public static void processAnswerList(BaseQuestionBundle bundle) {
        if (bundle.userAnswerBundle.answer == null
                || bundle.userAnswerBundle.answer.size() == 0
                || bundle.userAnswerBundle.answer.get(0) == null
                || bundle.userAnswerBundle.answer.get(0).size() == 0) {
            return;
        }
        switch (bundle.queType) {
            case "singleChoice":
            case "multipleChoice":
                judge(bundle);
                List<String> choices = bundle.userAnswerBundle.answer.get(0);
                List<ChoiceQuestionBundle.ChoiceModel> chobundlemodel = ((ChoiceQuestionBundle) bundle).choices;
                for (int i = 0; i < chobundlemodel.size(); i++) {
                    for (int j = 0; j < choices.size(); j++) {
                        if (TextUtils.equals(chobundlemodel.get(i).key, choices.get(j))) {
                            chobundlemodel.get(i).isSelected = true;
                        }
                    }
                }
                break;
            case "sayItLoudly"://语音评测
                EvaluationVoiceLogic.evaluationChallenge((SpeechQuestionBundle) bundle);
                break;

            case "spellTheWord":
            case "blankFilling":
                judge(bundle);
                break;
        }
    }


}
