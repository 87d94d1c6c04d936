/*
 * Carries one interaction event through the app: its id, template id, type, state, raw JSON
 * payload, message source and trace ids. deal builds an instance from a type, state, payload and
 * version, reading actId and actTempId out of the payload. getJsonStringFromInteractModel turns an
 * instance back into a flat JSON string in which the payload is embedded as text. Setters store
 * values unchecked.
 */
package com.tormetra.lele.interact.base.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.List;

import org.json.JSONObject;

public class InteractModel {

    private static final String TAG = "InteractModel";
    private static final boolean DEBUG = false;

    //来源于讲师端的互动
    public static final int MESSAGE_SOURCE_TYPE_LECTURE = 0;
    //来源于课程端的回放互动
    public static final int MESSAGE_SOURCE_TYPE_TUTOR = 1;
    //来源于回放讲师端的回放互动
    public static final int MESSAGE_SOURCE_TYPE_PLAYBACK = 2;
    //来自于回放切到直播的互动
    public static final int MESSAGE_SOURCE_TYPE_PLAYBACK_TO_LIVE = 3;
    //来自于revert信息的拆包
    public static final int MESSAGE_SOURCE_TYPE_REVERT = 4;

    private String actId;
    private String version;
    private String actTempId;
    private List<String> questionIds;
    private InteractEventType interactEventType;
    private InteractEventState interactEventState;
    private JSONObject data;
    /**
     * Starts at the lecture source (0) until setMessageSourceType sets one of the other
     * MESSAGE_SOURCE_TYPE values; the int is not range-checked, so any number is kept.
     */
    private int messageSourceType = MESSAGE_SOURCE_TYPE_LECTURE;
    private RevertInteractMessage revertInteractMessage;
    /**
     * Neither actTime nor the public interactTraceId below appears in toString or in the JSON
     * string, so both are missing from that output.
     */
    private long actTime;
    public String interactTraceId;
    private String onlineTraceId;

    /**
     * Stores the arguments first, then reads actId and actTempId from the payload. If data is null
     * or a key is missing, the exception is caught, its stack trace is printed and the remaining
     * ids stay null, but the model is still returned. A non-String value fails the cast the same
     * way: actId given as the number 42 leaves actId null and skips actTempId. If only actTempId
     * fails, actId is already set.
     */
    public static InteractModel deal(InteractEventType interactEventType,InteractEventState interactEventState,JSONObject data,String version) {
        InteractModel model = new InteractModel();
        model.setData(data);
        model.setInteractEventState(interactEventState);
        model.setInteractEventType(interactEventType);
        model.setVersion(version);
        try {
            model.setActId((String)data.get("actId"));
            model.setActTempId((String)data.get("actTempId"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getMessageSourceType() {
        return messageSourceType;
    }

    public void setMessageSourceType(int messageSourceType) {
        this.messageSourceType = messageSourceType;
    }

    public InteractEventType getInteractEventType() {
        return interactEventType;
    }

    public void setInteractEventType(InteractEventType interactEventType) {
        this.interactEventType = interactEventType;
    }

    public InteractEventState getInteractEventState() {
        return interactEventState;
    }

    public void setInteractEventState(InteractEventState interactEventState) {
        this.interactEventState = interactEventState;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public List<String> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<String> questionIds) {
        this.questionIds = questionIds;
    }

    public String getActTempId() {
        return actTempId;
    }

    public void setActTempId(String actTempId) {
        this.actTempId = actTempId;
    }


    public String getOnlineTraceId() {
        return onlineTraceId;
    }

    public void setOnlineTraceId(String onlineTraceId) {
        this.onlineTraceId = onlineTraceId;
    }


    public RevertInteractMessage getRevertInteractMessage() {
        return revertInteractMessage;
    }

    public void setRevertInteractMessage(RevertInteractMessage revertInteractMessage) {
        this.revertInteractMessage = revertInteractMessage;
    }

    public long getActTime() {
        return actTime;
    }

    public void setActTime(long actTime) {
        this.actTime = actTime;
    }

    /**
     * A null model yields an empty string. actId and actTempId are always written, and Gson stores
     * a null string as JSON null. The enum-like type and state are written through their getType
     * and getState values. data is added as a string, not as a nested object. Any exception is
     * returned as its text in place of JSON, so callers get a string either way.
     */
    public static String getJsonStringFromInteractModel(InteractModel model) {
        if (model == null) {
            return "";
        }
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("actId", model.actId);
            jsonObject.addProperty("actTempId", model.actTempId);
            // TextUtils.isEmpty treats null and "" alike, so an empty trace id or version is left
            // out entirely, not written as "".
            if (!TextUtils.isEmpty(model.onlineTraceId)) {
                jsonObject.addProperty("onlineTraceId", model.onlineTraceId);
            }
            if (!TextUtils.isEmpty(model.version)) {
                jsonObject.addProperty("version", model.version);
            }
            // An empty but non-null list still writes an empty questionIds array; a null list
            // omits the key.
            if (model.questionIds != null) {
                JsonArray array = new JsonArray();
                for (String questionId : model.questionIds) {
                    array.add(questionId);
                }
                jsonObject.add("questionIds", array);
            }
            if (model.interactEventType != null) {
                jsonObject.addProperty("interactEventType", model.interactEventType.getType());
            }
            if (model.interactEventState != null) {
                jsonObject.addProperty("interactEventState", model.interactEventState.getState());
            }
            // Always written, even when it is still the default 0.
            jsonObject.addProperty("messageSourceType", model.messageSourceType);
            if (model.data != null) {
                jsonObject.addProperty("data", model.data.toString());
            }
            return jsonObject.toString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    /**
     * revertInteractMessage prints through RevertInteractMessage.toString, which nests its maps
     * and its message list.
     */
    @Override
    public String toString() {
        return "InteractModel{" +
                "actId='" + actId + '\'' +
                ", version='" + version + '\'' +
                ", actTempId='" + actTempId + '\'' +
                ", questionIds=" + questionIds +
                ", interactEventType=" + interactEventType +
                ", interactEventState=" + interactEventState +
                ", data=" + data +
                ", messageSourceType=" + messageSourceType +
                ", onlineTraceId='" + onlineTraceId + '\'' +
                ", revertInteractMessage=" + revertInteractMessage +
                '}';
    }
}
