/*
 * Builds Gson request bodies that report warm-up answers. The single and multi variants share one
 * envelope: a synced millisecond timestamp, actId, actTempId, an answerList, and an ext object
 * copied from a string map. Each answerList entry comes from createAnswerJsonObject, which reports
 * the bundle as fully scored or unanswered.
 */
package com.garrora.xol.newclass.interact.questionwarmup.mode.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;

import java.util.List;
import java.util.Map;

public class QuestionWarmUpPaperLogic {

    /**
     * The actionId argument is written under the key "actId", and the answerList always holds
     * exactly one entry.
     */
    public static JsonObject getSingleAnswerBody(PaperQuestionBundle  paperQuestionBundle,
                                                 Map<String, String> extra,
                                                 String actTempId,String actionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        jsonObject.addProperty("actId", actionId);
        jsonObject.addProperty("actTempId", actTempId);
        JsonArray answerListArray = new JsonArray();
        JsonObject answerBody = createAnswerJsonObject(paperQuestionBundle);
        answerListArray.add(answerBody);
        jsonObject.add("answerList",answerListArray);
        jsonObject.add("ext",createExtJsonObject(extra));
        return jsonObject;
    }

    /**
     * An empty bundle list yields an empty answerList rather than an error.
     */
    public static JsonObject getMutilAnswerBody(List<PaperQuestionBundle> paperQuestionBundles,
                                                Map<String, String> extra,
                                                String actTempId,String actionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        jsonObject.addProperty("actId", actionId);
        jsonObject.addProperty("actTempId", actTempId);
        JsonArray answerListArray = new JsonArray();
        for (PaperQuestionBundle paperQuestionBundle : paperQuestionBundles) {
            JsonObject answerBody = createAnswerJsonObject(paperQuestionBundle);
            answerListArray.add(answerBody);
        }
        jsonObject.add("answerList",answerListArray);
        jsonObject.add("ext",createExtJsonObject(extra));
        return jsonObject;
    }

    /**
     * Copies every entry as a string property. An empty map gives {}, and a null map throws
     * NullPointerException.
     */
    private static JsonObject createExtJsonObject(Map<String,String> extra){
        JsonObject extJsonObject = new JsonObject();
        for (Map.Entry<String,String> entry : extra.entrySet()) {
            extJsonObject.addProperty(entry.getKey(),entry.getValue());
        }
        return extJsonObject;
    }

    /**
     * An answered bundle reports score 100 and realScore 1; otherwise it reports -1 and 0. This
     * matches the revert logic, where -1 restores isAnwserData as false. "answer" is sent as "" in
     * both cases; the bundle's paper answer is only logged.
     */
    private static JsonObject createAnswerJsonObject(PaperQuestionBundle paperQuestionBundle){
        JsonObject answerBody = new JsonObject();
        answerBody.addProperty("queId", paperQuestionBundle.queId);
        answerBody.addProperty("queType",paperQuestionBundle.queType);
        if (paperQuestionBundle.isAnswer()){
            int realScore = 1;
            answerBody.addProperty("score", 100);
            answerBody.addProperty("realScore", realScore);
            // 用户答案
            answerBody.addProperty("answer", "");
            LogUtil.d(() ->  paperQuestionBundle.getPaperAnswer().toString());
        } else {
            answerBody.addProperty("score", -1);
            answerBody.addProperty("realScore", 0);
            // 用户答案
            answerBody.addProperty("answer", "");
        }
        return answerBody;
    }

}
