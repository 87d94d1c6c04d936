/*
 * Sends the preview-class network requests through the shared AnyNetWorkManager and turns each
 * response into a NetWorkCallBack result. Each public static method builds one API call and pairs
 * it with its own private CustomResourceSubscriber. That subscriber logs the body and then
 * forwards it raw, extracts its top-level "data" field, or, for RTC init, parses it into an
 * RtcInfo. Only the RTC path writes shared state: a valid RtcInfo is stored in AppGlobal and
 * announced on the "rtc_init_info" LiveDataBus channel before the caller hears of it. Every call
 * into a callback is guarded by a null check.
 */
package com.tormetra.lele.preview.init.logics;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.RtcInfo;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.garrora.xes.app.net.adapter.XesNetThrowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewClassNetLogic {
    private static final String TAG = "PreviewClassNetLogic";

    /**
     * The callback gets a parsed RtcInfo only when the response carries a positive roomId;
     * otherwise onError receives a reason string.
     */
    public static void getRtcInit(int taskId, NetWorkCallBack<RtcInfo> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getPreviewRtcInit(taskId), new RtcResourceSubscriberImpl(callBack));
    }

    /**
     * On success the callback receives the raw response body. On failure it receives the
     * XesNetThrowable message or the literal "Throwable".
     */
    public static void reportPreviewResourceAudit(JsonObject jsonObject, NetWorkCallBack<String> callBack) {
        PreviewClassLog.logI(TAG, "reportPreviewResourceAudit jsonObject = " + jsonObject.toString());
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().previewResourceAudit(jsonObject), new PreviewAuditResourceSubscriberImpl(callBack));
    }

    public static void reportStuAnswerData(JsonObject jsonObject, NetWorkCallBack<String> callBack) {
        PreviewClassLog.serverLog(TAG, "reportStuAnswerData jsonObject = " + jsonObject.toString());
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().previewStuAnswerData(jsonObject), new PreviewAnswerResourceSubscriberImpl(callBack));
    }

    /**
     * The callback receives the response's "data" field as a string, or "" when the body is not
     * JSON or lacks that field; an empty body produces no callback at all.
     */
    public static void requestPreviewSettlement(Integer taskId, NetWorkCallBack<String> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().previewClassSettlement(taskId), new SettlementResourceSubscriberImpl(callBack));
    }

    /**
     * The result reaches the callback as the text of the "data" field; a body that fails to parse
     * still yields onSuccess with "", which requestProgressDetail treats as no progress.
     */
    public static void getPreviewClassProgressDetail(int taskId, NetWorkCallBack<String> callBack) {
        PreviewClassLog.serverLog(TAG, "getPreviewClassProgressDetail taskId = " + taskId);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().previewClassProgressDetail(taskId),
                new PreviewProgressDetailResourceSubscriberImpl(callBack));
    }

    /**
     * Wraps the stored slide progress next to taskId, e.g. taskId "42" and {"s1":{...}} become
     * {"taskId":"42","slidesDetail":{"s1":{...}}}.
     */
    public static void uploadPreviewClassProgress(String taskId, JSONObject mccStoreData, NetWorkCallBack<String> callBack) {
        PreviewClassLog.serverLog(TAG, "uploadPreviewClassProgress mccStoreData = " + mccStoreData);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", taskId);
        // Round-trips the org.json object through its text so it nests in Gson's JsonObject as a
        // real object rather than an escaped string.
        JsonElement JsonElementSlidesDetail = new JsonParser().parse(mccStoreData.toString());
        jsonObject.add("slidesDetail", JsonElementSlidesDetail);

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().uploadPreviewClassProgress(jsonObject),
                new PreviewUploadProgressResourceSubscriberImpl(callBack));
    }

    /**
     * Expects a body shaped {"data":{...,"rtcInfo":{...}}}: Gson maps data onto RtcInfo, and the
     * rtcInfo sub-object is kept verbatim as the RTC config string.
     */
    private static class RtcResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<RtcInfo> callBack;

        RtcResourceSubscriberImpl(NetWorkCallBack<RtcInfo> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String tempInfo) {
            PreviewClassLog.logD(TAG, "[getRtcInit] s == " + tempInfo);
            // An empty body ends handling here, so the callback gets neither onSuccess nor
            // onError.
            if (TextUtils.isEmpty(tempInfo)) {
                return;
            }
            Map<String, String> extras = new HashMap<>();
            if (!TextUtils.isEmpty(tempInfo)) {
                extras.put("content", tempInfo);
            }
            OnlineLog.logI(TAG, "获取初始化接口成功", "20201127", extras);
            RtcInfo rtcInfo = null;
            try {
                JSONObject object = new JSONObject(tempInfo);
                JSONObject object1 = object.getJSONObject("data");
                rtcInfo = GsonUtils.parseJsonWithGson(object1.toString(), RtcInfo.class);
                // get throws JSONException when rtcInfo is absent, and the cast throws
                // ClassCastException when it is not an object (for example a plain string); both
                // land in the catch below.
                JSONObject objectRtcInfo = (JSONObject) object1.get("rtcInfo");
                rtcInfo.setRtcConfig(objectRtcInfo.toString());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
                // Discards an RtcInfo that Gson may already have built before the rtcInfo lookup
                // failed, so a half-filled object never passes the check below.
                rtcInfo = null;
            }
            // A usable result needs room info with a positive roomId. For example, roomId 0
            // reports the roomId message with 0 appended, while a missing object reports
            // "rtcInfo==null".
            if (rtcInfo == null || rtcInfo.getRoomInfo() == null || rtcInfo.getRoomInfo().getRoomId() <= 0) {
                deaRtcInfoErr(rtcInfo == null || rtcInfo.getRoomInfo() == null ? "rtcInfo==null" :
                        "roomId异常:" + rtcInfo.getRoomInfo().getRoomId());
                return;
            }
            // The global RtcInfo is set before the bus event and the callback, so listeners to
            // either can already read it from AppGlobal.
            AppGlobal.getInstance().setRtcInfo(rtcInfo);
            LiveDataBus.get()
                    .with("rtc_init_info", Boolean.class)
                    .setValue(true);
            if (callBack != null) {
                callBack.onSuccess(rtcInfo);
            }
            AliyunLogManager.logger()
                    .addMainModule("PreviewClassNetLogic")
                    .addSubModule("onResponse")
                    .log();
        }

        /**
         * Error path for a response that parsed but failed validation: it reports msg to the
         * callback and logs it through AliyunLogManager with msg in the sub-module name.
         */
        private void deaRtcInfoErr(String msg) {
            if (callBack != null) {
                callBack.onError(msg);
            }
            AliyunLogManager.logger()
                    .addMainModule("ClassDispatchNetLoginc")
                    .addSubModule("onErr" + msg)
                    .log();
        }

        @Override
        public void onErr(Throwable t) {
            PreviewClassLog.logD(TAG, "[getRtcInit] t == " + t);
            if (callBack != null) {
                // A null throwable reaches the callback as a null message.
                callBack.onError(t == null ? null : t.getMessage());
            }
        }
    }


    private static class PreviewAuditResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        PreviewAuditResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            PreviewClassLog.logD(TAG, "[reportPreviewResourceAudit] s == " + s);
            if (callBack != null) {
                callBack.onSuccess(s);
            }
        }

        @Override
        public void onErr(Throwable t) {
            String errMsg;
            // Only XesNetThrowable messages are passed on; any other throwable, including null,
            // becomes the literal "Throwable".
            if (t instanceof XesNetThrowable) {
                errMsg = ((XesNetThrowable) t).getMessage();
            } else {
                errMsg = "Throwable";
            }
            if (callBack != null) {
                callBack.onError(errMsg);
            }
            PreviewClassLog.logD(TAG, "[reportPreviewResourceAudit] t == " + errMsg);
        }
    }

    private static class PreviewAnswerResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        PreviewAnswerResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            PreviewClassLog.logD(TAG, "[reportStuAnswerData] s == " + s);

        }

        @Override
        public void onErr(Throwable t) {
            String errMsg;
            if (t instanceof XesNetThrowable) {
                errMsg = ((XesNetThrowable) t).getMessage();
            } else {
                errMsg = "Throwable";
            }
            PreviewClassLog.logD(TAG, "[reportStuAnswerData] t == " + errMsg);
        }
    }

    private static class SettlementResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        SettlementResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            PreviewClassLog.logD(TAG, "[requestPreviewSettlement] s == " + s);
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String msg = "";
            try {
                JSONObject object = new JSONObject(s);
                // optString yields "" when data is missing and the JSON text when data is an
                // object; a parse failure leaves msg as "", which is still delivered through
                // onSuccess.
                msg = object.optString("data");
            } catch (JSONException e) {
            }
            if (callBack != null) {
                callBack.onSuccess(msg);
            }
        }

        @Override
        public void onErr(Throwable t) {
            PreviewClassLog.logD(TAG, "[requestPreviewSettlement] t == " + t);
            if (callBack != null) {
                // Unlike the RTC subscriber, this one turns a null throwable into "err" rather
                // than null.
                callBack.onError(t == null ? "err" : t.getMessage());
            }

        }
    }

    /**
     * Outcome of one request. T is RtcInfo for getRtcInit and String for the rest, holding either
     * the raw body or its extracted "data" field; errMsg can be null for an RTC failure without a
     * throwable.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T t);

        void onError(String errMsg);
    }

    private static class PreviewProgressDetailResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        PreviewProgressDetailResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            PreviewClassLog.logD(TAG, "[getPreviewClassProgressDetail] s == " + s);
            String data = "";
            try {
                JSONObject jsonObject = new JSONObject(s);
                // When data is an object, optString returns its JSON text, which
                // requestProgressDetail parses again into PreviewProgressDetailEntity.
                data = jsonObject.optString("data");
            } catch (JSONException e) {
                // Parse failures are only logged, and the empty default still goes to onSuccess
                // rather than onError.
                PreviewClassLog.logI(TAG, "[getPreviewClassProgressDetail] e == " + e);
            }

            if (callBack != null) {
                callBack.onSuccess(data);
            }
        }

        @Override
        public void onErr(Throwable t) {
            String errMsg;
            if (t instanceof XesNetThrowable) {
                errMsg = ((XesNetThrowable) t).getMessage();
            } else {
                errMsg = "Throwable";
            }
            if (callBack != null) {
                callBack.onError(errMsg);
            }
            PreviewClassLog.logD(TAG, "[getPreviewClassProgressDetail] t == " + errMsg);
        }
    }

    private static class PreviewUploadProgressResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        PreviewUploadProgressResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            PreviewClassLog.logD(TAG, "[uploadPreviewClassProgress] s == " + s);

        }

        @Override
        public void onErr(Throwable t) {
            String errMsg;
            if (t instanceof XesNetThrowable) {
                errMsg = ((XesNetThrowable) t).getMessage();
            } else {
                errMsg = "Throwable";
            }
            PreviewClassLog.logI(TAG, "[uploadPreviewClassProgress] t == " + errMsg);
        }
    }
}
