/*
 * Builds the class-photo answer payload and submits it. The payload has one answer entry carrying
 * the question ids and the image URL array, plus an ext block with the upload token, course fields
 * and fixed image dimensions. It is wrapped with a synced timestamp and the action id, and
 * InteractAnswerPomeloLogic.commit then sends it with the caller's callback.
 */
package com.tormetra.lele.interact.interact.classphoto.component.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;

import java.util.List;

/**
 * description ： 提交信令的具体封装
 */
public class ClassPhotoSendMsgLogic {
    public static void sendPhotoMessage(String actionId, String imageToken, List<String> imgUrls, BaseQuestionBundle showQuestionBundle, String interactionType, PomeloConnectManager.IPostMessageCallback callback) {
        JsonObject answerObject = new JsonObject();
        // With a null bundle the entry leaves out queId and queType instead of failing.
        if (showQuestionBundle != null) {
            answerObject.addProperty("queId", showQuestionBundle.queId);
            answerObject.addProperty("queType", showQuestionBundle.queType);
        }
        // The text answer is left empty; the photo itself travels in the answers array.
        answerObject.addProperty("answer", "");

        JsonArray imgJsons = new JsonArray();
        // imgUrls must not be null; an empty list gives an empty answers array.
        for (String imgUrl : imgUrls) {
            imgJsons.add(imgUrl);
        }
        answerObject.add("answers", imgJsons);

        // Score and realScore are fixed at 100 for every submission, whatever the photo content.
        answerObject.addProperty("score", 100);
        answerObject.addProperty("realScore", 100);


        JsonArray answerList = new JsonArray();
        answerList.add(answerObject);

        JsonObject ext = new JsonObject();
        ext.addProperty("token", imageToken);
        ext.addProperty("stdsubject", AppGlobal.getInstance().getCourseInfo().stdSubject);
        ext.addProperty("stdcourseid", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        ext.addProperty("width", "1280");
        ext.addProperty("height", "960");


        JsonObject pushAnswerObject = new JsonObject();
        // The timestamp comes from the synced timer and is sent as a string, not a number.
        pushAnswerObject.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        pushAnswerObject.addProperty("actId", actionId);
        pushAnswerObject.add("answerList", answerList);
        pushAnswerObject.add("ext", ext);
        InteractAnswerPomeloLogic.commit(pushAnswerObject,interactionType,callback);
    }
}
