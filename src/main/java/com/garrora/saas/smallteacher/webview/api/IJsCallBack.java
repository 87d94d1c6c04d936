/*
 * Callback contract for sending a command with JSON params to the server, or a JSON message to
 * JavaScript.
 */
package com.garrora.saas.smallteacher.webview.api;

import org.json.JSONObject;

/**
 * Describe: 用来暴露方法
 */
public interface IJsCallBack {
    void sendItsMessageToServer(String command, JSONObject paramJson);

    void sendMessageToJs(JSONObject msg);
}
