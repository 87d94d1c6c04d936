/*
 * Builds the JSON body for a photo answer and commits it through InteractAnswerPomeloLogic. Both
 * overloads produce the same frame: a timestamp string from SyncTimerManager, actId, a one-element
 * answerList with score and realScore set to 0, and an ext object carrying the token. The first
 * sends a single image URL in answer plus an optional point or like incentive. The second leaves
 * answer empty, lists each URL in answers and adds course and size fields.
 */
package com.tormetra.lele.interact.interact.noteseal.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.interact.noteseal.model.Result;
import com.tormetra.lele.interact.interact.workswall.model.ImageModel;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;

import java.util.List;

public class SendMessageLogic {

    public static void sendPhotoMessage(Result showResultBundle,
                                        String actionId,
                                        String answer,
                                        ImageModel imageModel,
                                        BaseQuestionBundle showQuestionBundle,
                                        String interactionType,
                                        PomeloConnectManager.IPostMessageCallback callback) {
        JsonArray answerList = new JsonArray();
        JsonObject answerObject = new JsonObject();
        // A null bundle omits queId and queType instead of failing; imageModel, by contrast, is
        // read without a check.
        if (showQuestionBundle != null) {
            answerObject.addProperty("queId", showQuestionBundle.queId);
            answerObject.addProperty("queType", showQuestionBundle.queType);
        }
        answerObject.addProperty("answer", imageModel.url);
        answerObject.addProperty("score", 0);
        answerObject.addProperty("realScore", 0);
        answerList.add(answerObject);

        JsonObject ext = new JsonObject();
        // Incentive fields are added only when a Result is given: isPoint true gives
        // excitationType point, false gives like, and num is the value in both, e.g. new
        // Result(false, 5) sends like with excitationValue 5.
        if (showResultBundle != null) {
            if (showResultBundle.isPoint) {
                ext.addProperty("excitationType", "point");
                ext.addProperty("excitationValue", showResultBundle.num);
            } else {
                ext.addProperty("excitationType", "like");
                ext.addProperty("excitationValue", showResultBundle.num);
            }
        }
        ext.addProperty("token", answer);
        JsonObject body = new JsonObject();
        // String concatenation turns the millisecond time into text, so timestamp is sent as a
        // JSON string, not a number.
        body.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        body.addProperty("actId", actionId);
        body.add("answerList", answerList);
        body.add("ext", ext);
        InteractAnswerPomeloLogic.commit(body, interactionType, callback);
    }

    public static void sendPhotoMessage(String actionId,
                                        String answer,
                                        List<String> imgUrls,
                                        BaseQuestionBundle showQuestionBundle,
                                        String interactionType,
                                        PomeloConnectManager.IPostMessageCallback callback) {
        JsonArray answerList = new JsonArray();
        JsonObject answerObject = new JsonObject();
        if (showQuestionBundle != null) {
            answerObject.addProperty("queId", showQuestionBundle.queId);
            answerObject.addProperty("queType", showQuestionBundle.queType);
        }
        // The single answer field is sent empty here; the images travel only in the answers array.
        answerObject.addProperty("answer", "");

        JsonArray answersArr = new JsonArray();
        // URLs are copied in list order; an empty list gives an empty array, and imgUrls must not
        // be null.
        for (String url : imgUrls) {
            answersArr.add(url);
        }
        answerObject.add("answers", answersArr);
        answerObject.addProperty("score", 0);
        answerObject.addProperty("realScore", 0);
        answerList.add(answerObject);

        JsonObject ext = new JsonObject();
        ext.addProperty("token", answer);
        // Course subject and id are read from the global course info at send time, so that info
        // must be loaded before submitting.
        ext.addProperty("stdsubject", AppGlobal.getInstance().getCourseInfo().stdSubject);
        ext.addProperty("stdcourseid", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        // Width and height are fixed strings, not measured from the images.
        ext.addProperty("width", "1280");
        ext.addProperty("height", "720");

        JsonObject body = new JsonObject();
        body.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        body.addProperty("actId", actionId);
        body.add("answerList", answerList);
        body.add("ext", ext);
        InteractAnswerPomeloLogic.commit(body, interactionType, callback);
    }

}
