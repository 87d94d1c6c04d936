/*
 * Holds one IJsCallBack and forwards native events to JavaScript through it. sendMessageToJs
 * builds the onEvent envelope with ToJsMessageComposer and hands it to the callback.
 * setIJsCallBack must be called first; until then, messages are logged and dropped.
 */
package com.garrora.saas.smallteacher.webview.api;

import android.text.TextUtils;

import com.garrora.saas.smallteacher.log.SmallTeacherLog;

import org.json.JSONObject;

/**
 * Describe: js 交互管理类
 */
public class JsInteractionManager {

    private static final String TAG = "JsInteractionManager";

    /**
     * Replaced, not added to, on each set call; passing null turns sending off again.
     */
    private IJsCallBack iJsCallBack;


    /**
     * 注册
     * @param iJsCallBack
     */
    public void setIJsCallBack(IJsCallBack iJsCallBack) {
        this.iJsCallBack = iJsCallBack;
    }

    /**
     * 发送
     * @param command
     * @param id
     * @param param
     * @param <T>
     */
    public <T> void sendMessageToJs(String command, String id, T param) {
        // A null or empty command is rejected before any JSON is built.
        if (TextUtils.isEmpty(command)) {
            SmallTeacherLog.logE(TAG, "command error return");
            return;
        }
        if (iJsCallBack == null) {
            SmallTeacherLog.logE(TAG, "发送H5消息 error iJsCallBack is null");
            return;
        }

        JSONObject jsonObject = ToJsMessageComposer.generateNativeMessageToJs(command, id, param);
        iJsCallBack.sendMessageToJs(jsonObject);
    }
}
