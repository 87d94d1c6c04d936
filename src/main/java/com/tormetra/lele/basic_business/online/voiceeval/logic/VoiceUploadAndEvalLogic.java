/*
 * Static network calls for speech recognition, upload-and-evaluate, and saving an evaluation
 * result. Each one builds a Gson JsonObject body, sends it through the shared AnyNetWorkManager
 * API, and answers through the NetWorkCallBack interface at the end of the file. Recognition and
 * evaluation parse the response into ResultBundle or ResultEvalInfo. Saving passes the raw string
 * on. Empty input makes each method return without calling the callback, and a null callback is
 * allowed in every method.
 */
package com.tormetra.lele.basic_business.online.voiceeval.logic;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tormetra.lele.basic_business.online.voiceeval.EvalVoiceLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.FileToBase64;

import org.json.JSONObject;

/**
 * 语音评测相关
 *
 */
public class VoiceUploadAndEvalLogic {

    /**
     * 语音识别
     *
     * @param fileURL  文件地址
     * @param callBack 回调
     */
    public static void getSpeechRecognition(String fileURL, NetWorkCallBack<ResultBundle> callBack) {
        //请求post参数对象
        EvalVoiceLog.logI("evaluationVoice", "filePath == " + fileURL);
        // An empty URL ends the call silently: neither onSuccess nor onError fires, so a caller
        // waiting on the callback gets nothing.
        if (TextUtils.isEmpty(fileURL)) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fileUrl", fileURL);
        EvalVoiceLog.logI("getSpeechRecognition", "jsonObject == " + jsonObject);

        // The answer comes back through the subscriber, as a body string in onResponse or as a
        // throwable in onErr.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getSpeechRecognition(jsonObject),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        EvalVoiceLog.logI("getSpeechRecognition onSuccess", response);
                        // An empty response body is reported as an error.
                        if (TextUtils.isEmpty(response)) {
                            if (callBack != null) {
                                callBack.onError("");
                            }
                            return;
                        }
                        //数据解析
                        ResultBundle resultBundle = GsonUtils.parseJsonWithGson(response, ResultBundle.class);
                        // The parsed bundle is passed on as-is; requestSpeechRecognition checks it
                        // for null before reading it.
                        if (callBack != null) {
                            callBack.onSuccess(resultBundle);
                        }
                    }

                    @Override
                    public void onErr(Throwable e) {
                        // A null throwable is logged as null and is reported to the callback as a
                        // null message.
                        EvalVoiceLog.logI("getSpeechRecognition onError", e == null ? null : e.getMessage());
                        if (callBack != null) {
                            callBack.onError(e != null ? e.getMessage() : null);
                        }
                    }
                });
    }

    /**
     * 上传音频评测
     *
     * @param localFile 本地路径地址
     * @param language  语言
     * @param sentence  参考文本
     * @param codeId    识别码
     * @param callBack  回调
     */
    public static void upLoadAndEvalV2(String localFile, String sentence, String language, String codeId, NetWorkCallBack<ResultEvalInfo> callBack) {
        //请求post参数对象
        if(TextUtils.isEmpty(sentence)){
            // Only the reference sentence is checked here. Without it no request is sent and the
            // callback is never invoked, so the caller gets no result.
            EvalVoiceLog.logI("upLoadAndEvalV2", "fail by ext==null");
            return;
        }
        String finalFile = localFile;
        EvalVoiceLog.logI("upLoadAndEvalV2", "filePath == " + finalFile);
        JsonObject jsonObject = new JsonObject();

        // The local recording is sent inline as a Base64 string in base64File, next to
        // speechParam, which holds text, language and codeId.
        String file = FileToBase64.encodeFileToBase64Opt(finalFile);
        JsonObject speechParam = new JsonObject();
        speechParam.addProperty("text", sentence);
        speechParam.addProperty("language", language);
        speechParam.addProperty("codeId", codeId);
        jsonObject.addProperty("base64File", file);
        jsonObject.add("speechParam", speechParam);
        // The full body, which includes the encoded audio, is logged only while logging is
        // switched on, so large strings stay out of the log otherwise.
        if (LogUtil.isOpenLog()) {
            EvalVoiceLog.logD("upLoadAndEvalV2", "jsonObject == " + jsonObject);
        }

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getSpeechEvalResult(jsonObject),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String responseBody) {
                        EvalVoiceLog.logI("[upLoadAndEvalV2] onSuccess", responseBody);
                        // An empty response body is reported through onError.
                        if (TextUtils.isEmpty(responseBody)) {
                            if(callBack != null){
                                callBack.onError("empty response");
                            }
                            return;
                        }
                        //数据解析
                        ResultEvalInfo resultEvalInfo = GsonUtils.parseJsonWithGson(responseBody, ResultEvalInfo.class);
                        if(callBack != null){
                            callBack.onSuccess(resultEvalInfo);
                        }
                    }

                    @Override
                    public void onErr(Throwable t) {
                        EvalVoiceLog.logI("[upLoadAndEvalV2] onError", t == null ? null : t.getMessage());
                        if(callBack != null){
                            callBack.onError(t != null ? t.getMessage() : null);
                        }
                    }
                });
    }


    /**
     * 保存评测结果
     * @param body     评测结果
     * @param callBack 回调
     */
    public static void saveLeStudentAcEvaluate(JSONObject body, NetWorkCallBack<String> callBack) {
        EvalVoiceLog.logI("evaluationVoice", "body == " + body);
        // A null body returns before any request, and the callback is not called.
        if(body == null){
            return;
        }
        // The org.json body is turned into a Gson JsonObject by a round trip through its string
        // form, because the API call takes a Gson JsonObject, as the other two calls do.
        JsonObject jsonObject = GsonUtils.parseJsonWithGson(body.toString(), JsonObject.class);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().leStudentAcEvaluate(jsonObject),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        EvalVoiceLog.logI("saveLeStudentAcEvaluate onSuccess", response);
                        // Unlike the other two calls, an empty response still counts as success
                        // here, and the raw string is passed on unchanged.
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onErr(Throwable e) {
                        EvalVoiceLog.logI("saveLeStudentAcEvaluate onError", e == null ? null : e.getMessage());
                        if (callBack != null) {
                            callBack.onError(e != null ? e.getMessage() : null);
                        }
                    }
                });
    }

    /**
     * 评测结果回调
     *
     * @param <T> 结果类型
     */
    public interface NetWorkCallBack<T> {
        /**
         * Gets the parsed result for recognition and evaluation, or the raw response string when
         * saving.
         */
        void onSuccess(T result);

        /**
         * The message can be null when the throwable or its message is null, empty for an empty
         * recognition body, or "empty response" for an empty evaluation body.
         */
        void onError(String message);
    }
}
