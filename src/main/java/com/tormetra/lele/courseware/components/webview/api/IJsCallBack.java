/*
 * Reply channel for web actions: it sends a message into the page or forwards a command to the
 * server.
 */
package com.tormetra.lele.courseware.components.webview.api;

import org.json.JSONObject;

public interface IJsCallBack {
    void sendMessageToJs(JSONObject msgJsonObj);

    void sendItsMessageToServer(String commandCode, JSONObject jsonObject);
}
