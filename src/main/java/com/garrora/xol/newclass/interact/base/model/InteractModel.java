/*
 * Carries one interaction message through the system: its ids (activity, template, questions),
 * type and state, the raw message map, where the message came from, a trace id, and the template
 * once fetched. deal builds a model from an event type, state, map and version.
 * getJsonStringFromInteractModel flattens a model into a JSON string. getTemplateMapInfo fills the
 * template on demand through InteractLogic, so reading it can start a lookup.
 */
package com.garrora.xol.newclass.interact.base.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;
import java.util.Map;

/**
 * <p>业务模型</p>
 */
public class InteractModel {
    /**
     * 主讲消息
     */
    public static final int MESSAGE_SOURCE_TYPE_LECTURE = 0;
    /**
     * 辅导消息
     */
    public static final int MESSAGE_SOURCE_TYPE_TUTOR = 1;
    /**
     * 回放
     */
    public static final int MESSAGE_SOURCE_TYPE_PLAYBACK = 2;
    /**
     * 回放转直播
     */
    public static final int MESSAGE_SOURCE_TYPE_PLAYBACK_TO_LIVE = 3;


    /**
     * Source type 4; constants 0 to 4 are the values stored in messageSourceType.
     */
    public static final int MESSAGE_SOURCE_TYPE_REVERT = 4;


    private static final String TAG = "InteractModel";
    private static final boolean DEBUG = false;

    /**
     * 活动id
     */
    private String actId;
    /**
     * 版本号
     */
    private String version;
    /**
     * 活动模版id
     */
    private String actTempId;
    /**
     * 题目id列表
     */
    private List<String> questionIds;

    /**
     * Written to JSON as a number; 0 until set.
     */
    private long answerTime;
    /**
     * 互动题类型
     */
    private InteractEventType interactEventType;
    /**
     * 互动题状态
     */
    private InteractEventState interactEventState;
    /**
     * 互动题数据
     */
    private Map data;

    /**
     * 模板数据
     */
    private InteractionTemplateMapInfo templateMapInfo;

    /**
     * Starts as the lecture source (0) until setMessageSourceType is called.
     */
    private int messageSourceType = MESSAGE_SOURCE_TYPE_LECTURE;

    /**
     * 消息链路追踪id
     */
    private String onlineTraceId;

    /**
     * 为了处理以前非innteract消息转接过来的，需要知道消息原始内容
     */
    private RevertInteractMessage revertInteractMessage;

    /**
     * Returns "" for a null model. If anything throws, it returns the exception's text instead, so
     * callers cannot assume valid JSON.
     */
    public static String getJsonStringFromInteractModel(InteractModel interactModel) {
        if (interactModel == null) {
            return "";
        }
        try {
            JsonObject jsonObject = new JsonObject();
            // Gson stores a null String value as JSON null, so actId and actTempId are always
            // present as keys.
            jsonObject.addProperty("actId", interactModel.actId);
            jsonObject.addProperty("actTempId", interactModel.actTempId);
            jsonObject.addProperty("answerTime", interactModel.answerTime);
            // Trace id and version are left out entirely when null or empty, unlike actId above.
            if (!TextUtils.isEmpty(interactModel.onlineTraceId)) {
                jsonObject.addProperty("onlineTraceId", interactModel.onlineTraceId);
            }
            if (!TextUtils.isEmpty(interactModel.version)) {
                jsonObject.addProperty("version", interactModel.version);
            }

            // The key is "questionIds", not the "queIds" key used in raw messages.
            if (interactModel.questionIds != null) {
                JsonArray jsonArray = new JsonArray();
                for (String queId : interactModel.questionIds) {
                    jsonArray.add(queId);
                }
                jsonObject.add("questionIds", jsonArray);
            }
            InteractEventType interactEventType = interactModel.getInteractEventType();
            if (interactEventType != null) {
                // Type and state are written as their string ids; the state can be mapped back
                // with InteractEventState.getState.
                jsonObject.addProperty("interactEventType", interactEventType.getType());
            }
            InteractEventState interactEventState = interactModel.interactEventState;
            if (interactEventState != null) {
                jsonObject.addProperty("interactEventState", interactEventState.getState());
            }
            jsonObject.addProperty("messageSourceType", interactModel.messageSourceType);
            Map data = interactModel.data;
            if (data != null) {
                // The map is written as its toString() text inside a JSON string, not as nested
                // JSON.
                jsonObject.addProperty("data", data.toString());
            }
            // templateMapInfo, revertInteractMessage and actTime are not included in the output.
            return jsonObject.toString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    /**
     * With null data the lookups throw, the exception is caught and printed, and the model comes
     * back with null ids. Unlike InteractLogic.getInteractModel, question ids are not filled here.
     */
    public static InteractModel deal(InteractEventType event, InteractEventState state, Map data, String version) {
        InteractModel interactModel = new InteractModel();
        interactModel.setData(data);
        interactModel.setInteractEventState(state);
        interactModel.setInteractEventType(event);
        interactModel.setVersion(version);
        try {
            String actId = (String) data.get("actId");
            interactModel.setActId(actId);
            String actTempId = (String) data.get("actTempId");
            interactModel.setActTempId(actTempId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return interactModel;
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

    /**
     * While the template is null, every call starts a lookup. A local hit assigns the field
     * synchronously, so this same call returns it; otherwise this call may return null, and a
     * later call sees the value once the callback has run. Errors are ignored.
     */
    public InteractionTemplateMapInfo getTemplateMapInfo() {
        if (templateMapInfo == null) {
            InteractLogic.getSingleTemplateInfo1(actTempId, new InteractLogic.TemplateInfoCall() {
                @Override
                public void onSuccess(InteractionTemplateMapInfo templateMapInfo) {
                    // The qualifier is needed because the parameter shadows the field.
                    InteractModel.this.templateMapInfo = templateMapInfo;
                }

                @Override
                public void onErr() {

                }
            });
        }
        return templateMapInfo;
    }

    public void setTemplateMapInfo(InteractionTemplateMapInfo templateMapInfo) {
        this.templateMapInfo = templateMapInfo;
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

    public Map getData() {
        return data;
    }

    public void setData(Map data) {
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

    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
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

    /**
     * Not written by getJsonStringFromInteractModel or toString.
     */
    private long actTime;

    public long getActTime() {
        return actTime;
    }

    public void setActTime(long actTime) {
        this.actTime = actTime;
    }

    @Override
    public String toString() {
        // Includes the full data map and template; actTime is left out.
        return "InteractModel{" +
                "actId='" + actId + '\'' +
                ", version='" + version + '\'' +
                ", actTempId='" + actTempId + '\'' +
                ", questionIds=" + questionIds +
                ", answerTime=" + answerTime +
                ", interactEventType=" + interactEventType +
                ", interactEventState=" + interactEventState +
                ", data=" + data +
                ", templateMapInfo=" + templateMapInfo +
                ", messageSourceType=" + messageSourceType +
                ", onlineTraceId='" + onlineTraceId + '\'' +
                ", revertInteractMessage=" + revertInteractMessage +
                '}';
    }
}
