/*
 * Turns a JSON string from the web page into a JsMessageModel holding the top-level type plus a
 * JsDataModel. The JsDataModel is read from the data object's command, callbackCommand, id and
 * param fields. Missing string fields become empty strings through optString, and a missing param
 * becomes null. A missing or non-object data field is parsed as an empty object, so dataModel is
 * never null. parseDataField is a lighter path that only extracts the data object.
 */
package com.garrora.saas.smallteacher.webview.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 解析数据
 */
public class JsMessageParser {



    public static JsMessageModel parseMessage(String jsonString) throws JSONException {
        // Throws JSONException when the text is not a JSON object; callers must handle it.
        JSONObject jsonObject = new JSONObject(jsonString);

        String type = jsonObject.optString("type");
        JSONObject dataObj = jsonObject.optJSONObject("data");
        JsMessageModel jsMessageModel = new JsMessageModel(type, parseDataObject(dataObj != null ? dataObj : new JSONObject()));
        // The raw data object is kept as well, and may be null, for callers that need fields
        // beyond the four parsed ones.
        jsMessageModel.dataObj = dataObj;
        return jsMessageModel;
    }

    public static JsMessageModel.JsDataModel parseDataObject(JSONObject jsonObject) {
        String command = jsonObject.optString("command");
        String callbackCommand = jsonObject.optString("callbackCommand");
        String id = jsonObject.optString("id");
        JSONObject param = jsonObject.optJSONObject("param");
        return new JsMessageModel.JsDataModel(command, callbackCommand, id, param);
    }

    public static JSONObject parseDataField(String string) throws JSONException {
        JSONObject jsonObject = new JSONObject(string);
        // Returns null when there is no data field or it is not an object.
        return jsonObject.optJSONObject("data");
    }

    public static class JsMessageModel {

        public JsMessageModel(String type, JsDataModel dataModel) {
            this.type = type;
            this.dataModel = dataModel;
        }

        public String type;

        public JsDataModel dataModel;

        private JSONObject dataObj;

        public JSONObject getDataObj() {
            return dataObj;
        }

        public static class JsDataModel {
            /**
             * 上一个端请求的cmd
             */
            public String command;
            /**
             * 当前端需要回调的cmd
             */
            public String callbackCommand;
            public String id;
            public JSONObject param;

            public JsDataModel(String command, String callbackCommand, String id, JSONObject param) {
                this.command = command;
                this.callbackCommand = callbackCommand;
                this.id = id;
                this.param = param;
            }

            public String getCallbackCommand() {
                // The reply command falls back to the request command. For example, data
                // {command:"ready"} with no callbackCommand gives "ready", while callbackCommand
                // "onReady" gives "onReady".
                return TextUtils.isEmpty(callbackCommand) ? command : callbackCommand;
            }
        }
    }

}
