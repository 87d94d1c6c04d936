/*
 * Routes outgoing messages either to the page or to the server.
 */
package com.garrora.xol.online.courseware.webview;

import org.json.JSONObject;

public interface IJsCallBack {
    void sendMessageToJs(JSONObject jsObject);
    void sendItsMessageToServer(JSONObject jsonObject);
}
