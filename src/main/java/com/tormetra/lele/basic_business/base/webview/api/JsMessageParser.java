/*
 * Turns the JSON text H5 sends into a JsMessageModel holding the type plus a JsDataModel with
 * command, callbackCommand, id and param, and keeps the raw data object alongside. parseMessage
 * reads the envelope and hands the data part to parseDataObject; parseDataField returns only the
 * data object.
 */
package com.tormetra.lele.basic_business.base.webview.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收到h5发来的消息 转成java 对象
 *
 */
public class JsMessageParser {
    /**
     * h5 消息格式
     * type
     * data {
     *      command
     *      callbackCommand
     *      id
     *      param
     *     }
     */

    public static class JsMessageModel {
        public String type;
        public JsDataModel dataModel;

        /**
         * Raw data object as received; it stays null when the message has no data object, even
         * though dataModel is still filled.
         */
        private JSONObject dataObj;

        public JSONObject getDataObj() {
            return dataObj;
        }

        public JsMessageModel(String type, JsDataModel dataModel) {
            this.type = type;
            this.dataModel = dataModel;
        }

        public static class JsDataModel {
            public String command;

            // 回调用的 command，为空时使用 command
            public String callbackCommand;

            public String id;
            public JSONObject param;

            public JsDataModel(String command, String callbackCommand, String id, JSONObject param) {
                this.command = command;
                this.callbackCommand = callbackCommand;
                this.id = id;
                this.param = param;
            }

            /**
             * Example: command open with an empty callbackCommand returns open; with
             * callbackCommand done it returns done.
             */
            public String getCallbackCommand() {
                return TextUtils.isEmpty(callbackCommand) ? command : callbackCommand;
            }
        }
    }

    public static JsMessageModel parseMessage(String message) throws JSONException {
        JSONObject jsonObject = new JSONObject(message);
        String type = jsonObject.optString("type");
        JSONObject dataObj = jsonObject.optJSONObject("data");
        // A missing or non-object data is parsed as an empty object, so the model's strings become
        // empty and param null instead of failing.
        JsMessageModel jsMessageModel = new JsMessageModel(type, parseDataObject(dataObj != null ? dataObj : new JSONObject()));
        jsMessageModel.dataObj = dataObj;
        return jsMessageModel;
    }


    public static JsMessageModel.JsDataModel parseDataObject(JSONObject dataObj) {
        String command = dataObj.optString("command");
        String callbackCommand = dataObj.optString("callbackCommand");
        String id = dataObj.optString("id");
        JSONObject param = dataObj.optJSONObject("param");
        return new JsMessageModel.JsDataModel(command, callbackCommand, id, param);
    }

    /**
     * Throws JSONException for text that is not a JSON object; returns null when data is absent or
     * not an object.
     */
    public static JSONObject parseDataField(String message) throws JSONException {
        JSONObject jsonObject = new JSONObject(message);
        return jsonObject.optJSONObject("data");
    }
}
