/*
 * Sends stage-game messages over two channels: HTTP requests through AnyNetWorkManager to resume a
 * game and to acknowledge its start, and a Pomelo interact message to submit an answer.
 * resumeStageGame and reportStageGameAck each wrap their request in a CustomResourceSubscriber
 * that logs the outcome. Only resumeStageGame forwards its result to the caller's NetWorkCallBack.
 * commitStageGameAnswer builds the answer body and hands it to commit, which wraps it in routing
 * fields read from AppGlobal's live, teacher, user and class info, so that info must be populated
 * before an answer is sent.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameMessageModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * 上台消息逻辑层
 */

public class StageGameMessageLogic {

    private static final String TAG = "StageGameMessageLogic";

    /**
     * 获取恢复上台游戏消息
     */
    public static void resumeStageGame(final NetWorkCallBack<String> callBack) {

        // Turns the request outcome into NetWorkCallBack calls; on error only the throwable's
        // message is passed on, and that message can be null.
        CustomResourceSubscriber<String> customResourceSubscriber = new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                StageGameUtility.alLog(TAG, "resumeStageGame(): onResponse()", StageGameUtility.getLogString(response));
                callBack.onSuccess(response);
            }

            @Override
            public void onErr(Throwable throwable) {
                StageGameUtility.alLog(TAG, "resumeStageGame(): onErr()", StageGameUtility.getLogString(throwable));
                callBack.onError(throwable.getMessage());
            }
        };

        // The result does not come back from this call; it arrives later through the subscriber
        // above.
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().resumeStageGame(),
                customResourceSubscriber);

    }

    /**
     * Tells the server the client has received a stage game, keyed by the model's abilityId. A
     * null model is ignored, and the outcome is only logged, so a failed acknowledgement is not
     * retried or reported to the caller.
     */
    public static void reportStageGameAck(StageGameMessageModel stageGameModel) {

        if (stageGameModel == null) return;

        final String abilityId = stageGameModel.abilityId;

        // The abilityType is always "stageGame"; abilityId is taken from the model as is and may
        // be null if the model never got one.
        Map<String, String> params = new HashMap<>();

        params.put("abilityType", "stageGame");
        params.put("abilityId", abilityId);

        CustomResourceSubscriber<String> customResourceSubscriber = new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                StageGameUtility.alLog(TAG, "reportStageGameAck(): onResponse()", abilityId + " " + StageGameUtility.getLogString(response));
            }

            @Override
            public void onErr(Throwable throwable) {
                StageGameUtility.alLog(TAG, "reportStageGameAck(): onErr()", abilityId + " " + StageGameUtility.getLogString(throwable));
            }
        };

        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().reportStageGameStart(params),
                customResourceSubscriber);

    }

    /**
     * 提交上台答案
     */
    public static void commitStageGameAnswer(final String abilityID, final JsonObject answerObj,
                                             final PomeloConnectManager.IPostMessageCallback callBack) {

        // The timestamp comes from SyncTimerManager's current milliseconds rather than the device
        // clock, and answerType is fixed at 1.
        JsonObject bodyObj = new JsonObject();

        bodyObj.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        bodyObj.addProperty("abilityId", abilityID);
        bodyObj.addProperty("answerType", 1);

        // The answer list always holds exactly the one answer object passed in.
        JsonArray answerList = new JsonArray();
        answerList.add(answerObj);
        bodyObj.add("answerList",answerList);

        // Answers use "ANSWER" for module, command and the message tag alike.
        commit(bodyObj, "ANSWER", "ANSWER", "ANSWER", callBack);
    }

    /**
     * Builds three nested layers: content carries the ability routing, the participant ids and the
     * serialized body; params adds the sender and channel envelope; postMessageParam adds the
     * topic and tag used by the Pomelo manager.
     */
    private static void commit(final JsonObject bodyObject,
                               final String module,
                               final String command,
                               final String tag,
                               final PomeloConnectManager.IPostMessageCallback callBack) {

        JsonObject content = new JsonObject();
        content.addProperty("type", "stageGame");
        content.addProperty("parentType", "ability");
        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        content.addProperty("module", module);
        content.addProperty("command", command);
        content.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        content.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        content.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        content.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        content.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        // The body is embedded as a JSON string, not as a nested object, so a receiver must parse
        // it a second time.
        content.addProperty("body", bodyObject.toString());

        JsonObject params = new JsonObject();
        params.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        params.addProperty("fromRole", "1");
        params.addProperty("to", "*");
        // The channel id joins lecturer id and live id with an underscore, e.g. lecturer "12" and
        // live "345" give "12_345".
        params.addProperty("channelId", AppGlobal.getInstance().getmTeacherInfo().lecturerId
                + "_" + AppGlobal.getInstance().getmLiveInfo().liveId);
        params.addProperty("channelType", 2);
        params.addProperty("source", OnlineApplication.TERMINAL);

        params.add("content", content);

        JsonObject postMessageParam = new JsonObject();
        postMessageParam.addProperty("topic", "outer-ci-stu-ability-topic");
        postMessageParam.addProperty("tag", tag);
        postMessageParam.add("body", params);

        // The log below is written right after the hand-off, whatever the send's outcome; success
        // or failure is reported only through callBack.
        TutorPomeloManager.getInstance().postInteractMessage(postMessageParam, callBack);

        StageGameUtility.alLog(TAG, "commitStageGameAnswer", postMessageParam.toString());
    }

    /**
     * Callback used by resumeStageGame to deliver the raw response string or an error message.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T response);

        void onError(String errMsg);
    }

}
