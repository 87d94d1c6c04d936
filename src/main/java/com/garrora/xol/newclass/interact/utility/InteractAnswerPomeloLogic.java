/*
 * Submits interaction answers over the Pomelo channel and falls back to HTTP when that fails. The
 * public commit overloads wrap an answer body in a content object filled with class, teacher and
 * student ids from AppGlobal. They nest that in a message addressed to the lecturer-and-live
 * channel, put it under an interaction_up topic envelope, and pass it to the two-argument commit.
 * That commit wraps the caller's callback in a hook posted through TutorPomeloManager. A reply
 * code of 200 reaches the caller and is tracked as a successful submission, while any other code
 * or a connect error resends only the inner content through httpCommit, which reports to the same
 * callback and tracking.
 */
package com.garrora.xol.newclass.interact.utility;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;

import org.json.JSONObject;

public class InteractAnswerPomeloLogic {
    /**
     * 日志
     */
    public static final String TAG = "InteractAnswerPomeloLogic";
    /**
     * 发送成功返回参数
     */
    private static final int SEND_SUCCESS = 200;
    /**
     * 发送失败参数因为TimeOut
     */
    private static final int SEND_TIME_OUT = -1001;
    /**
     * 发送失败参数
     */
    private static final int SEND_ERR = -1000;

    /**
     * 答题通过这个接口进行
     *
     * @param body
     * @param callBack
     */
    public static void commit(com.google.gson.JsonObject body, String actType, String type, PomeloConnectManager.IPostMessageCallback callBack) {
        // In this form the module and tag default to ANSWER, and the given type becomes the
        // command.
        commit(body,actType, "ANSWER", type, "ANSWER", callBack);
    }

    public static void commit(com.google.gson.JsonObject body, String actType,PomeloConnectManager.IPostMessageCallback callBack) {
        // In this shortest form the module, command and tag are all ANSWER.
        commit(body, actType,"ANSWER", "ANSWER", "ANSWER", callBack);
    }

    /**
     * Builds three nested layers: content carries the answer and identifiers, msg carries routing
     * fields, and publishMsg carries topic and tag. The two-argument commit later reads
     * body.content.type, body.content.body and body.content.online_trace_id from this exact shape,
     * so renaming any of these keys leaves act id, act type and trace id empty in the tracking
     * calls.
     */
    public static void commit(com.google.gson.JsonObject body, String actType,String module, String command, String tag, PomeloConnectManager.IPostMessageCallback callBack) {
        com.google.gson.JsonObject content = new com.google.gson.JsonObject();
        content.addProperty("type", actType);
        content.addProperty("parentType", "interaction");
        // A fresh id is made for each submission, and it becomes the trace id of the submit_answer
        // tracking event.
        content.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        content.addProperty("module", module);
        content.addProperty("command", command);
        content.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        content.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        content.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        content.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        content.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        // The answer is stored as a JSON string rather than a nested object, which is why the
        // two-argument commit parses it again with JSONObject to read actId.
        content.addProperty("body", body.toString());

        com.google.gson.JsonObject msg = new com.google.gson.JsonObject();
        msg.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        msg.addProperty("fromRole", "1");
        msg.addProperty("to", "*");
        // The channel id joins the lecturer id and the live id with an underscore, so lecturer 12
        // in live 345 gives 12_345.
        msg.addProperty("channelId", AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId);
        msg.addProperty("channelType", 2);
        msg.addProperty("source", OnlineApplication.TERMINAL);
        msg.add("content", content);
        com.google.gson.JsonObject publishMsg = new com.google.gson.JsonObject();
        publishMsg.addProperty("topic", "interaction_up");
        publishMsg.addProperty("tag", tag);
        publishMsg.add("body", msg);
        commit(publishMsg, callBack);
    }

    //添加题目激励语,
    private static void setExcitationDesc(com.google.gson.JsonObject body, String actType){
        try{
            com.google.gson.JsonObject ext=body.has("ext")?body.getAsJsonObject("ext"):null;
            if (ext==null){
                ext=new com.google.gson.JsonObject();
            }
            int score=-1;
            if (body.has("answerList")){
                com.google.gson.JsonArray answerList=body.getAsJsonArray("answerList");
                for (com.google.gson.JsonElement jsonElement:answerList){
                    com.google.gson.JsonObject jsonObject=jsonElement.getAsJsonObject();
                    score=jsonObject.get("score").getAsInt();
                }
            }
            String excitationDesc=null;
            switch (actType){
                case "blankFilling":
                case "multipleChoice":
                    // 填空题 选择题 根据score字段进行判断
                    if (score>0){
                        excitationDesc="right";
                    }else {
                        excitationDesc="wrong";
                    }
                    break;
            }
            if (!TextUtils.isEmpty(excitationDesc)){
                ext.addProperty("excitationDesc",excitationDesc);
            }

        }catch (Exception e){

        }

    }

    /**
     * Entry point for a fully built envelope. It first stamps protocolVersion into body.content,
     * then extracts the type, actId and trace id. If the envelope lacks any of these, or the inner
     * body string is not JSON containing actId, all three become empty strings and the message is
     * still sent.
     */
    public static void commit(com.google.gson.JsonObject msg, PomeloConnectManager.IPostMessageCallback callBack) {
        LogUtil.e(TAG, () -> "commitmsg===" + msg.toString());
        String act_type = "";
        String act_id = "";
        String UUID = "";
        AliyunLogManager.logger().addMainModule("QuestionPomeloLogic").addSubModule("sendMessage").addObjContent(msg.toString()).log();
        try {
            com.google.gson.JsonObject body = msg.getAsJsonObject("body");
            com.google.gson.JsonObject content = body.getAsJsonObject("content");
            // This changes the content object in place, and httpCommit later receives that same
            // object, so both the Pomelo send and the HTTP fallback carry the version.
            content.addProperty("protocolVersion", OnlineApplication.PROTOCOL_VERSION);
            act_type = content.get("type").getAsString();
            JSONObject jsonObject = new JSONObject(content.get("body").getAsString());
            act_id = jsonObject.getString("actId");
            UUID = content.get("online_trace_id").getAsString();
        } catch (Exception e) {
            LogUtil.d(() -> "protocolVersion add Exception");
            act_type = "";
            act_id = "";
            UUID = "";
        }

        // These copies are effectively final locals, so the anonymous hook below can capture them.
        String finalAct_id = act_id;
        String finalAct_type = act_type;
        String finalUUID = UUID;
        // Sits between the Pomelo reply and the caller. The caller sees the Pomelo reply only when
        // its code is 200; otherwise the content is sent once over HTTP and the caller receives
        // the HTTP outcome instead.
        PomeloConnectManager.IPostMessageCallback hook = new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                try {
                    int code1 = message.getBodyJson().getInt("code");
                    // On a 200 reply the caller's callback runs first, and the submission is then
                    // tracked as successful.
                    if (code1 == SEND_SUCCESS) {
                        if (callBack != null) {
                            LogUtil.e(() -> message.toString());
                            callBack.haveResponseMessage(message);
                        }
                        // This condition holds only inside a study room whose take-over state is
                        // not 1. That case is tracked through the study-room helper with
                        // currentPosition divided by 1000 and rounded, so 12600 gives 13. Every
                        // other case goes to the live submit_answer event.
                        if (AppGlobal.getInstance().isStudyRoom() && (!AppGlobal.getInstance().isStudyRoom() || AppGlobal.getInstance().getStudyRoomTakeOverState() != 1)) {
                            LogUtil.e("InteractAnswerPomeloLogic", () -> "自习室非接管上报SUBMIT_ANSWER事件 - 提交成功");
                            //自习室上报SUBMIT_ANSWER事件
                            CourseFullLinkUtils.trackStudyRoomInteractSubmitAnswer(true,""
                                    ,Math.round(AppGlobal.getInstance().currentPosition / 1000.0F), finalAct_type, finalAct_id,
                                    msg.toString());
                        } else {
                            LogUtil.e("InteractAnswerPomeloLogic", () -> "直播上报SUBMIT_ANSWER事件-1 - 提交成功");
                            InteractUtility.trackFullLinkSubmitAnswer(true, finalAct_id, finalAct_type, finalUUID, msg.toString());
                        }
                    } else {
                        // On a reply that is not 200, only the inner content object is resent over
                        // HTTP, not the topic envelope.
                        if (msg.has("body")) {
                            com.google.gson.JsonObject body = msg.getAsJsonObject("body");
                            if (body != null && body.has("content")) {
                                com.google.gson.JsonObject tempMsg =
                                        body.getAsJsonObject("content");
                                httpCommit(finalAct_id, finalAct_type,tempMsg, finalUUID,callBack);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void connectError(EPomeloConnectError code) {
                // A connection failure takes the same HTTP fallback as a reply that is not 200,
                // provided the envelope has body.content.
                if (msg.has("body")) {
                    com.google.gson.JsonObject body = msg.getAsJsonObject("body");
                    if (body != null && body.has("content")) {
                        com.google.gson.JsonObject tempMsg =
                                body.getAsJsonObject("content");
                      httpCommit(finalAct_id,finalAct_type,tempMsg, finalUUID,callBack);
                    }
                }
            }
        };
        TutorPomeloManager.getInstance().postInteractMessage(msg, hook);
    }

    /**
     * HTTP fallback that posts the content object through sendPomeloAnswerMsg. The HTTP response
     * carries no Pomelo message, so on success a message is built locally with body code 200 and
     * message success. The callback therefore gets the same code-200 shape a successful Pomelo
     * reply gives. An HTTP error is reported to the callback as CONNECT_ERROR.
     */
    public static void httpCommit(String act_id, String act_type, com.google.gson.JsonObject msg, String UUID, PomeloConnectManager.IPostMessageCallback callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().sendPomeloAnswerMsg(msg), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String data) {
                if (callBack != null) {
                    try {
                        // The id is -1 and the route string is fixed; only the body set just below
                        // matters to callers, which check its code.
                        PomeloMessage.Message message = new PomeloMessage.Message(-1, 2,
                                "producer.msgHandler.publish",
                                null);
                        JSONObject ret = new JSONObject();
                        ret.put("code", 200);
                        ret.put("message", "success");
                        message.setBodyJson(ret);
                        callBack.haveResponseMessage(message);
                    } catch (Exception e) {
                    }
                }

                // Uses the same study-room versus live choice as the Pomelo success path. Here msg
                // is the content object, so the logged submit message lacks the routing and topic
                // layers.
                if (AppGlobal.getInstance().isStudyRoom() && (!AppGlobal.getInstance().isStudyRoom() || AppGlobal.getInstance().getStudyRoomTakeOverState() != 1)) {
                    LogUtil.e("InteractAnswerPomeloLogic", () -> "自习室非接管上报SUBMIT_ANSWER事件 - 提交成功");
                    //自习室上报SUBMIT_ANSWER事件
                    CourseFullLinkUtils.trackStudyRoomInteractSubmitAnswer(true,""
                            , Math.round(AppGlobal.getInstance().currentPosition / 1000.0F), act_type, act_id,
                            msg.toString());
                } else {
                    LogUtil.e("InteractAnswerPomeloLogic", () -> "直播上报SUBMIT_ANSWER事件-1 - 提交成功");
                    InteractUtility.trackFullLinkSubmitAnswer(true, act_id, act_type, UUID, msg.toString());
                }
            }

            @Override
            public void onErr(Throwable t) {
                if (callBack != null) {
                    callBack.connectError(EPomeloConnectError.CONNECT_ERROR);
                }

                // A failure is tracked with success false, which trackFullLinkSubmitAnswer records
                // as code 1.
                if (AppGlobal.getInstance().isStudyRoom() && (!AppGlobal.getInstance().isStudyRoom() || AppGlobal.getInstance().getStudyRoomTakeOverState() != 1)) {
                    LogUtil.e("InteractAnswerPomeloLogic", () -> "自习室非接管上报SUBMIT_ANSWER事件 - 提交失败");
                    //自习室上报SUBMIT_ANSWER事件
                    CourseFullLinkUtils.trackStudyRoomInteractSubmitAnswer(false,""
                            , Math.round(AppGlobal.getInstance().currentPosition / 1000.0F), act_type, act_id,
                            msg.toString());
                } else {
                    LogUtil.e("InteractAnswerPomeloLogic", () -> "直播上报SUBMIT_ANSWER事件-1 - 提交失败");
                    InteractUtility.trackFullLinkSubmitAnswer(false, act_id, act_type, UUID, msg.toString());
                }
            }
        });
    }
}
