/*
 * Builds the JSON envelopes the native side sends to JavaScript: an onEvent message with command,
 * id and param nested under data, and a pomeloMessage carrying its param directly as data.
 * wrapperMessage builds a bare command/param object with no type. The two typed builders start
 * from the same type-only object. No builder throws. On JSONException the typed builders return an
 * empty object, and wrapperMessage returns whatever keys it managed to put.
 */
package com.garrora.saas.smallteacher.webview.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: Js消息构造类，拼接JS需要的JsonObject
 */
public class ToJsMessageComposer {
    /**
     * 生成Native发送给JS的消息
     * {
     *     "type":"onEvent",
     *     "data":{
     *         "command":"command",
     *         "id":"id",
     *         "param":{}
     *     }
     * }
     * @param command
     * @param id
     * @param param
     * @param <T>
     * @return
     */
    public static <T> JSONObject generateNativeMessageToJs(String command, String id, T param) {
        try {
            JSONObject jsonObject = generateTypeJSONObject("onEvent");
            JSONObject dataObject = new JSONObject();
            dataObject.put("command", command);
            dataObject.put("id", id);
            // In org.json, put with a null value removes the key, so a null id or param gives a
            // data object without that field.
            dataObject.put("param", param);
            jsonObject.put("data", dataObject);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws, such as for a non-finite double, so JavaScript then
        // receives {} with no type.
        return new JSONObject();
    }

    /**
     * 生成Android发送给JS的消息
     *
     * @param command
     * @param param
     * @param <T>
     * @return
     */
    public static <T> JSONObject generatePomeloMessageToJs(String command, T param) {
        try {
            JSONObject jsonObect = generateTypeJSONObject("pomeloMessage");
            // The param becomes the whole data value; a null param leaves the message with only
            // its type.
            jsonObect.put("data", param);
            return jsonObect;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     *  生成包含Type的JSONObject
     * @param type
     * @return
     * @throws JSONException
     */
    private static JSONObject generateTypeJSONObject(String type) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        return jsonObject;
    }

    /**
     * 包装消息为Json
     * {
     *     command: command
     *     param: param
     * }
     * @param command
     * @param param
     * @param <T>
     * @return
     */
    public static <T> JSONObject wrapperMessage(String command, T param) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("command", command);
            jsonObject.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
