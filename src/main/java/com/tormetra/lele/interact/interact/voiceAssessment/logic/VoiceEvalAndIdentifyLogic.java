/*
 * Builds and sends the two outgoing messages for voice answers: an HTTP identify/evaluate request
 * for a recorded file, and a Pomelo answer commit. identifyVoice sends the file URL with the live,
 * student and actId values, the storage domain and a language. It passes the result or error text
 * back through NetWorkCallBack. commitMessage wraps one answer and its score in a timestamped
 * answerList and hands it to InteractAnswerPomeloLogic. getStorageDomain derives the domain field
 * from the class server config.
 */
package com.tormetra.lele.interact.interact.voiceAssessment.logic;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;

public class VoiceEvalAndIdentifyLogic {
    /**
     * 识别/评测[通用]
     *
     * @param filePath         语音filePath
     * @param language         语言
     * @param cid              语音互动actId
     */
    public static void identifyVoice(int liveId, int stuId, String cid, String language, String filePath, final NetWorkCallBack<String> evaluationResult) {
        // An empty path returns without calling evaluationResult, so the caller gets neither
        // success nor error.
        if (TextUtils.isEmpty(filePath)) {
            VoiceAnswerAssesLog.serverLog("evaluationVoice", "filePath == " + filePath);
            return;
        }
        // This object mirrors the identifyAudio arguments and is used only for the debug log
        // below.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("liveId", liveId);
        jsonObject.addProperty("stuId", stuId);
        jsonObject.addProperty("clientId", "lele-audio");
        jsonObject.addProperty("domain", getStorageDomain());
        jsonObject.addProperty("actId", cid);
        jsonObject.addProperty("type", "voiceAnswerReview");
        // A null or empty language defaults to "ch".
        jsonObject.addProperty("lang", TextUtils.isEmpty(language) ? "ch" : language);
        jsonObject.addProperty("fileUrl", filePath);
        if (LogUtil.isOpenLog()) {
            VoiceAnswerAssesLog.logD("identifyVoice", "参数 jsonObject == " + jsonObject);
        }
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().identifyAudio(liveId,
                        stuId,
                        "lele-audio",
                        getStorageDomain(),
                        cid,
                        "voiceAnswerReview",
                        TextUtils.isEmpty(language) ? "ch" : language,
                        filePath), new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String result) {
                        VoiceAnswerAssesLog.logE("鉴别 api onSuccess", result);
                        if (evaluationResult != null)
                            evaluationResult.onSuccess(result);
                    }

                    @Override
                    public void onErr(Throwable e) {
                        // A null throwable is reported as a null message to both the log and
                        // onError.
                        VoiceAnswerAssesLog.serverLog("鉴别 api onError", e == null ? null : e.getMessage());
                        if (evaluationResult != null)
                            evaluationResult.onError(e != null ? e.getMessage() : null);
                    }
                });
    }

    private static String getStorageDomain() {
        String domain = "domain";
        try {
            domain = AppGlobal.getInstance().getClassStatus().serverConfig.getStorageApiHost();
            domain = domain.replace("/", "");
            domain = domain.split(":")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * @param answer                   答案
     */
    public static void commitMessage(String cid, String path, String fileUtil, String answer, BaseQuestionBundle showQuestionBundle, String serverCallBackMethodName, PomeloConnectManager.IPostMessageCallback callBack) {
        // Produces {timestamp, actId, answerList:[{queId, queType, score, realScore, answer,
        // ext:{suggestion, fileUrl, commitTime}}]}. score and realScore both carry the bundle's
        // point, and a null bundle leaves out the four question fields.
        JsonArray answerList = new JsonArray();
        JsonObject answer_temp = new JsonObject();
        if (null != showQuestionBundle) {
            answer_temp.addProperty("queId", showQuestionBundle.queId);
            answer_temp.addProperty("queType", showQuestionBundle.queType);
            answer_temp.addProperty("score", showQuestionBundle.point);
            answer_temp.addProperty("realScore", showQuestionBundle.point);
        }

        answer_temp.addProperty("answer", answer);
        JsonObject ext = new JsonObject();
        ext.addProperty("suggestion",path);
        ext.addProperty("fileUrl",fileUtil);
        // commitTime is a number and the outer timestamp is a string. Both come from the synced
        // clock but are read separately.
        ext.addProperty("commitTime",SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        answer_temp.add("ext",ext);
        answerList.add(answer_temp);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", SyncTimerManager.getInstance()
                .getCurrentMillSecondTimeStamp() + "");
        jsonObject.addProperty("actId", cid);
        jsonObject.add("answerList", answerList);
        // serverCallBackMethodName chooses the server method, and the callback receives either the
        // Pomelo response or the connection error.
        InteractAnswerPomeloLogic.commit(jsonObject, serverCallBackMethodName, callBack);
    }

    /**
     * onError receives the error message, which may be null.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T data);

        void onError(String data);
    }
}
