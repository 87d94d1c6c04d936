/*
 * Maps a revert payload for Gson: upStream, downStream, a queue of interaction messages, the
 * current interaction and extension data. Its two static converters flatten it into one JSON
 * object so callers can pull fields out by key. Both build the same keys: the interaction list and
 * each map are written as their toString text, and the last queued InteractMessage supplies actId,
 * interactEventType and interactEventState through InteractMessageUtil, InteractEventType and
 * InteractEventState. They differ only in what they return: a string or a JsonObject, and an empty
 * string or null on null input or failure.
 */
package com.garrora.xol.newclass.interact.base.model;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil;
import com.garrora.xol.newclass.interact.base.utils.InteractLog;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;
import java.util.Map;

public class RevertInteractMessage {

    private static final String TAG = "RevertInteractMessage";

    private static final boolean DEBUG = false;

    /**
     * The wire keys upStream and downStream are bound to these fields through SerializedName; the
     * other fields are read under their own names.
     */
    @SerializedName("upStream")
    public Map upMessage;
    @SerializedName("downStream")
    public Map downMessage;
    // 互动消息队列
    public List<InteractMessage> interaction;
    // 当前的消息
    public Map curInteraction;
    // 扩展消息
    public Map ext;

    /**
     * One queued interaction message: type is resolved through InteractEventType.getInteractType,
     * command through InteractEventState.getState, and bodyMessage is where the action id is read
     * from.
     */
    public static class InteractMessage {

        public String parentType;
        public String type;
        public String module;
        public String command;
        public Map bodyMessage;
        public String body;

        public String version;
        /**
         * Starts as an empty string rather than null and is left out of toString.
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

    // 统一成json string 以供 string 中参数提取
    public static String getJsonStringFromRevertInteractMessage(RevertInteractMessage revertInteractMessage) {
        // A null message gives an empty string rather than null, so the caller can still run
        // string extraction on the result.
        if (revertInteractMessage == null) {
            return "";
        }
        try {
            JsonObject msg = new JsonObject();
            // The interaction, actId and event keys are written only when the queue has at least
            // one entry; for a null or empty queue none of them appear in the output.
            if (revertInteractMessage.interaction != null &&
                    revertInteractMessage.interaction.size() > 0) {
                msg.addProperty("interaction", revertInteractMessage.interaction.toString());
                // -1 stands for an unknown action id and is still written when the last message is
                // null or has no bodyMessage; for example, a queue whose last message has a null
                // bodyMessage gives actId -1.
                long actId = -1;
                // Only the newest message, at index size - 1, drives actId and the event keys; for
                // a queue of three messages that is index 2.
                InteractMessage interactMessage = revertInteractMessage.interaction.get(revertInteractMessage.interaction.size() - 1);
                if (interactMessage != null) {
                    if (interactMessage.bodyMessage != null) {
                        actId = InteractMessageUtil.getActionId(interactMessage.bodyMessage);
                    }
                    // An unrecognised type or command resolves to null, and its key is then left
                    // out.
                    InteractEventType type = InteractEventType.getInteractType(interactMessage.type);
                    if (type != null) {
                        msg.addProperty("interactEventType", type.getType());
                    }
                    InteractEventState interactEventState = InteractEventState.getState(interactMessage.command);
                    if (interactEventState != null) {
                        msg.addProperty("interactEventState", interactEventState.getState());
                    }
                }
                msg.addProperty("actId", actId);
            }
            if (revertInteractMessage.upMessage != null) {
                // Maps are stored as their toString text, so these values are plain strings inside
                // the JSON, not nested objects.
                msg.addProperty("upMessage", revertInteractMessage.upMessage.toString());
            }
            if (revertInteractMessage.downMessage != null) {
                msg.addProperty("downMessage", revertInteractMessage.downMessage.toString());
            }
            if (revertInteractMessage.curInteraction != null) {
                msg.addProperty("curInteraction", revertInteractMessage.curInteraction.toString());
            }
            if (revertInteractMessage.ext != null) {
                msg.addProperty("ext", revertInteractMessage.ext.toString());
            }

            return msg.toString();
        } catch (Exception e) {
            // On any exception the stack trace is logged and the exception's own text is returned
            // in place of the JSON.
            InteractLog.exception("getJsonStringFromRevertInteractMessage exception:" + Log.getStackTraceString(e));
            return e.toString();
        }
    }

    // 统一成json Object 以供 Object 中参数提取
    public static JsonObject getJsonObjectFromRevertInteractMessage(RevertInteractMessage revertInteractMessage) {
        // Null input gives null here, unlike the string variant, so callers must check the result.
        if (revertInteractMessage == null) {
            return null;
        }
        try {
            JsonObject msg = new JsonObject();
            // Builds the same keys with the same fallbacks as
            // getJsonStringFromRevertInteractMessage; a change to one has to be made in the other
            // to keep both outputs alike.
            if (revertInteractMessage.interaction != null &&
                    revertInteractMessage.interaction.size() > 0) {
                msg.addProperty("interaction", revertInteractMessage.interaction.toString());
                long actId = -1;
                InteractMessage interactMessage = revertInteractMessage.interaction.get(revertInteractMessage.interaction.size() - 1);
                if (interactMessage != null) {
                    if (interactMessage.bodyMessage != null) {
                        actId = InteractMessageUtil.getActionId(interactMessage.bodyMessage);
                    }
                    InteractEventType type = InteractEventType.getInteractType(interactMessage.type);
                    if (type != null) {
                        msg.addProperty("interactEventType", type.getType());
                    }
                    InteractEventState interactEventState = InteractEventState.getState(interactMessage.command);
                    if (interactEventState != null) {
                        msg.addProperty("interactEventState", interactEventState.getState());
                    }
                }
                msg.addProperty("actId", actId);
            }
            if (revertInteractMessage.upMessage != null) {
                msg.addProperty("upMessage", revertInteractMessage.upMessage.toString());
            }
            if (revertInteractMessage.downMessage != null) {
                msg.addProperty("downMessage", revertInteractMessage.downMessage.toString());
            }
            if (revertInteractMessage.curInteraction != null) {
                msg.addProperty("curInteraction", revertInteractMessage.curInteraction.toString());
            }
            if (revertInteractMessage.ext != null) {
                msg.addProperty("ext", revertInteractMessage.ext.toString());
            }
            return msg;
        } catch (Exception e) {
            InteractLog.exception("getJsonStringFromRevertInteractMessage exception:" + Log.getStackTraceString(e));
            // A failure is logged and reported as null, the same value returned for null input.
            return null;
        }
    }

    @Override
    public String toString() {
        // Lists the fields under their Java names, not under the upStream and downStream wire
        // names.
        return "RevertInteractMessage{" +
                "upMessage=" + upMessage +
                ", downMessage=" + downMessage +
                ", interaction=" + interaction +
                ", curInteraction=" + curInteraction +
                ", ext=" + ext +
                '}';
    }

}
