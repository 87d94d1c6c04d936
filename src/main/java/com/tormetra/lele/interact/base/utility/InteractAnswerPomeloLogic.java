/*
 * Sends interaction answer data over the long-lived Pomelo connection and, when the submission
 * carries answers, reports the server's outcome to a full-link tracker. The answer JSON passes
 * through three layers: the caller's body is stringified into a "content" object holding live,
 * teacher, student and class context read from the AppGlobal singleton at call time. That content
 * goes into a routing "body" envelope, and the envelope goes into a top-level object with topic
 * "interaction_up". The caller's callback is wrapped twice on the way down, and each wrapper
 * forwards to it only when it is non-null, so a null callback is allowed throughout.
 */
package com.tormetra.lele.interact.base.utility;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.utils.InteractFullLinkTrack;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.IDGeneratorUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @描述 数据实时上报长连接工具
 */
public class InteractAnswerPomeloLogic {
    private static final String TAG = "InteractAnswerPomeloLog";




    /**
     * Fixes the module and tag to "ANSWER" and adds result tracking around the caller's callback.
     * Tracking happens only when the body carries a non-empty answerList.
     */
    public static void commit(JsonObject bodyObject, String actType, final String command, final PomeloConnectManager.IPostMessageCallback callBack) {
        AliyunLogManager.logger().addMainModule("InteractAnswerPomeloLogic").addSubModule("commit").addObjContent(bodyObject.toString()).log();
        String actId = "";
        JsonArray answerList =null;

        // If "actId" is absent, get returns null and the NPE is caught before answerList is read.
        // actId stays "" and answerList stays null, so the submission is still sent but never
        // tracked.
        try {
            actId = bodyObject.get("actId").getAsString();
            if (bodyObject.has("answerList")) {
                answerList = bodyObject.get("answerList").getAsJsonArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean hasAnswer =false;
        // A missing key or an empty array leaves hasAnswer false. For example, a body with
        // "answerList": [] is posted, but no tracking report is produced.
        if(answerList!=null && !answerList.isJsonNull()&&answerList.size()>0){
            hasAnswer = true;
        }


        // The map is filled only for tracked submissions and is read later inside the anonymous
        // callback, so it must be final.
        final HashMap<String, String> interactReportHashMap = new HashMap<>();
        if(hasAnswer) {
            interactReportHashMap.put("interaction_type", actType);
            interactReportHashMap.put("interaction_mode", InteractEventType.getInteractType(actType).getMode());
            interactReportHashMap.put("interaction_id", actId);
        }
        LogUtil.d(TAG, "commit:" + bodyObject.toString()+" hasAnswer:"+hasAnswer);
        // Copied into a final local because the anonymous callback below can only capture
        // effectively final variables.
        final boolean finalHasAnswer= hasAnswer;
        commit(bodyObject, actType,
                "ANSWER", command, "ANSWER", new PomeloConnectManager.IPostMessageCallback() {
                    @Override
                    public void haveResponseMessage(PomeloMessage.Message message) {
                        String errorCode = "";
                        String errorMsg = "";
                        if (callBack != null) {
                            // The caller is notified before tracking, so parsing problems below
                            // never hide the response from it.
                            callBack.haveResponseMessage(message);
                        }
                        if(!finalHasAnswer){
                            return;
                        }
                        try {
                            JSONObject json = message.getBodyJson();
                            int code = json.getInt("code");
                            errorMsg = json.getString("message");
                            // Server code 200 is reported as "0", and any other code passes
                            // through unchanged, e.g. 500 becomes "500". If the body lacks "code"
                            // or "message", errorCode may stay "" and errorMsg holds the exception
                            // text.
                            errorCode = (code == 200 ? 0 : code) + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorMsg = e.toString();
                        }
                        InteractFullLinkTrack.interactCommitTrackReport(interactReportHashMap, errorCode, errorMsg);
                    }

                    @Override
                    public void connectError(EPomeloConnectError pomeloConnectError) {
                        if (callBack != null) {
                            callBack.connectError(pomeloConnectError);
                        }
                        if(!finalHasAnswer){
                            return;
                        }
                        String errorMsg = (pomeloConnectError != null ? pomeloConnectError.name() : "");
                        // Connection failures are always reported with code "400", using the enum
                        // name as the message, or "" when the error is null.
                        InteractFullLinkTrack.interactCommitTrackReport(interactReportHashMap, "400", errorMsg);
                    }
                });
    }

    /**
     * Shorthand that uses "ANSWER" as the command.
     */
    public static void commit(JsonObject bodyObject, String actType, PomeloConnectManager.IPostMessageCallback callBack) {
        commit(bodyObject, actType, "ANSWER", callBack);
    }

    /**
     * 从长连上报答题数据
     */
    public static void commit(JsonObject bodyObject, String actType,
                              String module, String command, String upType,
                              final PomeloConnectManager.IPostMessageCallback callBack) {
        /*
         * 这里有2层json包装json的逻辑：
         * 答题数据作为字符串放进content，content再放进body上报。
         */
        JsonObject content = new JsonObject();
        // The content object describes the answer and its class context, and the answer itself is
        // added below as a string.
        content.addProperty("type", actType);
        content.addProperty("parentType", "interaction");
        content.addProperty("online_trace_id",  IDGeneratorUtil.getUniqueId());
        content.addProperty("module", module);
        content.addProperty("command", command);
        // These getters are dereferenced without null checks, so live, teacher, user and class
        // info must all be set in AppGlobal before calling.
        content.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        content.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        content.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        content.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        content.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        // The body is stored as a JSON string rather than a nested object, so the receiver gets
        // double-encoded JSON.
        content.addProperty("body", bodyObject.toString());
        content.addProperty("protocolVersion", OnlineApplication.PROTOCOL_VERSION);
        // classMode falls back to "" when no course status type has been set yet.
        content.addProperty("classMode", AppGlobal.getInstance().getCourseStatusType() != null ?
                AppGlobal.getInstance().getCourseStatusType().getName() : "");

        JsonObject body = new JsonObject();
        body.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        body.addProperty("fromRole", "1");
        body.addProperty("to", "*");
        // The channel is lecturerId and liveId joined by an underscore, e.g. lecturer 12 and live
        // 345 give "12_345".
        body.addProperty("channelId", AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId);
        body.addProperty("channelType", 2);
        body.addProperty("source", OnlineApplication.TERMINAL);
        body.add("content", content);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topic", "interaction_up");
        // The tag carries upType, which the four-argument overload always sets to "ANSWER".
        jsonObject.addProperty("tag", upType);
        jsonObject.add("body", body);

        InteractAnswerPomeloLogic.commit(jsonObject,callBack);
    }


    /**
     * Final step of every overload: logs the full envelope and posts it on the tutor Pomelo
     * channel.
     */
    public static void commit(JsonObject jsonObject, final PomeloConnectManager.IPostMessageCallback callBack) {

        AliyunLogManager.logger().addMainModule("QuestionPomeloLogic").addSubModule("sendMessage").addObjContent(jsonObject.toString()).log();

        // Forwarding wrapper that lets callers pass a null callback without the manager ever
        // seeing null.
        final PomeloConnectManager.IPostMessageCallback temCallback = new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                if (null != callBack) {
                    callBack.haveResponseMessage(msg);
                }
            }

            @Override
            public void connectError(final EPomeloConnectError errCode) {
                if (null != callBack) {
                    callBack.connectError(errCode);
                }
            }
        };
        LogUtil.e("debugTag","msg==="+jsonObject.toString());
        TutorPomeloManager.getInstance().postInteractMessage(jsonObject, temCallback);
    }
}
