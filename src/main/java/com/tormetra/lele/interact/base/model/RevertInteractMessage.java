/*
 * Holds a restored snapshot of interaction traffic: upstream and downstream maps (bound to
 * upStream and downStream through Gson's SerializedName), an ordered list of interaction messages,
 * the current interaction, extra data and a timestamp. getJsonStringFromRevertInteractMessage
 * flattens it into a JSON string of text fields. It reads the type, state and action id from the
 * last message in the list only.
 */
package com.tormetra.lele.interact.base.model;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.manager.InteractMessageUtil;
import com.tormetra.lele.interact.base.utils.InteractLog;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RevertInteractMessage {

    private static final String TAG = "RevertInteractMessage";
    private static final boolean DEBUG = false;

    /**
     * One interaction message with routing strings and a body held in two forms, a JSONObject and
     * a String; no code here keeps the two in step.
     */
    public static class InteractMessage {
        public String parentType;
        public String type;
        public String module;
        public String command;
        public JSONObject bodyMessage;
        public String body;
        public String version;
        /**
         * 前后端trace_id，用来追踪同一组事件,目前打点方面使用
         */
        public String online_trace_id = "";

        @Override
        public String toString() {
            return "InteractMessage{" +
                    "parentType='" + parentType + '\'' +
                    ", type='" + type + '\'' +
                    ", module='" + module + '\'' +
                    ", command='" + command + '\'' +
                    ", bodyMessage=" + bodyMessage +
                    ", body='" + body + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

    /**
     * Raw Map types, so the key and value types are whatever the deserializer produced; only their
     * toString text is used here.
     */
    @SerializedName("upStream")
    public Map upMessage;

    @SerializedName("downStream")
    public Map downMessage;

    /**
     * Order matters: the JSON helper takes type, state and actId from the last entry alone.
     */
    public List<InteractMessage> interaction;

    public Map curInteraction;

    public Map ext;

    /**
     * Not written by toString or by the JSON helper.
     */
    public long timestamp;

    //方便业务方，获取interaction的actId
    public static String getJsonStringFromRevertInteractMessage(RevertInteractMessage msg) {
        // A null message yields an empty string. When interaction has entries, the whole list is
        // written as its toString text and the last element decides the rest. actId starts at -1
        // and is replaced only when that element's bodyMessage is non-null, so a message without a
        // body gives -1. Type and state are added only when their lookups return non-null. actId
        // is written whenever the list is non-empty, even if the last element is null.
        if (msg == null) {
            return "";
        }
        try {
            JsonObject jsonObject = new JsonObject();
            if (msg.interaction != null && msg.interaction.size() > 0) {
                jsonObject.addProperty("interaction", msg.interaction.toString());
                long actId = -1;
                InteractMessage interactMessage = msg.interaction.get(msg.interaction.size() - 1);
                if (interactMessage != null) {
                    if (interactMessage.bodyMessage != null) {
                        actId = InteractMessageUtil.getActionId(interactMessage.bodyMessage);
                    }

                    InteractEventType type = InteractEventType.getInteractType(interactMessage.type);
                    if (type != null) {
                        jsonObject.addProperty("interactEventType", type.getType());
                    }

                    InteractEventState state = InteractEventState.getState(interactMessage.command);
                    if (state != null) {
                        jsonObject.addProperty("interactEventState", state.getState());
                    }
                }
                jsonObject.addProperty("actId", actId);
            }
            // Each map is stored as its toString text, not as nested JSON, and only when it is
            // non-null.
            if (msg.upMessage != null) {
                jsonObject.addProperty("upMessage", msg.upMessage.toString());
            }

            if (msg.downMessage != null) {
                jsonObject.addProperty("downMessage", msg.downMessage.toString());
            }

            if (msg.curInteraction != null) {
                jsonObject.addProperty("curInteraction", msg.curInteraction.toString());
            }

            if (msg.ext != null) {
                jsonObject.addProperty("ext", msg.ext.toString());
            }

            return jsonObject.toString();
        } catch (Exception e) {
            // On any exception the stack trace goes to InteractLog and the exception text is
            // returned in place of JSON, so a failure never shows up as null.
            InteractLog.exception("getJsonStringFromRevertInteractMessage exception:" + Log.getStackTraceString(e));
            return e.toString();
        }
    }

    @Override
    public String toString() {
        return "RevertInteractMessage{" +
                "upMessage=" + upMessage +
                ", downMessage=" + downMessage +
                ", interaction=" + interaction +
                ", curInteraction=" + curInteraction +
                ", ext=" + ext +
                '}';
    }

}
