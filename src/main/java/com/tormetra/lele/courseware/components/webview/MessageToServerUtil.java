/*
 * Turns an answer result from the courseware page into a nested message and posts it to the
 * teacher side over the Pomelo channel. The outer body carries the sender and channel, and the
 * content carries the class and teacher ids. The inner body, with the answer list, timestamp and
 * extra game info, is stored as a JSON string inside the content. Answer outcomes are mapped to
 * score strings by getScoreByAnswerRes.
 */
package com.tormetra.lele.courseware.components.webview;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormetra.lele.courseware.components.viewmodel.AnswerBean;
import com.tormetra.lele.courseware.components.viewmodel.Content;
import com.tormetra.lele.courseware.components.viewmodel.InnerBody;
import com.tormetra.lele.courseware.components.viewmodel.InteractiveGameExt;
import com.tormetra.lele.courseware.components.viewmodel.OutBody;
import com.tormetra.lele.courseware.components.viewmodel.UploadInteractiveGameBean;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.IDGeneratorUtil;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageToServerUtil {
    private static final String TAG = "CourseJsInteractionManager";

    /**
     * answerType "1" means the answers sit under "answer_data"; any other type reads "result",
     * "index" and "ext" straight from the given object. A null object still sends a message, with
     * an empty answer list.
     */
    public static void sendAnswerResultMessageToServer(JSONObject resultAnswerJsObject,String answerType){
        CourseWareLog.logE(TAG,"sendMessageToServer = "
                + resultAnswerJsObject + " /answerType=" + answerType);

        // 答题回调数据返回给老师的结构体
        UploadInteractiveGameBean uploadInteractiveGameBean = new UploadInteractiveGameBean();

        OutBody outBody = new OutBody();
        Content content = new Content();
        InnerBody innerBody = new InnerBody();
        InteractiveGameExt interactiveGameExt = new InteractiveGameExt();

        List<AnswerBean> answerList = new ArrayList<>();

        // With no user info the sender is "0". The channel id joins lecturer and live ids, for
        // example lecturer 12 and live 34 give "12_34".
        outBody.setFrom(AppGlobal.getInstance().getUserInfo() == null ? "0" : AppGlobal.getInstance().getUserInfo().stuId + "");
        outBody.setChannelId(AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId);
        outBody.setSource(OnlineApplication.TERMINAL);

        content.setOnline_trace_id(IDGeneratorUtil.getUniqueId());
        content.setLiveId(AppGlobal.getInstance().getmLiveInfo().liveId);
        content.setClassId(AppGlobal.getInstance().getmClassInfo().stdClassId);
        content.setLecturerId(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        content.setTutorId(AppGlobal.getInstance().getmTeacherInfo().tutorId);
        content.setStuId(AppGlobal.getInstance().getUserInfo() == null ? "0" : AppGlobal.getInstance().getUserInfo().stuId + "");

        // The timestamp comes from the server-synced clock and is sent as a string of
        // milliseconds.
        innerBody.setTimestamp(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        innerBody.setAnswerType(answerType);

        if (resultAnswerJsObject != null) {
            // 单题答案的结构解析
            if ("1".equals(answerType)) {
                // A missing "answer_data" leaves the object null, so no answers or ext are read.
                resultAnswerJsObject = resultAnswerJsObject.optJSONObject("answer_data");
            }
            CourseWareLog.logE(TAG,"返回数据======" + resultAnswerJsObject);
            if (resultAnswerJsObject != null) {
                JSONArray results = resultAnswerJsObject.optJSONArray("result");
                if (results != null) {
                    for (int index = 0; index < results.length(); index++) {
                        AnswerBean answerBean = new AnswerBean();
                        JSONObject queJson = results.optJSONObject(index);
                        // optString gives "" for a missing key, so a missing outcome is not
                        // skipped and scores "-1".
                        String answerRes = queJson.optString("answer_res");
                        // Unanswered questions are left out of the list entirely rather than sent
                        // with a score.
                        if (TextUtils.equals(answerRes, "no_answer")) {
                            continue;
                        }
                        answerBean.setQueId(queJson.optString("id"));
                        answerBean.setAnswer(queJson.optString("question_info"));
                        answerBean.setScore(getScoreByAnswerRes(answerRes));
                        answerBean.setAnswerTime(queJson.optString("answer_time"));
                        answerList.add(answerBean);
                    }
                }
                // "index" is sent as the checkpoint count, or "" if absent.
                interactiveGameExt.setCheckPointCount(resultAnswerJsObject.optString("index"));
                interactiveGameExt.setInfo(resultAnswerJsObject.optJSONObject("ext"));
            }
        }
        innerBody.setAnswerList(answerList);
        innerBody.setExt(interactiveGameExt);

        // The inner body is serialized to a string first, so the content's body field holds JSON
        // text rather than a nested object.
        content.setBody(new Gson().toJson(innerBody));
        outBody.setContent(content);

        uploadInteractiveGameBean.setBody(outBody);

        String InteractiveGson = new Gson().toJson(uploadInteractiveGameBean);
        CourseWareLog.logE(TAG,"InteractiveGson = " + InteractiveGson);
        // The outer bean is turned to text and parsed back, because postInteractMessage takes a
        // Gson JsonObject.
        JsonObject interactiveJsonObject = new JsonParser().parse(InteractiveGson).getAsJsonObject();
        CourseWareLog.logE(TAG,"sendMessageToServer -> interactiveJsonObject = "
                + interactiveJsonObject);
        // 上报数据给老师端
        TutorPomeloManager.getInstance().postInteractMessage(interactiveJsonObject, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                CourseWareLog.logE(TAG,"继续玩 msg" + msg) ;
            }

            @Override
            public void connectError(EPomeloConnectError ePomeloConnectError) {
                CourseWareLog.serverLog(TAG,"postMessage -> 上报继续玩数据操作数据error " + ePomeloConnectError);
            }
        });
    }

    /**
     * 根据答题结果换算上报给老师端的分数
     */
    private static String getScoreByAnswerRes(String answerRes) {
        String score;
        switch (answerRes) {
            case "answer_right":
                score = "100";
                break;
            case "answer_error":
                score = "0";
                break;
            case "answer_half":
                score = "10";
                break;
            case "no_answer":
                score = "10";
                break;
            default:
                // Any other outcome, including an empty string, gives "-1".
                score = "-1";
                break;

        }
        return score;
    }
}
