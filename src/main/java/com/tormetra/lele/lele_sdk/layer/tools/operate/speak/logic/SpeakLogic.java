/*
 * Posts a microphone press or release action to the server as a JSON body with a synchronized
 * timestamp, and passes the outcome to an optional callback. AnyNetWorkManager runs the request
 * built by its API object, and the anonymous CustomResourceSubscriber turns its response or error
 * into a NetWorkCallBack call.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.logic;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

public class SpeakLogic {
    public static final String SPEAK_OPEN = "open";
    public static final String SPEAK_CLOSE = "close";
    public static final String SPEAK_AUTHOR = "authorized";

    /**
     * 麦按下和弹起请求
     *
     * @param action 动作
     */
    public static void postPressRequest(String action, NetWorkCallBack<String> callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("action", action);
        // The value comes from SyncTimerManager's millisecond clock, not from the local device
        // clock.
        jsonObject.addProperty("timestamp",
                SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().postPressSpeak(jsonObject), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String data) {
                // A null callback is allowed; the result is then dropped.
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onErr(Throwable e) {
                if (callBack != null) {
                    // Appending an empty string turns a null message into the text "null", so
                    // onError never gets a null.
                    callBack.onError(e.getMessage() + "");
                }
            }
        });
    }

    public interface NetWorkCallBack<T> {
        /**
         * 请求成功
         *
         * @param data 数据
         */
        void onSuccess(T data);

        /**
         * 请求失败
         *
         * @param msg 失败原因
         */
        void onError(String msg);
    }
}
