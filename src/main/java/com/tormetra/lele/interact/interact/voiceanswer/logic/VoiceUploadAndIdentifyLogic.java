/*
 * Wraps the network calls behind a voice answer: uploading the recording to storage, requesting a
 * review of the uploaded file, and committing the answer over the Pomelo channel. Upload and
 * review report back through NetWorkCallBack, which reduces any failure to a message string.
 * Commit hands the caller's Pomelo callback straight through. The review request needs a storage
 * domain, which getStorageDomain derives from the server config.
 */
package com.tormetra.lele.interact.interact.voiceanswer.logic;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;

public class VoiceUploadAndIdentifyLogic {

    public static void identifyVoice(final int lessonId, final int stuId, String actId, String lang, final String filePath, final NetWorkCallBack<String> callBack) {
        // An empty path ends the call after a log line, so the callback is never invoked and the
        // caller hears nothing.
        if (TextUtils.isEmpty(filePath)) {
            VoiceAnswerAssesLog.serverLog("evaluationVoice", "filePath == " + filePath);
            return;
        }
        // This object mirrors the request arguments and is only logged when logging is enabled;
        // the request itself sends the same values as separate parameters.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("liveId", lessonId);
        jsonObject.addProperty("stuId", stuId);
        jsonObject.addProperty("clientId", "lele-audio");
        jsonObject.addProperty("domain", getStorageDomain());
        jsonObject.addProperty("actId", actId);
        jsonObject.addProperty("type", "voiceAnswerReview");
        // A missing or empty language falls back to "ch", in both the logged object and the
        // request.
        jsonObject.addProperty("lang", TextUtils.isEmpty(lang) ? "ch" : lang);
        jsonObject.addProperty("fileUrl", filePath);

        if (LogUtil.isOpenLog()) {
            VoiceAnswerAssesLog.logD("identifyVoice", "参数 jsonObject == " + jsonObject);
        }

        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().identifyAudio(lessonId, stuId, "lele-audio",getStorageDomain(), actId,
                        "voiceAnswerReview", TextUtils.isEmpty(lang) ? "ch" : lang,filePath),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw response string is logged and handed to the callback unparsed.
                        VoiceAnswerAssesLog.logE("鉴别 api onSuccess", response);
                        if (null != callBack){
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onErr(Throwable t) {
                        // A null throwable yields a null message for both the log and the
                        // callback.
                        VoiceAnswerAssesLog.serverLog("鉴别 api onError", null == t ? null : t.getMessage());
                        if (null != callBack) {
                            callBack.onError(t == null ? null : t.getMessage());
                        }
                    }
                });
    }

    public static void uploadVoice(String voiceFilePath, String voiceId, final NetWorkCallBack<String> callBack) {
        VoiceAnswerAssesLog.logD("uploadVoice", "语音上传参数 interactID = " + voiceId + " fileUrl = " + voiceFilePath);
        AliyunUploadManager.getInstance().uploadFile(voiceFilePath, AliyunUploadManager.FileType.PICTURE,
                "voiceAnswerReview", voiceId, new AliyunUploadManager.PostResultListener() {

                    @Override
                    public void path(String path) {
                    }

                    @Override
                    public void onSuccess(String url) {
                        VoiceAnswerAssesLog.serverLog(
                                "uploadVoice", "identifyVoice oss 语音上传 onSuccess " + url);
                        // A null or empty URL is treated as failure, so onSuccess only ever
                        // receives a non-empty URL.
                        if (!TextUtils.isEmpty(url)) {
                            if (null != callBack) {
                                callBack.onSuccess(url);
                            }
                        }else if (null != callBack) {
                            callBack.onError("oss上传接口返回空");
                        }
                    }

                    @Override
                    public void onFailure() {
                        VoiceAnswerAssesLog.serverLog(
                                "uploadVoice", "identifyVoice oss 语音上传 onFailure ");
                        if (null != callBack) {
                            callBack.onError("oss上传接口返回 onFailure");
                        }
                    }
                });
    }

    private static String getStorageDomain() {
        String storageDomain = "domain";
        try {
            storageDomain = AppGlobal.getInstance().getClassStatus().serverConfig.getStorageApiHost();
            storageDomain = storageDomain.replace("/", "");
            storageDomain = storageDomain.split(":")[1];
        }catch (Exception e){
            e.printStackTrace();
        }
        return storageDomain;
    }

    /**
     * Reports an upload or review result; errors carry only a message string, which may be null.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T response);

        void onError(String message);
    }

    public static void commitMessage(String actId, String suggestion, String fileUrl, String voiceFilePath, BaseQuestionBundle baseQuestionBundle, String mType, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {
        // Builds {timestamp, actId, answerList:[entry]}. The single entry holds queId and queType
        // when a bundle is given, the local voiceFilePath as the answer, fixed scores of 100, and
        // an ext object with the suggestion, fileUrl and commit time.
        JsonObject jsonObject = new JsonObject();
        if (null != baseQuestionBundle) {
            jsonObject.addProperty("queId", baseQuestionBundle.queId);
            jsonObject.addProperty("queType", baseQuestionBundle.queType);
        }
        jsonObject.addProperty("answer", voiceFilePath);
        jsonObject.addProperty("score", 100);
        jsonObject.addProperty("realScore", 100);
        JsonObject extInfo = new JsonObject();
        extInfo.addProperty("suggestion", suggestion);
        extInfo.addProperty("fileUrl", fileUrl);
        // commitTime and the top-level timestamp are read from the synced clock separately, so
        // they can differ slightly; timestamp is sent as a string while commitTime is a number.
        extInfo.addProperty("commitTime", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        jsonObject.add("ext", extInfo);

        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObject);


        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        requestJson.addProperty("actId", actId);
        requestJson.add("answerList", jsonArray);

        // The request is sent under mType, and the callback is passed through unchanged.
        InteractAnswerPomeloLogic.commit(requestJson, mType, iPostMessageCallback);
    }
}
