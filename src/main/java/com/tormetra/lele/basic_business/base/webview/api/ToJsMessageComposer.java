/*
 * Builds the JSON envelopes native code sends to H5: an onEvent envelope carrying command, id and
 * param, a pomeloMessage envelope carrying the payload directly as data, a gesture variant that
 * nests the real command inside a fixed recvClientToGame command, and a bare command and param
 * pair. Each builder catches JSONException instead of throwing.
 */
package com.tormetra.lele.basic_business.base.webview.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发给H5的消息格式
 */
public class ToJsMessageComposer {

    /**
     * {"type":"onEvent","data":{"command":callbackCommand,"id":id,"param":param}}
     */
    public static <T> JSONObject generateNativeMessageToJs(
            String callbackCommand, String id, T param) {
        // If any put fails, the partly built object is discarded and an empty object is returned,
        // so callers get an empty object.
        try {
            JSONObject result = generateTypeJSONObject("onEvent");
            JSONObject data = new JSONObject();
            data.put("command", callbackCommand);
            // org.json drops a key whose value is null, so a null id or param leaves that key out.
            data.put("id", id);
            data.put("param", param);
            result.put("data", data);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * {"type":"pomeloMessage","data":param}
     */
    public static <T> JSONObject generatePomeloMessageToJs(String command, T param) {
        try {
            JSONObject result = generateTypeJSONObject("pomeloMessage");
            result.put("data", param);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    private static JSONObject generateTypeJSONObject(String type) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("type", type);
        return result;
    }


    public static <T> JSONObject wrapperMessage(String type, T data) {
        JSONObject jsonObject = new JSONObject();
        // Unlike the other builders, a failed put returns whatever was added before it, not a new
        // empty object.
        try {
            jsonObject.put("command", type);
            jsonObject.put("param", data);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return jsonObject;
    }

    /**
     * 手势到 h5
     * {"type":"onEvent","data":{"command":"recvClientToGame","id":id,
     * "param":{"command":callbackCommand,"param":param}}}
     */
    public static <T> JSONObject generateNativeMessageToJsByGesture(
            String callbackCommand, String id, T param) {
        try {
            JSONObject result = generateTypeJSONObject("onEvent");
            JSONObject data = new JSONObject();
            JSONObject dataParam = new JSONObject();
            // Example: callbackCommand swipe with id 7 gives data {command: recvClientToGame, id:
            // 7, param: {command: swipe, param: ...}}.
            dataParam.put("command", callbackCommand);
            dataParam.put("param", param);
            data.put("param", dataParam);
            data.put("command", "recvClientToGame");
            data.put("id", id);
            result.put("data", data);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }


}
