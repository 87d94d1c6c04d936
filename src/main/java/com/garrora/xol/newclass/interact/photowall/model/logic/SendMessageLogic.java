/*
 * Builds photo-wall JSON messages and commits them through InteractAnswerPomeloLogic: single-image
 * and multi-image answer submissions, plus comment and view notices between students. Every
 * message carries a synchronized timestamp and the activity id. Answer messages wrap one answer
 * object in answerList and put the token and extra data in ext. The comment and view messages are
 * flat, use fixed sub-types, and use a callback that ignores both outcomes.
 */
package com.garrora.xol.newclass.interact.photowall.model.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.newclass.interact.photowall.model.ImageModel;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;

public class SendMessageLogic {

    /**
     * 默认上报答案统计结果
     */
    public static void sendPhotoMessage(Result result, String actId, String token, ImageModel imageModel, BaseQuestionBundle mQuestionBundle, String type, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {
        JsonObject json = new JsonObject();
        // Without a question bundle, the answer object carries no queId or queType.
        if (mQuestionBundle != null) {
            json.addProperty("queId", mQuestionBundle.queId);
            json.addProperty("queType", mQuestionBundle.queType);
        }
        // imageModel must not be null; its url is the submitted answer, and both scores are always
        // sent as 0.
        json.addProperty("answer", imageModel.url);
        json.addProperty("score", 0);
        json.addProperty("realScore", 0);
        JsonArray ja = new JsonArray();
        ja.add(json);
        JsonObject jo = new JsonObject();
        // A null result leaves out excitationType and excitationValue; otherwise isPoint chooses
        // point, or else like, with result.num as the value.
        if (result != null) {
            if (result.isPoint) {
                jo.addProperty("excitationType", "point");
            } else {
                jo.addProperty("excitationType", "like");
            }
            jo.addProperty("excitationValue", result.num);
        }
        jo.addProperty("token", token);
        JsonObject totalJson = new JsonObject();
        // The timestamp is sent as a string of synchronized milliseconds, not as a number.
        totalJson.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        totalJson.addProperty("actId", actId);
        totalJson.add("answerList", ja);
        totalJson.add("ext", jo);
        InteractAnswerPomeloLogic.commit(totalJson, type, iPostMessageCallback);
    }

    /**
     * 上报多图
     */
    public static void sendPhotoMessage(String actId, String token, List<String> imageModels, BaseQuestionBundle mQuestionBundle, String type, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {
        JsonObject json = new JsonObject();
        if (mQuestionBundle != null) {
            json.addProperty("queId", mQuestionBundle.queId);
            json.addProperty("queType", mQuestionBundle.queType);
        }
        //answer需为空串
        json.addProperty("answer", "");
        JsonArray imgModelArray = new JsonArray();
        // imageModels must not be null; an empty list sends an empty answers array, and the
        // strings are added in list order.
        for (String imageModel : imageModels) {
            imgModelArray.add(imageModel);
        }
        json.add("answers", imgModelArray);
        json.addProperty("score", 0);
        json.addProperty("realScore", 0);
        JsonArray ja = new JsonArray();
        ja.add(json);
        JsonObject jo = new JsonObject();
        jo.addProperty("token", token);
        // The course subject and id are read from the global course info, which must be present
        // before this call.
        jo.addProperty("stdsubject", AppGlobal.getInstance().getCourseInfo().stdSubject);
        jo.addProperty("stdcourseid", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        // Width and height are fixed strings and are not read from the images.
        jo.addProperty("width", "1280");
        jo.addProperty("height", "720");
        JsonObject bodyMessage = new JsonObject();
        bodyMessage.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        bodyMessage.addProperty("actId", actId);
        bodyMessage.add("answerList", ja);
        bodyMessage.add("ext", jo);
        SubjectLog.log("commit bodyMessage : " + bodyMessage.toString());
        InteractAnswerPomeloLogic.commit(bodyMessage, type, iPostMessageCallback);
    }


    /**
     * Sends a comment from the current student to toStuId under the PHOTO_WALL type with sub-type
     * COMMENT; connection errors and responses are both ignored, so the caller gets no feedback.
     */
    public static void sendCommentMessage(String toStuId, String comment, String actId) {

        JsonObject voteMessage = new JsonObject();
        voteMessage.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        voteMessage.addProperty("actId", actId);
        voteMessage.addProperty("fromStuId", "" + AppGlobal.getInstance().getUserInfo().stuId);
        voteMessage.addProperty("toStuId", toStuId);
        voteMessage.addProperty("comment", comment);
        InteractAnswerPomeloLogic.commit(voteMessage, InteractEventType.PHOTO_WALL.getType(), "COMMENT", new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void connectError(EPomeloConnectError code) {

            }

            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {

            }
        });

    }

    /**
     * Has the same shape as sendCommentMessage without the comment field, and is sent with
     * sub-type VIEW; its outcomes are ignored as well.
     */
    public static void sendScanMessage(String toStuId, String actId) {
        JsonObject voteMessage = new JsonObject();
        voteMessage.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        voteMessage.addProperty("actId", actId);
        voteMessage.addProperty("fromStuId", "" + AppGlobal.getInstance().getUserInfo().stuId);
        voteMessage.addProperty("toStuId", toStuId);
        InteractAnswerPomeloLogic.commit(voteMessage, InteractEventType.PHOTO_WALL.getType(), "VIEW", new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void connectError(EPomeloConnectError code) {

            }

            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {

            }
        });
    }
}
