/*
 * Holds a message exchanged with a web view in three parts: a callback id, an event name and a
 * JSON content object. It is built by parsing a JSON string and written back out with
 * toJsonString.
 */
package com.tormetra.lele.classafter.settlement.model;

import org.json.JSONException;
import org.json.JSONObject;

public class JsWebviewBean {
    private String callbackId;
    private String eventName;
    private JSONObject content;

    /**
     * Malformed JSON makes the JSONObject constructor throw. A missing callbackId or eventName
     * becomes an empty string. A content that is missing or is not an object becomes null.
     */
    public JsWebviewBean(String jsWebViewInfo) throws JSONException {
        JSONObject object = new JSONObject(jsWebViewInfo);
        callbackId = object.optString("callbackId");
        eventName = object.optString("eventName");
        content = object.optJSONObject("content");
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public String toJsonString(){
        JSONObject object = new JSONObject();
        try {
            object.put("callbackId",callbackId);
            object.put("eventName",eventName);
            // A null content is written as an empty object, so the output carries {} instead of
            // leaving the key out.
            object.put("content", content==null?new JSONObject():content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
