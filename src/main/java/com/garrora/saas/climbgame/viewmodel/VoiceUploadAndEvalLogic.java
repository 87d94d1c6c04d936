/*
 * Sends speech data to three backend endpoints through ClimbGameNetManager's API and NetHelper,
 * and reports each outcome through a NetWorkCallBack. upLoadAndEval Base64-encodes a local audio
 * file and posts it with the reference text for evaluation, getSpeechRecognition posts a file URL
 * for recognition, and saveLeStudentAcEvaluate forwards a prepared JSON body. Each method returns
 * early on empty input without calling the callback. Each callback is invoked only from the
 * subscriber's onNext, so a null callback simply discards the result.
 */
package com.garrora.saas.climbgame.viewmodel;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.saas.base.api.ClimbGameNetManager;
import com.garrora.saas.base.utils.ClimbGameLog;
import com.garrora.saas.base.utils.FileToBase64;
import com.garrora.saas.base.utils.GsonUtils;
import com.garrora.saas.climbgame.bean.ClimbGameBaseResponse;
import com.garrora.saas.climbgame.bean.ResultBundle;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.xes.app.net.NetHelper;

import org.json.JSONObject;

public class VoiceUploadAndEvalLogic {

    public static void upLoadAndEval(String filePath, String entity, String languageType, String sessionId, final NetWorkCallBack<ResultBundle> callback) {
        // An empty entity, which is the value sent as "text", ends the call here and callback is
        // never notified.
        if (TextUtils.isEmpty(entity)) {
            ClimbGameLog.logD("evaluationVoice", "fail by ext==null");
            return;
        }
        ClimbGameLog.logD("evaluationVoice", "filePath == " + filePath);

        JsonObject jsonObject = new JsonObject();
        // The whole file is encoded into memory and sent inline as base64File, so the request body
        // is about four thirds of the file size.
        String keyBase64 = FileToBase64.encodeFileToBase64Opt(filePath);
        jsonObject.addProperty("text", entity);
        jsonObject.addProperty("languageType", languageType);
        jsonObject.addProperty("sessionId", sessionId);
        jsonObject.addProperty("base64File", keyBase64);
        ClimbGameLog.logD("evaluationVoice", "jsonObject == " + jsonObject);
        NetHelper.getInstance().request(ClimbGameNetManager.INSTANCE.getApi().getSpeechEvalResult(jsonObject), new NetSubscriber<String>(null) {

            @Override
            public void onNext(String speechEvalResponse) {
                // Both an empty body and a null parse result map to onError with an empty message,
                // so callers cannot tell them apart by text. When callback is null the body is not
                // parsed at all.
                if (TextUtils.isEmpty(speechEvalResponse)) {
                    if (callback != null) {
                        callback.onError("");
                    }
                } else if (callback != null) {
                    ResultBundle bundle = GsonUtils.parseJsonWithGson(speechEvalResponse, ResultBundle.class);
                    if (bundle == null) {
                        callback.onError("");
                    } else callback.onSuccess(bundle);
                }
            }
        });

    }

    public static void getSpeechRecognition(String fileUrl, final NetWorkCallBack<ResultBundle> callback) {
        ClimbGameLog.logD("evaluationVoice", "filePath == " + fileUrl);
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("fileUrl", fileUrl);
        ClimbGameLog.logD("getSpeechRecognition", "jsonObject == " + jsonObject);
        NetHelper.getInstance().request(ClimbGameNetManager.INSTANCE.getApi().getSpeechRecognition(jsonObject), new NetSubscriber<ClimbGameBaseResponse<ResultBundle>>(null) {

            @Override
            public void onNext(ClimbGameBaseResponse<ResultBundle> response) {
                // Success with null data is reported as an error carrying the server message, so
                // onSuccess never receives null from this method.
                if (response.isSuccess()) {
                    if (response.getData() == null) {
                        if (callback != null) {
                            callback.onError(response.getMsg());
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.getData());
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.getMsg());
                    }

                }
            }
        });
    }

    public static void saveLeStudentAcEvaluate(JSONObject body, final NetWorkCallBack<String> callback) {
        ClimbGameLog.logD("evaluationVoice", "body == " + body);
        if (body == null) {
            return;
        }

        // The org.json body is re-parsed through its string form into a Gson JsonObject, which is
        // the type the API call takes.
        JsonObject jsonObject = GsonUtils.parseJsonWithGson(body.toString(), JsonObject.class);

        NetHelper.getInstance().request(ClimbGameNetManager.INSTANCE.getApi().leStudentAcEvaluate(jsonObject), new NetSubscriber<ClimbGameBaseResponse<String>>(null) {

            @Override
            public void onNext(ClimbGameBaseResponse<String> response) {
                // Unlike getSpeechRecognition, success is passed on even when getData() is null.
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(response.getData());
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.getMsg());
                    }

                }
            }
        });
    }

    /**
     * Result sink for all three requests; onError receives either the server message or an empty
     * string.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T rsp);

        void onError(String msg);
    }
}
