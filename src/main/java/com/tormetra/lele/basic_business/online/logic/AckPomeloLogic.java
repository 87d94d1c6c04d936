/*
 * Builds and posts the student's acknowledgement of a teacher's mic change, or of a private-chat
 * mic opening, over two Pomelo channels. Each public entry point calls one teacher-channel sender
 * and one backend sender: the mic ack goes to the teacher first, and the private-chat ack goes to
 * the backend first. Every sender builds the same nested JSON, a body of ids, role and action
 * serialized to a string inside a content object, from live, teacher and user info read from
 * AppGlobal. It then posts the JSON with a callback that only logs the outcome, so nothing is
 * returned or retried.
 */
package com.tormetra.lele.basic_business.online.logic;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.IDGeneratorUtil;
import com.synenix.channel.base.business.pomelo.LecturerPomeloManager;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

/**
 * 上下麦mic_change指令，上报给pomelo服务端接口
 */
public class AckPomeloLogic {
    private static final String TAG = "AckPomeloLogic";

    /**
     * teacherPhaseType is sent as the action field and role as fromTeacherRole; role also picks
     * the target on the teacher channel.
     */
    public static void ackMicChangeMsg(String teacherPhaseType, String role) {
        sendMicAckTeacher(teacherPhaseType, role);
        sendMicAckServer(teacherPhaseType, role);
    }

    /**
     * Sends a fixed openAck action tagged with privateChatId, whereas ackMicChangeMsg passes the
     * caller's action through.
     */
    public static void privateChatAck(String privateChatId, String role) {
        sendPrivateChatMicAckServer(privateChatId, role);
        sendPrivateChatMicAckTeacher(privateChatId, role);
    }

    /**
     * Backend send: wraps the message in a topic/tag envelope and posts it through
     * TutorPomeloManager.postAckMessage rather than postMessage. Live, teacher and user info must
     * already be set in AppGlobal, because their fields are read without null checks.
     */
    private static void sendMicAckServer(String teacherPhaseType, String role) {
        //学生上下麦ack（学生上报），后台通道
        JsonObject body = new JsonObject();
        // Each sender reads the timestamp separately, so the two messages of one ack can carry
        // slightly different times.
        body.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        body.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        body.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        body.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        body.addProperty("fromTeacherRole", role);
        body.addProperty("action", teacherPhaseType);
        // Appending an empty string sends stuId as a JSON string here, while the from field below
        // passes stuId as is.
        body.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");
        JsonObject content = new JsonObject();
        content.addProperty("type", "microphone");
        // Each sender asks for its own trace id, so the teacher and backend messages of one ack do
        // not share a value passed in from the caller.
        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        // The body is embedded as a serialized string, not as a nested object, so it appears as an
        // escaped JSON string inside content.
        content.addProperty("body", body.toString());
        JsonObject message = new JsonObject();
        message.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        message.addProperty("to", "*");
        // The channel id is lecturerId and liveId joined by an underscore; for example, lecturerId
        // 12 and liveId 345 give "12_345".
        message.addProperty("channelId", AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId);
        message.addProperty("channelType", "2");
        message.addProperty("source", OnlineApplication.TERMINAL);
        // Here content is added as a nested JSON object, while the teacher channel sends content
        // as a string.
        message.add("content", content);
        JsonObject ackMessage = new JsonObject();
        ackMessage.addProperty("topic", "pomelo-device-up-topic");
        ackMessage.addProperty("tag", "realsmallclass");
        ackMessage.add("body", message);
        SeatLog.info(TAG, "mic change send ack server channelType = 2  message： " + ackMessage.toString());
        // Both callbacks only log, so a failed post is neither retried nor reported to the caller.
        TutorPomeloManager.getInstance().postAckMessage(ackMessage, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                SeatLog.info(TAG, TAG + " -- sendMicAck 后台 success :" + msg.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                SeatLog.info(TAG, TAG + " -- sendMicAck 后台 error：" + error.toString());
            }
        });
    }

    /**
     * Teacher-channel send: posts a flat message routed to onServer through LecturerPomeloManager,
     * addressed to one teacher id rather than the "*" used by the backend message.
     */
    private static void sendMicAckTeacher(String teacherPhaseType, String role) {
        //学生上下麦ack（学生上报），授课通道和答疑通道
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        body.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        body.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        body.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        body.addProperty("fromTeacherRole", role);
        body.addProperty("action", teacherPhaseType);
        body.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");
        JsonObject content = new JsonObject();
        content.addProperty("type", "microphone");
        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        content.addProperty("body", body.toString());
        JsonObject ackMessage = new JsonObject();
        // A role exactly equal to "tutor" targets the tutor id. Any other role, null included,
        // targets the lecturer id, since TextUtils.equals compares null without throwing.
        ackMessage.addProperty("target", TextUtils.equals(role, "tutor") ? AppGlobal.getInstance().getmTeacherInfo().tutorId : AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        ackMessage.addProperty("route", "onServer");
        // content is serialized to a string here, so the body inside it ends up as a string nested
        // within a string.
        ackMessage.addProperty("content", content.toString());
        ackMessage.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        SeatLog.info(TAG, "mic change send ack teacher channelType = 1  message： " + ackMessage.toString());
        LecturerPomeloManager.getInstance().postMessage(ackMessage, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                SeatLog.info(TAG, TAG + " -- sendMicAck 授课 success：" + msg.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                SeatLog.info(TAG, TAG + " -- sendMicAck 授课 error：" + error.toString());
            }
        });
    }

    /**
     * Uses the same envelope as sendMicAckServer, but the content type is privateChat, and the
     * body adds privateChatId and fixes the action to openAck.
     */
    private static void sendPrivateChatMicAckServer(String privateChatId, String role) {
        //学生上报私聊开麦ack（学生上报），后台通道
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        body.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        body.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        body.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        body.addProperty("fromTeacherRole", role);
        body.addProperty("action", "openAck");
        body.addProperty("privateChatId", privateChatId);
        body.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");
        JsonObject content = new JsonObject();
        content.addProperty("type", "privateChat");
        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        content.addProperty("body", body.toString());
        JsonObject message = new JsonObject();
        message.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        message.addProperty("to", "*");
        message.addProperty("channelId", AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId);
        message.addProperty("channelType", "2");
        message.addProperty("source", OnlineApplication.TERMINAL);
        message.add("content", content);
        JsonObject ackMessage = new JsonObject();
        ackMessage.addProperty("topic", "pomelo-device-up-topic");
        ackMessage.addProperty("tag", "realsmallclass");
        ackMessage.add("body", message);
        SeatLog.info(TAG, "sendPrivateChatMicAckServer message： " + ackMessage.toString());
        // Errors are only logged, so privateChatAck has no way to learn whether this post failed.
        TutorPomeloManager.getInstance().postAckMessage(ackMessage, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                SeatLog.info(TAG, "sendPrivateChatMicAckServer 后台  success： " + msg.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                SeatLog.info(TAG, "sendPrivateChatMicAckServer 后台  error： " + error.toString());
            }
        });
    }

    /**
     * Mirrors sendMicAckTeacher but with the privateChat content type, privateChatId and the fixed
     * openAck action; the target is chosen by role in the same way.
     */
    private static void sendPrivateChatMicAckTeacher(String privateChatId, String role) {
        //学生上报私聊开麦ack（学生上报），授课老师通道
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        body.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        body.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        body.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        body.addProperty("fromTeacherRole", role);
        body.addProperty("privateChatId", privateChatId);
        body.addProperty("action", "openAck");
        body.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");
        JsonObject content = new JsonObject();
        content.addProperty("type", "privateChat");
        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        content.addProperty("body", body.toString());
        JsonObject ackMessage = new JsonObject();
        ackMessage.addProperty("target", TextUtils.equals(role, "tutor") ? AppGlobal.getInstance().getmTeacherInfo().tutorId : AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        ackMessage.addProperty("route", "onServer");
        ackMessage.addProperty("content", content.toString());
        ackMessage.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        SeatLog.info(TAG, "sendPrivateChatMicAckTeacher message： " + ackMessage.toString());
        LecturerPomeloManager.getInstance().postMessage(ackMessage, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                SeatLog.info(TAG, TAG + " -- sendPrivateChatMicAckTeacher 授课 success：" + msg.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                SeatLog.info(TAG, TAG + " -- sendPrivateChatMicAckTeacher 授课 error：" + error.toString());
            }
        });
    }

}
