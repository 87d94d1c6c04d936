/*
 * Builds AbcChoiceBundle objects from an InteractModel's JSON data. getConfigChoiceQuestion reads
 * the first question id, splits ext.answer on commas to set the correct keys and single or
 * multiple type, and turns ext.choiceList into unselected option items. getRecoverAnswer builds
 * that same bundle and then overlays the user's earlier answer taken from the revert message's
 * upMessage. The private helpers work out the remaining answer seconds from the revert message's
 * ext and the timestamp of its last interaction message.
 */
package com.tormetra.lele.interact.interact.abcchoice.model.logics;

import android.text.TextUtils;

import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcAdapterChoiceBundle;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcAnswerBody;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcChoiceBundle;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcItemSourceData;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbcChoiceLogics {
    private final static String TAG ="AbcChoiceLogics";

    /**
     * 原始的选择题的数据
     *
     * @param mInteractModel
     */
    public static AbcChoiceBundle getConfigChoiceQuestion(InteractModel mInteractModel) {
        // Every bundle starts with a fresh, empty UserAnswerBundle, so isAnswer is false until a
        // recovered answer replaces it.
        AbcChoiceBundle question = new AbcChoiceBundle();
        question.actionId = mInteractModel.getActId();
        question.userAnswerBundle = new UserAnswerBundle();
        // Only the first id is kept; a missing or empty queIds array leaves queId null.
        JSONArray queIds = mInteractModel.getData().optJSONArray("queIds");
        if (queIds != null && queIds.length() > 0) {
            question.queId = queIds.optString(0);
        }
        JSONObject ext = mInteractModel.getData().optJSONObject("ext");
        String answer = "";
        if (ext != null) {
            // optString yields "" when the key is absent, which the empty check below treats as no
            // answer.
            answer = ext.optString("answer");

        }
        if (TextUtils.isEmpty(answer)) {
            //无答案时按多选处理
            question.queType = "multipleChoice";
        } else {
            // E.g. "A,C" becomes ["A","C"] and multipleChoice, while "B" becomes ["B"] and
            // singleChoice; Arrays.asList gives a fixed-size list backed by the split array.
            question.answer = Arrays.asList(answer.split(","));
            if (question.answer.size() <= 1) {
                //单选
                question.queType = "singleChoice";
            } else {
                //多选
                question.queType = "multipleChoice";
            }
        }
        //选择的内容
        //{"choiceList":"[{\"key\":\"A\",\"value\":\"数字1 还是数字3? \"},{\"key\":\"B\",\"value\":\"数字3 还是数字2?\"}]"}
        List<AbcAdapterChoiceBundle> choices = new ArrayList<>();
        String choiceListString = "";
        if (ext != null) {
            choiceListString = ext.optString("choiceList");
        }

        if (!TextUtils.isEmpty(choiceListString)) {
            // Only each item's key is copied into the option; the value text is not carried over.
            List<AbcItemSourceData> dataList = GsonUtils.parseJsonArrayWithGson(choiceListString, AbcItemSourceData.class);
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    AbcItemSourceData sourceData = dataList.get(i);
                    AbcAdapterChoiceBundle choiceBundle = new AbcAdapterChoiceBundle();
                    choiceBundle.setItem(sourceData.getKey());
                    choiceBundle.setSelected(false);
                    // Every option starts unselected and with submit type 4.
                    choiceBundle.setSubmitType(4);
                    choices.add(choiceBundle);
                }
            }
        }
        // choices is never null; it is empty when choiceList is absent or yields no items.
        question.choices = choices;
        return question;
    }

    /**
     * The previous answer sits at upMessage["ANSWER"]["ANSWER"][0]["body"], a JSON string whose
     * answerList's first entry holds comma-joined keys such as "A,C". Any exception, such as a
     * null revert message or a failed cast, is printed and the configured question is returned
     * unchanged.
     */
    public static AbcChoiceBundle getRecoverAnswer(InteractModel interactModel) {
        AbcChoiceBundle choiceQuestion = getConfigChoiceQuestion(interactModel);
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        try {
            if (revertInteractMessage.upMessage != null) {
                //取到用户上次的回答
                //含有answer
                Map upmessage = revertInteractMessage.upMessage;
                Map answer = (Map) upmessage.get("ANSWER");
//                {type=ANSWER, body=[{ext={optionid=2, queid=5}, body={"answerList":[{"answer":"A","step":""}],"type":3}, state=0, timestamp=1581928247626}]}
                if (answer != null) {
                    List<Map> body = (List) answer.get("ANSWER");
//                    [{ext={optionid=2, queid=5}, body={"answerList":[{"answer":"A","step":""}],"type":3}, state=0, timestamp=1581928247626}]
                    if (body != null && body.size() > 0) {
                        // A body value that is not a String makes this cast throw, which lands in
                        // the catch block.
                        AbcAnswerBody abcAnswerBody = GsonUtils.parseJsonWithGson((String) body.get(0).get("body"), AbcAnswerBody.class);
                        List<AbcAnswerBody.AnswerListBean> answerList = abcAnswerBody.getAnswerList();
                        UserAnswerBundle userAnswerBundle = new UserAnswerBundle();
                        userAnswerBundle.answer = new ArrayList<>();
                        //用户的回答
                        if (answerList != null && answerList.size() > 0) {
                            AbcAnswerBody.AnswerListBean answerBean = answerList.get(0);
                            String answer1 = answerBean.getAnswer();
                            // An empty earlier answer keeps the empty UserAnswerBundle from the
                            // configured question.
                            if (TextUtils.isEmpty(answer1)) {
                                //没有回答时不设置用户答案
                                return choiceQuestion;

                            }
                            // Stored as one inner list, matching the get(0) reads in
                            // AbcChoiceBundle; e.g. "A,C" becomes [["A","C"]].
                            userAnswerBundle.answer.add(Arrays.asList(answer1.split(",")));
                            choiceQuestion.userAnswerBundle = userAnswerBundle;
                        }


                    }
                }

            }

            return choiceQuestion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return choiceQuestion;
    }

    /**
     * Remaining seconds are answerTime minus the seconds elapsed since the last interaction
     * message's timestamp; e.g. answerTime 60 with that message sent 25 s ago gives 35. Returns 0
     * when there is no revert message, no interactions or no positive answerTime, and the result
     * turns negative once the time is used up.
     */
    private static int getRevertMessageTime(InteractModel interactModel) {
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null || revertInteractMessage.interaction == null) return 0;
        long answerTime = getRevertAnswerTime(revertInteractMessage);//总的答题时长
        int lastIndex = revertInteractMessage.interaction.size() - 1;//最后一个消息体的下标
        if (lastIndex < 0 || answerTime <= 0) {
            InteractUtility.alLog(TAG, "getRevertMessageTime", "lastIndex:" + lastIndex + " answerTime:" + answerTime);
            return 0;
        }
        RevertInteractMessage.InteractMessage interactMessage = revertInteractMessage.interaction.get(lastIndex);
        //最后消息体的时间戳
        long lastMessageTimeStamp = 0;
        int timeUse = 0;//剩余的答题时间
        try {
            lastMessageTimeStamp = interactMessage.bodyMessage.optLong("timestamp");
            // Division by 1000 truncates the elapsed milliseconds to whole seconds.
            long timeDiff = (int) ((SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - lastMessageTimeStamp) / 1000);
            timeUse = (int) (answerTime - timeDiff);
        } catch (Exception e) {
            // If reading the timestamp or clock throws, timeUse stays 0.
            e.printStackTrace();
        }
        return timeUse;
    }

    /**
     * Returns -1 when updateInteractionTime or its answerTime entry is absent; ext is dereferenced
     * directly, so it must be non-null. Reading through Number accepts integer or floating values,
     * e.g. 60.0 gives 60.
     */
    private static long getRevertAnswerTime(RevertInteractMessage revertInteractMessage) {
        long answerTime = -1;
        Map<String, Object> ext = revertInteractMessage.ext;
        Map<String, Object> updateInteractionTime = (Map<String, Object>) ext.get("updateInteractionTime");
        if (updateInteractionTime != null) {
            Number value = (Number) updateInteractionTime.get("answerTime");
            if (value != null) {
                answerTime = value.longValue();
            }
        }
        return answerTime;
    }
}
