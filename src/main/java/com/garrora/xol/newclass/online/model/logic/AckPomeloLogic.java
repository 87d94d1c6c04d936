/*
 * Builds acknowledgement messages for a microphone change or a private chat opening and sends each
 * ack over two Pomelo channels. The server path wraps the data in a topic/tag envelope broadcast
 * with channelType "2" and posts it through TutorPomeloManager.postAckMessage. The teacher path
 * addresses the same data to one teacher id with route "onServer" and posts it through
 * LecturerPomeloManager.postMessage. Every send reads shared global state from AppGlobal (live,
 * teacher and user info) and the synced clock from SyncTimerManager, so that state must be filled
 * in before any ack is sent. Replies and connection errors are only logged, and nothing is
 * retried.
 */
package com.garrora.xol.newclass.online.model.logic;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;

/**
 * Mic ChangeMsg ack
 */
public class AckPomeloLogic {

    /**
     * The action and role pass through unchanged; the teacher copy is posted before the server
     * copy, and the two sends do not depend on each other's result.
     */
    public static void ackMicChangeMsg(String action, String role) {

        sendMicAckTeacher(action, role);

        sendMicAckServer(action, role);
    }

    /**
     * Log tag shared by all the SeatLog calls in this class.
     */
    private static final String TAG = "AckPomeloLogic";

    //私聊改变消息 ack
    public static void privateChatAck(String privateChatId, String role) {

        sendPrivateChatMicAckServer(privateChatId, role);

        sendPrivateChatMicAckTeacher(privateChatId, role);

    }

    /**
     * Nests three levels: body is serialized to a string inside content, content is added as an
     * object inside pomeloWrap, and pomeloWrap is added as an object under "body" in message, so
     * receivers must parse the inner body a second time.
     */
    private static void sendMicAckServer(final String action, final String fromTeacherRole) {

        JsonObject body = new JsonObject();

        body.addProperty("timestamp",
                SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());

        body.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);

        body.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);

        body.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);

        body.addProperty("fromTeacherRole", fromTeacherRole);

        body.addProperty("action", action);

        // The + "" sends stuId as a JSON string here, while "from" below adds stuId without
        // converting it.
        body.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");

        JsonObject content = new JsonObject();

        content.addProperty("type", "microphone");

        // A new id is made for every message, so the server and teacher copies of one ack carry
        // different trace ids.
        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());

        content.addProperty("body", body.toString());

        JsonObject pomeloWrap = new JsonObject();

        pomeloWrap.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);

        // "*" addresses every member of the channel rather than a single user.
        pomeloWrap.addProperty("to", "*");

        // The channel id joins lecturer and live ids with an underscore, e.g. lecturer "L1" and
        // live "99" give "L1_99".
        pomeloWrap.addProperty("channelId", AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" +
                AppGlobal.getInstance().getmLiveInfo().liveId);

        pomeloWrap.addProperty("channelType", "2");

        pomeloWrap.addProperty("source", OnlineApplication.TERMINAL);

        pomeloWrap.add("content", content);

        JsonObject message = new JsonObject();

        message.addProperty("topic", "pomelo-device-up-topic");

        message.addProperty("tag", "realsmallclass");

        message.add("body", pomeloWrap);

        SeatLog.info(TAG, "mic change send ack server channelType = 2  message： " + message.toString());

        // Posted on the tutor connection as an ack; the callbacks only log the outcome.
        TutorPomeloManager.getInstance().postAckMessage(message, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                SeatLog.info(TAG, "AckPomeloLogic -- sendMicAck 后台 success :" + message.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                SeatLog.info(TAG, "AckPomeloLogic -- sendMicAck 后台 error：" + error.toString());
            }
        });
    }

    /**
     * Builds the same body and content as sendMicAckServer, but serializes content to a string and
     * addresses one teacher directly instead of using the broadcast envelope.
     */
    private static void sendMicAckTeacher(final String action, final String fromTeacherRole) {

        JsonObject body = new JsonObject();

        body.addProperty("timestamp",
                SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());

        body.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);

        body.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);

        body.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);

        body.addProperty("fromTeacherRole", fromTeacherRole);

        body.addProperty("action", action);

        body.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");

        JsonObject content = new JsonObject();

        content.addProperty("type", "microphone");

        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());

        content.addProperty("body", body.toString());

        JsonObject message = new JsonObject();

        // TextUtils.equals is null-safe: only the exact role "tutor" picks tutorId, while any
        // other value, including null, picks lecturerId.
        message.addProperty("target", TextUtils.equals(fromTeacherRole, "tutor") ? AppGlobal.getInstance().getmTeacherInfo().tutorId : AppGlobal.getInstance().getmTeacherInfo().lecturerId);

        message.addProperty("route", "onServer");

        message.addProperty("content", content.toString());

        message.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);

        SeatLog.info(TAG, "mic change send ack teacher channelType = 1  message： " + message.toString());

        // Always sent over the lecturer connection, even when the target is the tutor.
        LecturerPomeloManager.getInstance().postMessage(message, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                SeatLog.info(TAG, "AckPomeloLogic -- sendMicAck 授课 success：" + message.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                SeatLog.info(TAG, "AckPomeloLogic -- sendMicAck 授课 error：" + error.toString());
            }
        });

    }


    /**
     * Same envelope as sendMicAckServer, except that type is "privateChat", the action is fixed to
     * "openAck" and privateChatId is added to the body.
     */
    private static void sendPrivateChatMicAckServer(final String privateChatId, final String fromTeacherRole) {

        JsonObject body = new JsonObject();

        body.addProperty("timestamp",
                SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());

        body.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);

        body.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);

        body.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);

        body.addProperty("fromTeacherRole", fromTeacherRole);

        body.addProperty("action", "openAck");

        body.addProperty("privateChatId", privateChatId);

        body.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");

        JsonObject content = new JsonObject();

        content.addProperty("type", "privateChat");

        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());

        content.addProperty("body", body.toString());

        JsonObject pomeloWrap = new JsonObject();

        pomeloWrap.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);

        pomeloWrap.addProperty("to", "*");

        pomeloWrap.addProperty("channelId", AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" +
                AppGlobal.getInstance().getmLiveInfo().liveId);

        pomeloWrap.addProperty("channelType", "2");

        pomeloWrap.addProperty("source", OnlineApplication.TERMINAL);

        pomeloWrap.add("content", content);

        JsonObject message = new JsonObject();

        message.addProperty("topic", "pomelo-device-up-topic");

        message.addProperty("tag", "realsmallclass");

        message.add("body", pomeloWrap);

        SeatLog.info(TAG, "sendPrivateChatMicAckServer message： " + message.toString());

        TutorPomeloManager.getInstance().postAckMessage(message, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                SeatLog.info(TAG, "sendPrivateChatMicAckServer 后台  success： " + message.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                SeatLog.info(TAG, "sendPrivateChatMicAckServer 后台  error： " + error.toString());
            }
        });


    }

    /**
     * Same shape as sendMicAckTeacher, with type "privateChat", action "openAck" and privateChatId
     * in the body.
     */
    private static void sendPrivateChatMicAckTeacher(final String privateChatId, final String fromTeacherRole) {

        JsonObject body = new JsonObject();

        body.addProperty("timestamp",
                SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());

        body.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);

        body.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);

        body.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);

        body.addProperty("fromTeacherRole", fromTeacherRole);

        body.addProperty("privateChatId", privateChatId);

        body.addProperty("action", "openAck");

        body.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");

        JsonObject content = new JsonObject();

        content.addProperty("type", "privateChat");

        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());

        content.addProperty("body", body.toString());

        JsonObject message = new JsonObject();

        message.addProperty("target", TextUtils.equals(fromTeacherRole, "tutor") ? AppGlobal.getInstance().getmTeacherInfo().tutorId : AppGlobal.getInstance().getmTeacherInfo().lecturerId);

        message.addProperty("route", "onServer");

        message.addProperty("content", content.toString());

        message.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);

        SeatLog.info(TAG, "sendPrivateChatMicAckTeacher message： " + message.toString());

        LecturerPomeloManager.getInstance().postMessage(message, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                SeatLog.info(TAG, "AckPomeloLogic -- sendPrivateChatMicAckTeacher 授课 success：" + message.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                SeatLog.info(TAG, "AckPomeloLogic -- sendPrivateChatMicAckTeacher 授课 error：" + error.toString());
            }
        });

    }


}
