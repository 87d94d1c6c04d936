/*
 * Sends the start and stop gesture-recognition requests through the shared AnyNetWorkManager and
 * reports the result to a caller-supplied callback. Each request gets its own subscriber, which
 * first logs the result. It then forwards either the response string to onSuccess or the error's
 * message to onError. Start traffic is logged with serverLog, so it also reaches ServerLog. Stop
 * traffic is logged only locally with logD.
 */
package com.tormetra.lele.interact.interact.gesture.logics;

import com.google.gson.JsonObject;
import com.tormetra.lele.interact.interact.gesture.GestureLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

/**
 * @description: 手势识别相关网络请求
 */
public class GestureRecognitionLogic {

    private static final String TAG = "GestureRecognitionLogic";

    /**
     * Receives the result of one request: onSuccess with the response string, or onError with a
     * message that may be null.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T t);

        void onError(String msg);
    }

    public static void start(JsonObject jsonObject, NetWorkCallBack<String> callBack) {
        GestureLog.serverLog(TAG, "[start] body == " + jsonObject);
        AnyNetWorkManager.getInstance().<String>request(AnyNetWorkManager.getInstance().getApi().gestureIdentificationStart(jsonObject)
                , new StartResourceSubscriberImpl(callBack));
    }

    public static void stop(JsonObject jsonObject, NetWorkCallBack<String> callBack) {
        GestureLog.logD(TAG, "[stop] body == " + jsonObject);
        AnyNetWorkManager.getInstance().<String>request(AnyNetWorkManager.getInstance().getApi().gestureIdentificationStop(jsonObject)
                , new StopResourceSubscriberImpl(callBack));
    }

    /**
     * Holds the callback for one start request. A null callback is allowed, and the result is then
     * only logged.
     */
    private static class StartResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        StartResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            GestureLog.serverLog(TAG, "[start] 请求成功 s == " + s);
            if (callBack != null) {
                callBack.onSuccess(s);
            }
        }

        @Override
        public void onErr(Throwable t) {
            GestureLog.serverLog(TAG, "[start] 请求失败 t == " + t);
            if (callBack != null) {
                // A null throwable yields a null message instead of an exception, so onError
                // implementations must accept null.
                callBack.onError(t == null ? null : t.getMessage());
            }
        }
    }

    /**
     * Same handling as the start subscriber, but both outcomes are logged only locally.
     */
    private static class StopResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<String> callBack;

        StopResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            GestureLog.logD(TAG, "[stop] s == " + s);
            if (callBack != null) {
                callBack.onSuccess(s);
            }
        }

        @Override
        public void onErr(Throwable t) {
            GestureLog.logD(TAG, "[stop] t == " + t);
            if (callBack != null) {
                callBack.onError(t == null ? null : t.getMessage());
            }
        }
    }
}
