/*
 * Wraps three backend calls (RTC init, question detail, answer report) as static methods that send
 * a request through AnyNetWorkManager with a dedicated subscriber. Each subscriber turns the raw
 * string response into a NetWorkCallBack result, and every callback use is null-guarded. Question
 * detail unwraps the "data" field and parses it with Gson. RTC init also stores the nested
 * "rtcInfo" object as a config string and rejects a missing room or a room id ≤ 0; a valid result
 * is saved to AppGlobal and announced on LiveDataBus before the callback fires.
 */
package com.tormetra.lele.ai.expression.init.logics;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.RtcInfo;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.garrora.xes.app.net.adapter.XesNetThrowable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AIExpressionNetLogic {

    private static final String TAG = "AIExpressionNetLogic";

    public static void getRtcInit(int courseId, NetWorkCallBack<RtcInfo> callBack){
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getAIExpressRtcInit(courseId),
                new RtcResourceSubscriberImpl(callBack));
    }

    public static void getQuestionDetail(int taskId, NetWorkCallBack<AIExpressQuesDetailEntity> callBack){
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getAIExpressionQuestionDetail(taskId),
                new QuesDetailResourceSubscriberImpl(callBack));
    }

    public static void reportStuAnswerData(JsonObject jsonObject, NetWorkCallBack<String> callBack){
        // The full request payload is sent to the server log before the request is issued.
        AiExpressionLog.serverLog(TAG, "reportStuAnswerData jsonObject = " + jsonObject.toString());
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().reportAIExpressStuAnswerData(jsonObject),
                new AIExpressAnswerResourceSubscriberImpl(callBack));
    }

    /**
     * Passes the response string to the callback unchanged, with no parsing.
     */
    private static class AIExpressAnswerResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        AIExpressAnswerResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            if(callBack != null) callBack.onSuccess(s);
            AiExpressionLog.logD(TAG, "[reportStuAnswerData] s == " + s);
        }

        @Override
        public void onErr(Throwable t) {
            // A null or non-XesNetThrowable error yields the literal "Throwable", because
            // instanceof is false for null.
            String errorMsg = "";
            if (t instanceof XesNetThrowable) {
                XesNetThrowable xesNetThrowable = (XesNetThrowable) t;
                errorMsg = xesNetThrowable.getMessage();
            } else {
                errorMsg = "Throwable";
            }
            if(callBack != null) callBack.onError(errorMsg);
            AiExpressionLog.logD(TAG, "[reportStuAnswerData] t == " + errorMsg);
        }
    }

    private static class QuesDetailResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<AIExpressQuesDetailEntity> callBack;

        QuesDetailResourceSubscriberImpl(NetWorkCallBack<AIExpressQuesDetailEntity> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            AiExpressionLog.logI(TAG, "[getQuestionDetail] s == " + s);
            // An empty or null body returns without invoking either callback, so the caller
            // receives no result.
            if(TextUtils.isEmpty(s)) return;
            String dataStr = "";
            try {
                JSONObject jsonObject = new JSONObject(s);
                // If "data" is missing or the body is not JSON, onError is called instead of
                // onSuccess.
                dataStr = jsonObject.getString("data");
            } catch (JSONException e){
                AiExpressionLog.logE(TAG, "[getQuestionDetail] parse error == " + e);
                if(callBack != null) callBack.onError(e.getMessage());
                return;
            }
            // getString gives the "data" value as text, including an object's JSON serialization,
            // which Gson then maps onto the entity.
            AIExpressQuesDetailEntity detailEntity = GsonUtils.parseJsonWithGson(dataStr, AIExpressQuesDetailEntity.class);
            if(callBack != null) callBack.onSuccess(detailEntity);
        }

        @Override
        public void onErr(Throwable t) {
            AiExpressionLog.logE(TAG, "[getQuestionDetail] t == " + t);
            // A null throwable reaches onError as a null message.
            if(callBack != null) callBack.onError(t == null ? null : t.getMessage());
        }
    }

    private static class RtcResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<RtcInfo> callBack;

        RtcResourceSubscriberImpl(NetWorkCallBack<RtcInfo> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            AiExpressionLog.logD(TAG, "[getRtcInit] s == " + s);
            // As with question detail, an empty body ends the call with no callback.
            if(TextUtils.isEmpty(s)) return;
            HashMap<String, String> extend = new HashMap<>();
            if (!TextUtils.isEmpty(s)) {
                extend.put("content", s);
            }
            // On success the raw body is attached to the online log under the key "content".
            OnlineLog.logI(TAG,
                    "获取初始化接口成功",
                    "20201127",
                    extend
            );
            RtcInfo rtcInfo = null;
            try {
                JSONObject rootObject = new JSONObject(s);
                JSONObject dataJson = rootObject.getJSONObject("data");
                // The whole data object fills RtcInfo; then the nested "rtcInfo" object is
                // re-serialized as the config string. A missing key throws JSONException and a
                // non-object value throws ClassCastException; both end with rtcInfo null.
                rtcInfo = GsonUtils.parseJsonWithGson(dataJson.toString(), RtcInfo.class);
                String rtcConfig = ((JSONObject) dataJson.get("rtcInfo")).toString();
                rtcInfo.setRtcConfig(rtcConfig);
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
                rtcInfo = null;
            }

            // For example, roomId 0 reports "roomId异常:0", while a failed parse or missing roomInfo
            // reports "rtcInfo==null".
            if (rtcInfo == null || rtcInfo.getRoomInfo() == null || rtcInfo.getRoomInfo().getRoomId() <= 0) {
                deaRtcInfoErr(rtcInfo != null && rtcInfo.getRoomInfo() != null ? "roomId异常:" + rtcInfo.getRoomInfo().getRoomId() : "rtcInfo==null");
            } else {
                // Stored globally before the bus event and the callback, so listeners of either
                // can read it from AppGlobal.
                AppGlobal.getInstance().setRtcInfo(rtcInfo);
                LiveDataBus.get().with("rtc_init_info", Boolean.class).setValue(true);
                if(callBack != null) callBack.onSuccess(rtcInfo);
                AliyunLogManager.logger().addMainModule("AIExpressionNetLogic")
                        .addSubModule("onResponse")
                        .log();
            }
        }

        /**
         * Reports the failure to the callback and puts the error text into the Aliyun log's
         * sub-module name.
         */
        private void deaRtcInfoErr(String errMsg) {
            if(callBack != null) callBack.onError(errMsg);
            AliyunLogManager.logger().addMainModule("ClassDispatchNetLoginc")
                    .addSubModule("onErr" + errMsg)
                    .log();
        }

        @Override
        public void onErr(Throwable t) {
            AiExpressionLog.logD(TAG, "[getRtcInit] t == " + t);
            if(callBack != null) callBack.onError(t == null ? null : t.getMessage());
        }
    }

    /**
     * The result callback for every request here; onError may receive a null message when the
     * throwable or its message is null.
     */
    public interface NetWorkCallBack<T>{
        void onSuccess(T t);
        void onError(String errMsg);
    }
}
