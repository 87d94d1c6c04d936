/*
 * Turns stage-game data from two sources into StageGameMessageModel objects and passes them to one
 * listener: the resume HTTP response through recoverStageMessage and handleRecoverMessage, and
 * live Pomelo chat messages through handleChatMessage. Both paths drop input whose state does not
 * map to a StageGameState, and both send an acknowledgement for certain states. Live messages are
 * also filtered by type and trace id, and they are dropped unless newer than mLastStageGameModel,
 * which clean() resets. The recovery path neither reads nor updates that field.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameMessageModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameState;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameUtility;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上台消息处理类
 */
public class StageGameMessageManager {

    private static final String TAG = "StageGameMessageManager";

    /**
     * The single listener; it may be null, and each path checks for that before calling it.
     */
    private IStageGameMessageListener mIStageGameMessageListener;

    /**
     * Last live message handed to the listener, used to drop stale or repeated messages; it is
     * only set when a listener exists.
     */
    private StageGameMessageModel mLastStageGameModel;

    public void setStageGameMessageListener(IStageGameMessageListener IStageGameMessageListener) {
        mIStageGameMessageListener = IStageGameMessageListener;
    }

    /**
     * Fetches the current stage-game state from the server. On success the raw response goes to
     * handleRecoverMessage; an error is only logged.
     */
    public void recoverStageMessage() {
        Log.e(TAG, "recoverStageMessage");

        StageGameMessageLogic.resumeStageGame(new StageGameMessageLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                handleRecoverMessage(response);
            }

            @Override
            public void onError(String errMsg) {
                Log.e(TAG, "onError:" + errMsg);
            }
        });

    }

    /**
     * Reads the state from the "STATE" key and aborts if it is unknown. It then fills the ids,
     * sends an acknowledgement for START, QUESTION_SEND and QUESTION_RECEIVE, and calls
     * recoverMessage. The model's timestamp is left unset here.
     */
    public void handleRecoverMessage(String body) {
        Log.e(TAG, "handleRecoverMessage:" + body);
        try {
            JSONObject bodyObject = new JSONObject(body);
            StageGameMessageModel stageGameModel = new StageGameMessageModel();

            stageGameModel.stageGameState = StageGameState.getState(bodyObject.optString("STATE"));

            if (stageGameModel.stageGameState == null) {
                StageGameUtility.alLog(TAG, "handleRecoverMessage", "stageGameState == null " + body);
                return;
            }

            stageGameModel.abilityId = bodyObject.optString("abilityId");
            stageGameModel.actTempId = bodyObject.optString("actTempId");
            // The whole response is parsed a second time with Gson into a map, so the listener
            // sees every field, not only the ones copied above.
            stageGameModel.body = GsonManager.getModel(HashMap.class, body);

            if (stageGameModel.stageGameState == StageGameState.START ||
                    stageGameModel.stageGameState == StageGameState.QUESTION_SEND ||
                    stageGameModel.stageGameState == StageGameState.QUESTION_RECEIVE) {

                //发送ACK消息到服务端 客户端收到消息 开题
                StageGameMessageLogic.reportStageGameAck(stageGameModel);
            }
            if (mIStageGameMessageListener != null) {
                mIStageGameMessageListener.recoverMessage(stageGameModel);
            }
        } catch (JSONException e) {
            // Malformed JSON ends up here and is only logged; the listener is not called.
            StageGameUtility.alLog(TAG, "handleRecoverMessage", e.getMessage());
        }
    }

    /**
     * 处理消息
     */
    public void handleChatMessage(TeacherPomeloManager.ChatMessage message) {

        //检测是否是消息是否符合规范
        if (!checkMessageIsStageGame(message)) return;

        StageGameUtility.alLog(TAG, "handleChatMessage", message);

        dealChatMessage(message);
    }

    /**
     * Order matters: resolve the state, drop stale messages, acknowledge START, then record and
     * deliver. Any exception from building the model ends processing for this message.
     */
    private void dealChatMessage(TeacherPomeloManager.ChatMessage message) {
        try {
            StageGameMessageModel stageGameModel = getStageGameModel(message);

            if (stageGameModel.stageGameState == null) {
                StageGameUtility.alLog(TAG, "dealChatMessage", "stageGameState==null " + message.command);
                return;
            }

            /**
             * 如果消息的时间戳小于当前已经收到的消息时间戳，此消息作为过期消息不做处理
             */
            if (mLastStageGameModel != null && stageGameModel.timestamp <= mLastStageGameModel.timestamp) {
                // Reached when the timestamp is not newer; with a last timestamp of 1000, an
                // incoming 1000 or 999 is dropped, so equal timestamps count as duplicates.
                StageGameUtility.alLog(TAG, "dealChatMessage", "时间戳小于等于已收到消息不做处理：" + mLastStageGameModel);
                return;
            }

            // Only START is acknowledged on the live path, while the recovery path also
            // acknowledges the question states.
            if (stageGameModel.stageGameState == StageGameState.START) {
                //发送ACK消息到服务端 客户端收到消息 开始答题
                StageGameMessageLogic.reportStageGameAck(stageGameModel);
            }

            // The acknowledgement above has already gone out. Because mLastStageGameModel is not
            // updated without a listener, later messages are not compared against this one.
            if (mIStageGameMessageListener == null) {
                StageGameUtility.alLog(TAG, "dealChatMessage", "mIStageGameMessageListener == null");
                return;
            }

            mLastStageGameModel = stageGameModel;

            mIStageGameMessageListener.handleMessage(stageGameModel);
        } catch (Exception e) {
            // Catches failures from getStageGameModel, e.g. a missing timestamp throws
            // NullPointerException and a non-Double one throws ClassCastException.
            Log.e(TAG, "haveChatMessage：" + "Exception:" + e.getMessage());
        }
    }

    /**
     * Maps the command to a state, and reads the body only when that state is known and the body
     * is present. The timestamp must be stored as a Double, e.g. 1.7E12 becomes 1700000000000L
     * through longValue.
     */
    private StageGameMessageModel getStageGameModel(TeacherPomeloManager.ChatMessage message) {
        StageGameMessageModel stageGameModel = new StageGameMessageModel();
        stageGameModel.stageGameState = StageGameState.getState(message.command);
        if (stageGameModel.stageGameState != null && message.body != null) {
            stageGameModel.timestamp = (Objects.requireNonNull((Double) message.body.get("timestamp"))).longValue();
            stageGameModel.abilityId = (String) message.body.get("abilityId");
            stageGameModel.actTempId = (String) message.body.get("actTempId");
            stageGameModel.body = message.body;
        }
        return stageGameModel;
    }

    /**
     * 检测消息是否上台类型
     */
    private boolean checkMessageIsStageGame(TeacherPomeloManager.ChatMessage chatMessage) {
        // A message qualifies only with a non-empty type, a non-null trace id and a type of
        // exactly "stageGame".
        if (chatMessage == null || TextUtils.isEmpty(chatMessage.type)) return false;
        if (chatMessage.onLineTraceId == null) return false;
        return chatMessage.type.equals("stageGame");
    }

    public void clean() {
        // After this, the next live message is accepted whatever its timestamp.
        mLastStageGameModel = null;
    }

    /**
     * Receiver of parsed models: handleMessage for live messages, recoverMessage for the resume
     * response.
     */
    public interface IStageGameMessageListener {
        void handleMessage(StageGameMessageModel stageGameModel);

        void recoverMessage(StageGameMessageModel stageGameModel);
    }
}
