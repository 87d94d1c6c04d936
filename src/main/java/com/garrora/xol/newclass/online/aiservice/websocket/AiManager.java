/*
 * Builds an ASR client by passing params to the signing helper, appending the same map to the base
 * URL as formatted query text, and opening a WebSocketClient there.
 */
package com.garrora.xol.newclass.online.aiservice.websocket;

import com.garrora.xol.newclass.online.aiservice.GetWSSign;
import com.garrora.xol.newclass.online.aiservice.SignatureSDK;

import java.util.Map;

public class AiManager {

    public static String KEY_ID = "YOUR_KEY_ID";
    public static String KEY_SECRET = "YOUR_KEY_SECRET";
    public static IAIService getAIAsrService(String baseUrl, Map<String, Object> params, IAiServiceListener listener) {
        try {
            GetWSSign.getSign(KEY_ID, KEY_SECRET, params);
            String url = baseUrl + SignatureSDK.urlParamsFormat(params);
            return new WebSocketClient(url, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any signing or formatting error is printed and null returned, so callers must check for
        // null.
        return null;
    }

}
