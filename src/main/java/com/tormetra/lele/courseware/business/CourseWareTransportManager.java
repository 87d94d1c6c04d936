/*
 * Sends courseware messages to the Pomelo lecturer channel on route chat.chatHandler.send, either
 * to every receiver (target "*") or to the current lecturer. Each message wraps an inner record
 * holding type, trace id, live, student and teacher ids, timestamp and body. That record is
 * serialized to a string and used as the envelope's content. Sending is fire-and-forget: replies
 * are ignored and connection errors are only logged.
 */
package com.tormetra.lele.courseware.business;

import com.google.gson.JsonObject;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.IDGeneratorUtil;
import com.synenix.channel.api.pomelo.PomeloChannelStarter;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import org.json.JSONObject;

public class CourseWareTransportManager {
    private static final String TAG = "CourseWareTransportManager";

    public static void sendItsMessageToServerToBroadcastTarget(String type, JSONObject body) {
        sendItsMessageToServerToTarget(type, body, "*");
    }

    public static void sendItsMessageToServerToTeacherTarget(String type, JSONObject body) {
        // Addresses the message to the lecturerId from AppGlobal's teacher info, which is read
        // again when the record is built.
        sendItsMessageToServerToTarget(type, body,
                AppGlobal.getInstance().getmTeacherInfo().lecturerId);
    }

    private static void sendItsMessageToServerToTarget(String type, JSONObject body, String target) {
        JsonObject itsModel = new JsonObject();
        itsModel.addProperty("type", type);
        // A fresh id from IDGeneratorUtil is generated for each message.
        itsModel.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        itsModel.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        itsModel.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        itsModel.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        itsModel.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        // sendTime comes from SyncTimerManager rather than System.currentTimeMillis.
        itsModel.addProperty("sendTime", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        // The body travels as a JSON string nested inside the serialized record, and a null body
        // becomes an empty string. Receivers therefore decode two levels of string-encoded JSON.
        itsModel.addProperty("body", body == null ? "" : body.toString());

        JsonObject messageContent = new JsonObject();
        messageContent.addProperty("target", target);
        messageContent.addProperty("route", "onServer");
        messageContent.addProperty("content", itsModel.toString());
        messageContent.addProperty("from", AppGlobal.getInstance().getUserInfo() == null ? 0 : AppGlobal.getInstance().getUserInfo().stuId);

        CourseWareLog.serverLog(TAG, "JS回调发送给Pomelo服务器  " + messageContent.toString());
        PomeloChannelStarter.getInstance()
                .messageSender()
                .postMessageToLecturerChannel(messageContent, "chat.chatHandler.send",
                        new PomeloConnectManager.IPostMessageCallback() {
                            @Override
                            public void haveResponseMessage(PomeloMessage.Message result) {
                                //只管发
                            }

                            @Override
                            public void connectError(EPomeloConnectError code) {
                                // Errors are only logged; the message is not retried.
                                CourseWareLog.serverLog(TAG, "上报课件数据操作数据error  " +code );
                            }
                        });
    }
}
