/*
 * Turns the JSON string a page passes to the bridge into a JsMessageModel. The model holds the
 * top-level type and the data object kept as is. It also holds a JsDataModel with that object's
 * command, callbackCommand, id and param fields.
 */
package com.tormetra.lele.courseware.components.webview.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsMessageParser {

    public static class JsMessageModel {
        public String type;
        public JsDataModel dataModel;
        private JSONObject dataObj;

        public JsMessageModel(String type, JsDataModel dataModel) {
            this.type = type;
            this.dataModel = dataModel;
        }

        public static class JsDataModel {
            public String command;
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
             * Replies go to callbackCommand when it is set, otherwise to command. For example,
             * command "a" with callbackCommand "" yields "a".
             */
            public String getCallbackCommand() {
                return TextUtils.isEmpty(callbackCommand) ? command : callbackCommand;
            }
        }

        public JSONObject getDataObj() {
            return dataObj;
        }
    }

    /**
     * Throws JSONException only when the whole string is not a JSON object. A missing data field
     * gives a JsDataModel with empty strings and a null param, while getDataObj returns null.
     */
    public static JsMessageModel parseMessage(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        String type = jsonObject.optString("type");
        JSONObject jsonObjectdata = jsonObject.optJSONObject("data");
        JsMessageModel jsMeglModel = new JsMessageModel(type, parseDataObject(jsonObjectdata != null ? jsonObjectdata : new JSONObject()));
        jsMeglModel.dataObj = jsonObjectdata;
        return jsMeglModel;
    }

    public static JsMessageModel.JsDataModel parseDataObject(JSONObject jsonObjectdata) {
        String command = jsonObjectdata.optString("command");
        String callbackCommand = jsonObjectdata.optString("callbackCommand");
        String id = jsonObjectdata.optString("id");
        JSONObject param = jsonObjectdata.optJSONObject("param");
        return new JsMessageModel.JsDataModel(command, callbackCommand, id, param);
    }

    /**
     * Returns just the data object, or null when it is absent.
     */
    public static JSONObject parseDataField(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return jsonObject.optJSONObject("data");
    }
}
