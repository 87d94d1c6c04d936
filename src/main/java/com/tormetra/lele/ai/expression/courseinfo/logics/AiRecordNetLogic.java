/*
 * Sends the start-recording and stop-recording requests to the server and turns each raw JSON
 * reply into one string for the caller's callback. startRecord and stopRecord log the request
 * body, build the call through the shared AnyNetWorkManager API and pass it to a private
 * subscriber. The start subscriber reads "recordId" from the reply's "data" object, and the stop
 * subscriber reads "fullHlsUrl". Failures reach the caller as short code strings through onError,
 * not as exceptions. The class keeps no state, and each request carries its own callback.
 */
package com.tormetra.lele.ai.expression.courseinfo.logics;

import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class AiRecordNetLogic {

    private static final String TAG = "AiRecordNetLogic";

    /**
     * Result channel for one request. onSuccess gets the extracted string. onError gets a reason
     * code such as "data==null", "JSONException" or one starting with "onErr".
     */
    public interface NetWorkCallBack<T> {
        void onError(String code);

        void onSuccess(T data);
    }

    /**
     * 开始录音
     */
    public static void startRecord(JsonObject jsonObject, NetWorkCallBack<String> callBack) {
        AiExpressionLog.logI(TAG, "startRecord jsonObject=" + jsonObject);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().startAiRecord(jsonObject), new AIExpressStartRecordSubscriberImpl(callBack));
    }

    /**
     * 结束录音
     */
    public static void stopRecord(JsonObject jsonObject, NetWorkCallBack<String> callBack) {
        AiExpressionLog.logI(TAG, "stopRecord jsonObject=" + jsonObject);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().stopAiRecord(jsonObject), new AIExpressStopRecordSubscriberImpl(callBack));
    }

    private static class AIExpressStartRecordSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        AIExpressStartRecordSubscriberImpl(NetWorkCallBack<String> mCallBack) {
            this.callBack = mCallBack;
        }

        @Override
        public void onResponse(String s) {
            AiExpressionLog.logD(TAG, "[startAiRecord] s == " + s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                // optJSONObject returns null when "data" is missing or is not an object, so that
                // case goes to the data==null error instead of throwing.
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    // optString gives an empty string when "recordId" is absent, so a reply of
                    // {"data":{}} still ends in onSuccess("").
                    String mRecordId = data.optString("recordId");
                    if (callBack != null) {
                        callBack.onSuccess(mRecordId);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError("data==null");
                        // The server log is written only inside the callback check, so a request
                        // made without a callback leaves no server log on this failure.
                        AiExpressionLog.serverLog(TAG, "[startAiRecord] data==null");
                    }
                }
            } catch (JSONException e) {
                if (callBack != null) {
                    callBack.onError("JSONException");
                    AiExpressionLog.serverLog(TAG, "[startAiRecord] JSONException");
                }
            }
        }

        @Override
        public void onErr(Throwable t) {
            AiExpressionLog.serverLog(TAG, "[startAiRecord] t == " + t);
            if (callBack != null) {
                // The code string carries the throwable's text after "onErr", so callers that
                // match codes need to check the prefix.
                callBack.onError("onErr" + t.toString());
            }
        }
    }

    private static class AIExpressStopRecordSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        AIExpressStopRecordSubscriberImpl(NetWorkCallBack<String> mCallBack) {
            this.callBack = mCallBack;
        }

        @Override
        public void onResponse(String s) {
            AiExpressionLog.logD(TAG, "[stopRecord] s == " + s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    String fullHlsUrl = data.optString("fullHlsUrl");
                    if (callBack != null) {
                        callBack.onSuccess(fullHlsUrl);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError("data==null");
                        AiExpressionLog.serverLog(TAG, "[startAiRecord] data==null");

                    }
                }
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
                if (callBack != null) {
                    callBack.onError("JSONException");
                }
            }
        }

        @Override
        public void onErr(Throwable t) {
            AiExpressionLog.serverLog(TAG, "[stopRecord] t == " + t);
            if (callBack != null) {
                // The stop failure code is the bare "onErr", without the throwable's text; the
                // detail goes only to the server log.
                callBack.onError("onErr");
            }
        }
    }
}
