/*
 * Sends the two settlement network requests through the shared network manager and turns their raw
 * string replies into callback results. getAISettlement fetches the settlement for a task id. Its
 * subscriber logs the body, pulls the "data" field out of the JSON envelope and parses it with
 * Gson into an AiSettlementEntity before calling onSuccess. reportRewordStatusData posts a JSON
 * body, and its subscriber only logs the response or the failure. In the settlement subscriber
 * every use of the callback is null-checked, so callers may pass null.
 */
package com.tormetra.lele.ai.expression.settlement.logics;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AiSettlementNetLogic {
    static String TAG="AiSettlementNetLogic";

    /**
     * Result contract for the requests. onSuccess carries the parsed value, and onError carries a
     * short reason such as "null", "JSONException" or a throwable's message.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T data);

        void onError(String msg);
    }

    public static void getAISettlement(Integer taskId, final AiSettlementNetLogic.NetWorkCallBack<AiSettlementEntity> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getAIExpressionSettlement(taskId), new SettlementSubscriberImpl(callBack));
    }

    public static void reportRewordStatusData(JsonObject jsonObject, final AiSettlementNetLogic.NetWorkCallBack<String> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportRewordStatusData(jsonObject), new RewordStatueSubscriberImpl(callBack));
    }

    private static class SettlementSubscriberImpl extends CustomResourceSubscriber<String> {

        private final AiSettlementNetLogic.NetWorkCallBack<AiSettlementEntity> callBack;

        SettlementSubscriberImpl(AiSettlementNetLogic.NetWorkCallBack<AiSettlementEntity> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String string) {
            AiExpressionLog.logI(TAG, "[getAIExpressionSettlement] s == " + string);
            // A null or empty body is reported as the error "null" and returns before any JSON
            // parsing.
            if (TextUtils.isEmpty(string)) {
                if (callBack != null) {
                    callBack.onError("null");
                }
                return;
            }

            String dataF = "";
            try {
                JSONObject json = new JSONObject(string);
                // optString returns an empty string when "data" is missing instead of throwing, so
                // a missing field still goes on to Gson. Only a body that is not a JSON object
                // reaches the catch.
                dataF = json.optString("data");
            } catch (JSONException e) {
                if (callBack != null) {
                    callBack.onError("JSONException");
                }
                return;
            }
            // The parsed entity may be null and is passed on unchanged; the view model ignores
            // null results.
            AiSettlementEntity aiSettlementEntity = GsonUtils.parseJsonWithGson(dataF, AiSettlementEntity.class);
            if (callBack != null) {
                callBack.onSuccess(aiSettlementEntity);
            }
        }

        @Override
        public void onErr(Throwable throwable) {
            AiExpressionLog.logE(TAG, "[getAIExpressionSettlement] t == " + throwable);
            if (callBack != null) {
                // A null throwable is reported as "err"; otherwise its message is passed on, and
                // that message can itself be null.
                callBack.onError(throwable == null ? "err" : throwable.getMessage());
            }
        }
    }

    /**
     * Subscriber for the reward report, which only logs the response or the failure.
     */
    private static class RewordStatueSubscriberImpl extends CustomResourceSubscriber<String> {

        private final AiSettlementNetLogic.NetWorkCallBack<String> callBack;

        RewordStatueSubscriberImpl(AiSettlementNetLogic.NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            AiExpressionLog.logD(TAG,"[上报奖励 onResponse] s == " + s);
        }

        @Override
        public void onErr(Throwable t) {
            AiExpressionLog.logE(TAG, "[上报奖励 onErr] t == " + t);
        }
    }
}
