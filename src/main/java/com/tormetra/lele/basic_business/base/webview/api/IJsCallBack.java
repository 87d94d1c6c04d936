package com.tormetra.lele.basic_business.base.webview.api;

import org.json.JSONObject;

/**
 * 与JS 交互
 */
public interface IJsCallBack {
    /**
     * 响应H5通知
     */
    void sendItsMessageToServer(String command, JSONObject param);

    /**
     * 给H5发送消息的回调
     */
    void sendMessageToJs(JSONObject data);
}
