/*
 * Builds the ordered list of question bundles for an interaction from its template map, choosing
 * between config-built questions and two kinds of paper question. getQuestionsList picks the
 * builder from templateMapInfo.queSource and, for paper sources, from the interact type, the event
 * type and the SDK switches. Each builder then walks paperIds in order, looks each id up in
 * templateMapInfo.tasks and turns the body it finds into a fresh, unanswered bundle. Ids with no
 * usable body are dropped, so the result can be shorter than paperIds. The public getConfig*
 * methods convert a single body and can also be called on their own.
 */
package com.garrora.xol.newclass.interact.questionpk.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetQuestionListLogic {

    /**
     * Returns null only when queSource is neither "config" nor "paper"; otherwise it returns a
     * list, possibly empty. templateMapInfo must be non-null because queSource is read before any
     * check. On the paper branch actType must also be non-null when the first condition fails,
     * since equals is called on it.
     */
    public static List<BaseQuestionBundle> getQuestionsList(
            InteractionTemplateMapInfo templateMapInfo, List<String> paperIds, String interactType, InteractEventType type) {
        List<BaseQuestionBundle> list;
        if (TextUtils.equals(templateMapInfo.queSource, "config")) {
            list = getConfigQuestions(paperIds, templateMapInfo);
        } else if (TextUtils.equals(templateMapInfo.queSource, "paper")) {
            // New-SDK bundles win first: either a new-style interact type, or a question game
            // while the PK new-SDK switch is on. For example, QUESTION_GAME with pkUseNewSDK false
            // falls through to the actType tests below.
            if (InteractMessageUtil.isNewInteract(interactType) || (type == InteractEventType.QUESTION_GAME && NewQuesSdkConfigUtil.pkUseNewSDK)) {
                list = getNewPaperQuestions(paperIds, templateMapInfo);
            } else if (templateMapInfo.actType.equals(InteractEventType.QUESTION_CHALLENGE.getType()) || templateMapInfo.actType.equals(InteractEventType.QUESTION_WARM_UP.getType())
                    || templateMapInfo.actType.equals(InteractEventType.QUESTION_ONLINE_EXAM.getType())) {
                // Challenge, warm-up and online-exam activities have their own switch, so they can
                // move to PaperNewQuestionBundle independently of the PK switch.
                if (NewQuesSdkConfigUtil.oldPaperTypeQuesUseNewSdk()) {
                    list = getNewPaperQuestions(paperIds, templateMapInfo);
                } else {
                    list = getPaperQuestions(paperIds, templateMapInfo);
                }
            } else {
                // Any other paper activity keeps the old PaperQuestionBundle.
                list = getPaperQuestions(paperIds, templateMapInfo);
            }
        } else {
            list = null;
        }
        return list;
    }


    /**
     * Null paperIds or a null templateMapInfo yield an empty list rather than null.
     */
    private static List<BaseQuestionBundle> getPaperQuestions(List<String> paperIds, InteractionTemplateMapInfo templateMapInfo) {
        List<BaseQuestionBundle> list = new ArrayList<>();
        if (paperIds != null && templateMapInfo != null) {
            for (String id : paperIds) {
                InteractionTemplateInfo.QueBodyModel queBodyModel = templateMapInfo.tasks.get(id);
                // A missing body, or a body without paper, is logged with the id and the part that
                // was absent, then skipped instead of failing the whole list.
                if (queBodyModel == null || queBodyModel.paper == null) {
                    AliyunLogManager.logger().addMainModule("GetQuestionListLogic").addSubModule("getPaperQuestions").
                            addObjContent("queId:" + id + (queBodyModel != null ? ":paper==null" : ":queBody==null")).log();
                    continue;
                }
                PaperQuestionBundle paperQuestionBundle = new PaperQuestionBundle();
                paperQuestionBundle.paper = queBodyModel.paper;
                // Each bundle gets its own empty UserAnswerBundle and hidden analysis, so it
                // starts unanswered no matter how the same template was used before.
                paperQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                paperQuestionBundle.isShowAnalysis = false;
                paperQuestionBundle.queId = queBodyModel.queId;
                paperQuestionBundle.queType = queBodyModel.queType;
                paperQuestionBundle.queSource = BaseQuestionBundle.QueSource.PAPER;
                paperQuestionBundle.answerTime = queBodyModel.answerTime;
                paperQuestionBundle.point = queBodyModel.point;
                list.add(paperQuestionBundle);
            }
        }
        return list;
    }

    /**
     * Uses the same lookup, skip and copy rules as getPaperQuestions and differs only in producing
     * PaperNewQuestionBundle; its skip log also uses the sub-module name getPaperQuestions.
     */
    private static List<BaseQuestionBundle> getNewPaperQuestions(List<String> paperIds, InteractionTemplateMapInfo templateMapInfo) {
        List<BaseQuestionBundle> list = new ArrayList<>();
        if (paperIds != null && templateMapInfo != null) {
            for (String id : paperIds) {
                InteractionTemplateInfo.QueBodyModel queBodyModel = templateMapInfo.tasks.get(id);
                if (queBodyModel == null || queBodyModel.paper == null) {
                    AliyunLogManager.logger().addMainModule("GetQuestionListLogic").addSubModule("getPaperQuestions").
                            addObjContent("queId:" + id + (queBodyModel != null ? ":paper==null" : ":queBody==null")).log();
                    continue;
                }
                PaperNewQuestionBundle paperQuestionBundle = new PaperNewQuestionBundle();
                paperQuestionBundle.paper = queBodyModel.paper;
                paperQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                paperQuestionBundle.isShowAnalysis = false;
                paperQuestionBundle.queId = queBodyModel.queId;
                paperQuestionBundle.queType = queBodyModel.queType;
                paperQuestionBundle.queSource = BaseQuestionBundle.QueSource.PAPER;
                paperQuestionBundle.answerTime = queBodyModel.answerTime;
                paperQuestionBundle.point = queBodyModel.point;
                list.add(paperQuestionBundle);
            }
        }
        return list;
    }

    /**
     * Builds config bundles by queType; unlike the paper builders, a missing body is skipped
     * without a log entry.
     */
    private static List<BaseQuestionBundle> getConfigQuestions(List<String> paperIds, InteractionTemplateMapInfo templateMapInfo) {
        List<BaseQuestionBundle> list = new ArrayList<>();
        if (paperIds != null && templateMapInfo != null) {
            for (String id : paperIds) {
                InteractionTemplateInfo.QueBodyModel model = templateMapInfo.tasks.get(id);
                if (model == null) {
                    continue;
                }
                // Types other than the listed ones produce no bundle and are silently dropped.
                // queType must be non-null, because a string switch on null throws
                // NullPointerException.
                switch (model.queType) {
                    case "singleChoice":
                    case "multipleChoice":
                        //单选和多选
                        list.add(getConfigChoiceQuestion(model));
                        break;
                    case "sayItLoudly":
                        //语音评测
                        list.add(getConfigSpeechQuestion(model));
                        break;
                    case "spellTheWord":
                    case "blankFilling":
                        //拼单词和填空
                        list.add(getConfigBlankQuestion(model));
                        break;
                }
            }
        }
        return list;
    }

    /**
     * Copies the shared body fields and keeps the answer as a raw string; isRight and isShowCommit
     * start false.
     */
    public static SpeechQuestionBundle getConfigSpeechQuestion(InteractionTemplateInfo.QueBodyModel queBodyModel) {
        SpeechQuestionBundle bundle = new SpeechQuestionBundle();
        bundle.userAnswerBundle = new UserAnswerBundle();
        bundle.isRight = false;
        bundle.isShowCommit = false;
        bundle.isShowAnalysis = false;
        bundle.answer = queBodyModel.answer;
        bundle.queType = queBodyModel.queType;
        bundle.analysis = queBodyModel.analysis;
        bundle.queId = queBodyModel.queId;
        bundle.answerTime = queBodyModel.answerTime;
        bundle.point = queBodyModel.point;
        bundle.stem = queBodyModel.stem;
        // ext is always set to a non-null SpeechModel; when the body has no ext, its fields stay
        // at their defaults.
        SpeechQuestionBundle.SpeechModel ext = new SpeechQuestionBundle.SpeechModel();
        if (queBodyModel.ext != null) {
            ext.evaluaitonMode = queBodyModel.ext.evaluaitonMode;
            ext.keyboard = queBodyModel.ext.keyboard;
            ext.lang = queBodyModel.ext.lang;
        }
        bundle.ext = ext;
        bundle.queSource = BaseQuestionBundle.QueSource.CONFIG;
        return bundle;
    }

    public static BlankQuestionBundle getConfigBlankQuestion(InteractionTemplateInfo.QueBodyModel queBodyModel) {
        BlankQuestionBundle bundle = new BlankQuestionBundle();
        bundle.userAnswerBundle = new UserAnswerBundle();
        bundle.isRight = false;
        bundle.isShowCommit = false;
        bundle.isShowAnalysis = false;
        // The answer string is parsed as a JSON array, and JudgeLogic later treats each element as
        // the list of strings for one blank. So a body answer of [["c","a","t"]] gives a single
        // blank made of three parts.
        bundle.answer = (List) GsonUtils.parseJsonArrayWithGson(queBodyModel.answer, List.class);
        bundle.queType = queBodyModel.queType;
        bundle.analysis = queBodyModel.analysis;
        bundle.queId = queBodyModel.queId;
        bundle.answerTime = queBodyModel.answerTime;
        bundle.point = queBodyModel.point;
        bundle.stem = queBodyModel.stem;
        // Only evaluation mode and keyboard are carried over; unlike the speech ext, there is no
        // lang.
        BlankQuestionBundle.BlankModel ext = new BlankQuestionBundle.BlankModel();
        if (queBodyModel.ext != null) {
            ext.evaluaitonMode = queBodyModel.ext.evaluaitonMode;
            ext.keyboard = queBodyModel.ext.keyboard;
        }
        bundle.ext = ext;
        bundle.queSource = BaseQuestionBundle.QueSource.CONFIG;
        // The source body is kept on the bundle, which only the blank builder does.
        bundle.originModel = queBodyModel;
        return bundle;
    }

    public static ChoiceQuestionBundle getConfigChoiceQuestion(InteractionTemplateInfo.QueBodyModel queBodyModel) {
        ChoiceQuestionBundle bundle = new ChoiceQuestionBundle();
        bundle.userAnswerBundle = new UserAnswerBundle();
        bundle.isRight = false;
        bundle.isShowCommit = false;
        bundle.isShowAnalysis = false;
        // An empty or null answer gives an empty mutable list instead of a split of an empty
        // string.
        if (TextUtils.isEmpty(queBodyModel.answer)) {
            bundle.answer = new ArrayList<>();
        } else {
            // Comma split with no trimming: "A,C" becomes [A, C], but "A, C" gives "A" and " C".
            // The list from Arrays.asList is fixed-size, yet it still allows the in-place
            // Collections.sort that JudgeLogic applies.
            bundle.answer = Arrays.asList(queBodyModel.answer.split(","));
        }
        bundle.queType = queBodyModel.queType;
        bundle.analysis = queBodyModel.analysis;
        bundle.queId = queBodyModel.queId;
        bundle.answerTime = queBodyModel.answerTime;
        bundle.point = queBodyModel.point;
        bundle.stem = queBodyModel.stem;
        // Choices are copied into the bundle's own model with isSelected false; a null choiceList
        // yields an empty list.
        List<ChoiceQuestionBundle.ChoiceModel> choiceModelList = new ArrayList<>();
        if (queBodyModel.choiceList != null) {
            for (InteractionTemplateInfo.ChoiceModel choiceModel : queBodyModel.choiceList) {
                ChoiceQuestionBundle.ChoiceModel model = new ChoiceQuestionBundle.ChoiceModel();
                model.isSelected = false;
                model.key = choiceModel.key;
                model.value = choiceModel.value;
                choiceModelList.add(model);
            }
        }
        bundle.choices = choiceModelList;
        bundle.queSource = BaseQuestionBundle.QueSource.CONFIG;
        return bundle;
    }
}
