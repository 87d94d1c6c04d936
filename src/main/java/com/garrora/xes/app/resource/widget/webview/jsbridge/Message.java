/*
 * Holds one bridge message as five nullable strings and converts it to and from JSON. toJson
 * writes one object, and toArrayList reads an array of such objects back into messages. Both use
 * the same key constants, so renaming a key changes the format in both directions at once.
 */
package com.garrora.xes.app.resource.widget.webview.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the JS bridge, in either direction: a call of a handler (handlerName, data and the
 * callbackId its answer goes back under) or an answer (responseId and responseData).
 */
public class Message {
    /**
     * These keys are the JSON field names. toJson writes under them and toArrayList reads them, so
     * the page's messages must use the same names.
     */
    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * All five fields are put, nulls included. In org.json, put with a null value removes the key,
     * so an unset field is left out of the string rather than written as null.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(CALLBACK_ID, callbackId);
            json.put(DATA, data);
            json.put(HANDLER_NAME, handlerName);
            json.put(RESPONSE_DATA, responseData);
            json.put(RESPONSE_ID, responseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** The messages of a JSON array the page handed over; an unreadable string gives none. */
    public static List<Message> toArrayList(String jsonStr) {
        // The list is filled as elements are read. If a later element fails, the messages read
        // before it are still returned.
        List<Message> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                Message m = new Message();
                // A missing key gives null instead of a JSONException.
                m.setHandlerName(json.has(HANDLER_NAME) ? json.getString(HANDLER_NAME) : null);
                m.setCallbackId(json.has(CALLBACK_ID) ? json.getString(CALLBACK_ID) : null);
                m.setResponseData(json.has(RESPONSE_DATA) ? json.getString(RESPONSE_DATA) : null);
                m.setResponseId(json.has(RESPONSE_ID) ? json.getString(RESPONSE_ID) : null);
                m.setData(json.has(DATA) ? json.getString(DATA) : null);
                list.add(m);
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return list;
    }
}
