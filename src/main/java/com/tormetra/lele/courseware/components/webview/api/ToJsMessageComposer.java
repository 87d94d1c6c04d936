/*
 * Builds the JSON envelopes that native code sends to the page's jsHandler.
 */
package com.tormetra.lele.courseware.components.webview.api;

import org.json.JSONException;
import org.json.JSONObject;

public class ToJsMessageComposer {

    /**
     * Produces {"type":"onEvent","data":{"command":callbackCommand,"id":id,"param":param}}.
     * Because org.json's put drops a key whose value is null, a null id or param is simply left
     * out. On JSONException an empty object is returned.
     */
    public static <T> JSONObject generateNativeMessageToJs(String callbackCommand, String id, T param) {
        try {
            JSONObject jsMessageJsonMsg = generateTypeJSONObject("onEvent");
            JSONObject jsMessageData = new JSONObject();
            jsMessageData.put("command", callbackCommand);
            jsMessageData.put("id", id);
            jsMessageData.put("param", param);
            jsMessageJsonMsg.put("data", jsMessageData);
            return jsMessageJsonMsg;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Wraps dataParam as {"type":"pomeloMessage","data":dataParam}, returning an empty object on
     * JSONException.
     */
    public static <T> JSONObject generatePomeloMessageToJs(String eventName, T dataParam){
        try {
            JSONObject jsMessageJsonMsg = generateTypeJSONObject("pomeloMessage");
            jsMessageJsonMsg.put("data", dataParam);
            return jsMessageJsonMsg;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    private static JSONObject generateTypeJSONObject(String type) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        return jsonObject;
    }

    /**
     * Builds a bare {command, param} pair with no type field. On error the partly filled object is
     * returned rather than a fresh empty one.
     */
    public static <T> JSONObject wrapperMessage(String command, T param) {
        JSONObject jsMessageJsonMsg = new JSONObject();
        try {
            jsMessageJsonMsg.put("command", command);
            jsMessageJsonMsg.put("param", param);
            return jsMessageJsonMsg;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsMessageJsonMsg;
    }
}
