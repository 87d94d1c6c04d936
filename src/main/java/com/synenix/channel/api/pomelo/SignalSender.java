/*
 * Wraps a type, a channel and a JSON message in a SignalModel and hands it to the shared
 * SignalMessageDispatcher; a null message or model is dropped.
 */
package com.synenix.channel.api.pomelo;

import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalSender {

    public static void dispatchMessage(String type, String channel, JSONObject message){
        if (message == null){
            return;
        }
        // A body given as a JSON string is parsed and written back into the caller's message as an
        // object, changing it in place; if parsing fails, the string body is kept.
        Object bodyObj = message.opt("body");
        if (bodyObj instanceof String){
            try {
                JSONObject bodyJson = new JSONObject((String) bodyObj);
                message.put("body", bodyJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SignalModel model = new SignalModel();
        model.type = type;
        model.channel = channel;
        model.data = message;
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
    }

    public static void dispatchMessage(SignalModel model){
        if (model == null){
            return;
        }
        dispatchMessage(model.type, model.channel, model.data);
    }
}
