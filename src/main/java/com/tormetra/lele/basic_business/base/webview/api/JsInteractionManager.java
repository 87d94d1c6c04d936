/*
 * Forwards native messages to H5 through the IJsCallBack set by the host, wrapped in the onEvent
 * envelope built by ToJsMessageComposer.
 */
package com.tormetra.lele.basic_business.base.webview.api;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

/**
 * Js交互管理
 */
public class JsInteractionManager{

    private static final String TAG = "JsInteractionManager";

    private IJsCallBack iJsCallBack;

    public void setIJsCallBack(IJsCallBack iJsCallBack) {
        this.iJsCallBack = iJsCallBack;
    }

    /**
     * The message is dropped with only a debug log when command is empty or no callback is set
     * yet, so setIJsCallBack must be called first.
     */
    public <T> void sendMessageToJs(String command, String id, T msg) {
        if (TextUtils.isEmpty(command)) {
            LogUtil.d(TAG, "command error return");
            return;
        }
        if (iJsCallBack == null) {
            LogUtil.d(TAG, "发送H5消息 error iJsCallBack is null");
            return;
        }
        iJsCallBack.sendMessageToJs(ToJsMessageComposer.generateNativeMessageToJs(command, id, msg));

    }
}
