/*
 * Builds a JSON message from a command, an id and a payload and hands it to the IJsCallBack set
 * through setIJsCallBack. A null or empty command, or a missing callback, is logged and the
 * message is dropped.
 */
package com.tormetra.lele.courseware.components.webview.api;

import android.text.TextUtils;

import com.tormetra.lele.courseware.log.CourseWareLog;

import org.json.JSONObject;

public class CourseJsInteractionManager {

    private static final String TAG = CourseJsInteractionManager.class.getSimpleName();
    private IJsCallBack iJsCallBack;

    public void setIJsCallBack(IJsCallBack iJsCallBack) {
        this.iJsCallBack = iJsCallBack;
    }

    /**
     * 带数据内容的发送H5消息
     */
    public <T> void sendMessageToJs(String command, String id, T msg) {
        if (TextUtils.isEmpty(command)) {
            CourseWareLog.serverLogE("sendMessageToJs", "command error return");
            return;
        }
        // The callback can be replaced at any time; only the one set when this runs receives the
        // message.
        if (iJsCallBack == null) {
            CourseWareLog.serverLogE("sendMessageToJs", "发送H5消息 error iJsCallBack is null");
            return;
        }
        JSONObject jsonObject = ToJsMessageComposer.generateNativeMessageToJs(command, id, msg);
        iJsCallBack.sendMessageToJs(jsonObject);
    }

}
