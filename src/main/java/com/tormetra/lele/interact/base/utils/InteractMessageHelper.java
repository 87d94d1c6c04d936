/*
 * Turns interaction chat messages and recovery payloads into InteractModel objects and finds the
 * listener registered for each model. Live messages go through getInteractModel, which first runs
 * checkMessageValid and then copies the type, state, ids, version and body onto a new model. The
 * check requires a listener map, no repeated online trace id, a usable type, action id and module,
 * and no whitelist or server-degrade filter. Recovery payloads go through dealRevertInteractMsg,
 * which parses the JSON, appends the latest stop message, validates the last entry and delivers
 * the model through InteractResult. The listener map and the seen-trace-id cache belong to each
 * instance, so deduplication only covers messages passed to the same instance.
 */
package com.tormetra.lele.interact.base.utils;

import android.text.TextUtils;
import android.util.Log;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.basic_business.online.functionlist.FunctionListManager;
import com.tormetra.lele.basic_business.online.functionlist.WhiteListManager;
import com.tormetra.lele.interact.base.manager.IInteractMessageListener;
import com.tormetra.lele.interact.base.manager.InteractMessageUtil;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.InteractVersion;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.lib_base.business.LruCacheMap;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractMessageHelper {

    private static final String TAG = "InteractDataCheckUtil";
    private static final int INTERACT_NUM = 100;
    /**
     * Remembers online trace ids that have already been accepted; only the keys matter, the values
     * are empty strings, and the map is sized by INTERACT_NUM.
     */
    private final LruCacheMap<String, String> mMessageTrackId = new LruCacheMap<>(INTERACT_NUM);
    /**
     * Created on the first registration; while it is null, every live message is rejected.
     */
    private HashMap<String, IInteractMessageListener> mRegisterInteractListener;

    /**
     * Returns null when the message fails validation. Otherwise the top-level fields supply type,
     * state, trace id and version, and the body supplies act id, template id, question ids and
     * actTime.
     */
    public InteractModel getInteractModel(JSONObject chatMessage) {
        InteractModel interactModel = null;
        if (checkMessageValid(chatMessage)) {
            interactModel = new InteractModel();
            //type
            InteractEventType interactEventType = InteractEventType.getInteractType(chatMessage.optString("type"));
            interactModel.setInteractEventType(interactEventType);
            //module
            InteractEventState interactEventState = InteractEventState.getState(chatMessage.optString("module"));
            interactModel.setInteractEventState(interactEventState);
            //互动Id
            String actId = InteractMessageUtil.getActId(chatMessage.optJSONObject("body"));
            interactModel.setActId(actId);

            String actTempId = InteractMessageUtil.getTempId(chatMessage.optJSONObject("body"));
            interactModel.setActTempId(actTempId);

            List<String> questionIds = InteractMessageUtil.getQueIds(chatMessage.optJSONObject("body"));
            interactModel.setQuestionIds(questionIds);
            //online_trace_id
            String onlineTraceId = chatMessage.optString("online_trace_id");
            interactModel.setOnlineTraceId(onlineTraceId);
            //version
            interactModel.setVersion(chatMessage.optString("version"));
            //互动数据
            interactModel.setData(chatMessage.optJSONObject("body"));
            //actTime
            interactModel.setActTime(chatMessage.optJSONObject("body").optLong("actTime"));
        }
        return interactModel;
    }

    /**
     * An empty version, or one that InteractMessageUtil.isNewInteract rejects, becomes 0.0. An
     * accepted version such as 2.1 is tried first; if no listener is registered for that type and
     * version, the model is reset to 0.0 and looked up again. Returns null only when neither key
     * has a listener.
     */
    public IInteractMessageListener getInteractMessageListener(InteractModel interactModel) {
        String version;
        if (TextUtils.isEmpty(interactModel.getVersion())) {
            version = "0.0";
        } else {
            if (InteractMessageUtil.isNewInteract(interactModel.getVersion())) {
                version = interactModel.getVersion();
            } else {
                version = "0.0";
            }
        }
        // The resolved version is written back, so the model ends up holding the key its listener
        // was found under.
        interactModel.setVersion(version);
        IInteractMessageListener interactMessageListener = getLastInteractListener(interactModel.getInteractEventType(),
                interactModel.getVersion());
        if (interactMessageListener == null) {
            version = "0.0";
            interactModel.setVersion(version);
            interactMessageListener = getLastInteractListener(interactModel.getInteractEventType(),
                    interactModel.getVersion());
            if (interactMessageListener == null) {
                InteractLog.exception("dealEventData mLastInteractListener is null");
                return null;
            }
        }
        return interactMessageListener;
    }

    /**
     * A null listener is ignored; registering the same formatted key again replaces the earlier
     * listener.
     */
    public void registerInteractEventListeners(InteractVersion key, IInteractMessageListener interactEventListener) {
        if (interactEventListener == null) {
            return;
        }
        if (mRegisterInteractListener == null) {
            mRegisterInteractListener = new HashMap<>();
        }
        mRegisterInteractListener.put(key.format(), interactEventListener);
    }

    /**
     * Builds the same formatted key that registration uses; at least one registration must come
     * first, because the map is created only there.
     */
    public IInteractMessageListener getLastInteractListener(InteractEventType interactEventType, String version) {
        InteractVersion interactVersion = new InteractVersion(interactEventType, version);
        return mRegisterInteractListener.get(interactVersion.format());
    }

    /**
     * 做消息的合法性检查 1.是否有监听 2.onLineTrace 是否重复 3.type 类型是否合法 4.actId 是否合法 5.module 不能为空 6.itype 是否在开关范围内
     */
    private boolean checkMessageValid(JSONObject chatMessage) {
        String onLineTraceId = chatMessage.optString("online_trace_id");
        //是否有消息监听
        if (mRegisterInteractListener == null) {
            InteractLog.exception("checkMessageValid，没有注册互动监听 onLineTraceId:" + onLineTraceId);
            return false;
        }
        //校验互动重复消息（回放和录播课不校验）
        if (!TextUtils.isEmpty(onLineTraceId) && !AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            if (mMessageTrackId.containsKey(onLineTraceId)) {
                InteractLog.exception("checkMessageValid，重复消息 onLineTraceId:" + onLineTraceId);
                return false;
            }
            // The id is recorded before the type and state checks, so a message rejected later
            // still marks its id as seen, and a resend with the same id is dropped.
            mMessageTrackId.put(onLineTraceId, "");
        }
        //type
        String strType = chatMessage.optString("type");
        // A message whose type is rest is rejected here.
        if (strType == null || TextUtils.equals(strType, "rest")) {
            InteractLog.exception("checkMessageValid，无效互动类型 onLineTraceId:" + onLineTraceId);
            return false;
        }
        JSONObject body = chatMessage.optJSONObject("body");
        long actId = InteractMessageUtil.getActionId(body);
        //actionId是否有效
        if (actId == -1) {
            InteractLog.exception("checkMessageValid，actionId=-1 onLineTraceId:" + onLineTraceId);
            return false;
        }
        //state状态是否为空
        String strState = chatMessage.optString("module");
        if (strState == null) {
            InteractLog.exception("checkMessageValid，state is null onLineTraceId:" + onLineTraceId);
            return false;
        }
        //state状态是否有效
        InteractEventState eventState = InteractEventState.getState(strState);
        // A module string that InteractEventState does not recognise yields null and rejects the
        // message.
        if (eventState == null) {
            InteractLog.exception("checkMessageValid，eventState is null onLineTraceId:" + onLineTraceId);
            return false;
        }
        // This runs before the whitelist and degrade filters, so the body is modified even for
        // messages those filters then reject.
        setInteractMessage(body, chatMessage);
        //判断白名单
        if (WhiteListManager.getInstance().dealInteractWhiteList(strType, strState)) {
            InteractLog.exception("checkMessageValid，白名单过滤 onLineTraceId:" + onLineTraceId);
            return false;
        }
        //服务降级
        if (FunctionListManager.dealServerPlan(strType, strState)) {
            InteractLog.exception("checkMessageValid，服务降级 onLineTraceId:" + onLineTraceId);
            return false;
        }
        return true;
    }

    /**
     * 设置command module 为body字段
     */
    private void setInteractMessage(JSONObject body, JSONObject chatMessage) {
        try {
            body.put("module", chatMessage.optString("module"));
            body.put("command", chatMessage.optString("command"));
        } catch (JSONException e) {
        }
    }

    /**
     * Parses the recovery JSON with Gson and passes the built model to interactResult only if the
     * payload validates. Parse or processing exceptions are logged, and nothing is delivered.
     */
    public void dealRevertInteractMsg(String result, InteractResult interactResult) {
        try {
            //解析Json
            RevertInteractMessage revertInteractMessage = GsonUtils.parseJsonWithGson(result,
                    RevertInteractMessage.class);
            getRevertInteractModel(revertInteractMessage, interactResult);
        } catch (Exception e) {
            InteractLog.exception("dealRevertInteractMsg exception:" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * State, act id, template id, version and type come from the last entry, which is the appended
     * stop message when one exists. Question ids and the data body come from the first entry.
     */
    private void getRevertInteractModel(RevertInteractMessage revertMessage, InteractResult interactResult) {
        if (!checkRevertMessageValid(revertMessage)) {
            return;
        }
        List<RevertInteractMessage.InteractMessage> interactMessageList = revertMessage.interaction;
        if (interactMessageList == null || interactMessageList.size() == 0) {
            InteractLog.exception("getRevertInteractModel interactions is null or interactions.size()为0");
            return;
        }
        InteractModel mInteractModel = new InteractModel();
        RevertInteractMessage.InteractMessage interactITemp = interactMessageList.get(interactMessageList.size() - 1);
        InteractEventState eventState = InteractEventState.getState(interactITemp.module);
        mInteractModel.setInteractEventState(eventState);
        //互动ID版本号等
        long actId = InteractMessageUtil.getActionId(interactITemp.bodyMessage);
        String actTempId = InteractMessageUtil.getTempId(interactITemp.bodyMessage);
        // The numeric act id is stored as a string, so an id of 42 becomes "42".
        mInteractModel.setActId(actId + "");
        mInteractModel.setActTempId(actTempId);
        mInteractModel.setVersion(interactITemp.version);
        //互动类型
        mInteractModel.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_REVERT);
        InteractEventType interactEventType = InteractEventType.getInteractType(interactITemp.type);
        mInteractModel.setInteractEventType(interactEventType);
        //互动答题Id
        List<String> questionIds = InteractMessageUtil.getQueIds(interactMessageList.get(0).bodyMessage);
        mInteractModel.setQuestionIds(questionIds);
        //互动消息字段
        JSONObject jsonObject = interactMessageList.get(0).bodyMessage;
        try {
            jsonObject.put("parentType", interactMessageList.get(0).parentType);
            jsonObject.put("module", interactMessageList.get(0).module);
            jsonObject.put("command", interactMessageList.get(0).command);
        } catch (Exception e) {
        }
        mInteractModel.setData(jsonObject);
        //恢复原始消息
        mInteractModel.setRevertInteractMessage(revertMessage);
        interactResult.onInteractResult(mInteractModel);
    }

    private boolean checkRevertMessageValid(RevertInteractMessage revertMessage) {
        if (revertMessage == null) {
            InteractLog.exception("checkRevertMessageValid revertMessage is null");
            return false;
        }
        if (revertMessage.interaction == null || revertMessage.interaction.size() < 1) {
            InteractLog.exception("checkRevertMessageValid 恢复消息为空");
            return false;
        }
        //stop事件处理
        dealRevertStopMessage(revertMessage);
        // Each body string becomes bodyMessage and body is emptied; a JSONException leaves
        // bodyMessage as it was.
        for (RevertInteractMessage.InteractMessage interactMes : revertMessage.interaction) {
            try {
                interactMes.bodyMessage = new JSONObject(interactMes.body);
                interactMes.body = "";
            } catch (JSONException e) {
            }
        }
        int size = revertMessage.interaction.size();
        // Only the last entry is checked for type, body, state and filters; earlier entries are
        // not validated.
        RevertInteractMessage.InteractMessage interactMes = revertMessage.interaction.get(size - 1);
        if (interactMes.type == null || interactMes.bodyMessage == null) {
            InteractLog.exception("checkRevertMessageValid interactMes.type is null or interactMes.bodyMessage is null");
            return false;
        }
        //判断类型是否可用
        InteractEventType interactEventType = InteractEventType.getInteractType(interactMes.type);
        // The state is checked from module, the same field the model state is later taken from.
        InteractEventState eventState = InteractEventState.getState(interactMes.module);
        if (interactEventType == null || eventState == null) {
            InteractLog.exception("checkRevertMessageValid interactEventType is null or eventState is null");
            return false;
        }
        //判断白名单
        if (WhiteListManager.getInstance().dealInteractWhiteList(interactMes.type, interactMes.module)) {
            InteractLog.exception("checkRevertMessageValid 白名单");
            return false;
        }
        //服务降级
        if (FunctionListManager.dealServerPlan(interactMes.type, interactMes.module)) {
            InteractLog.exception("checkRevertMessageValid 服务降级");
            return false;
        }
        return true;
    }

    private void dealRevertStopMessage(RevertInteractMessage revertMessage) {
        // Expects downMessage.STOP to be a map whose own STOP key holds a list of maps, each with
        // body, module, command, type and parentType strings.
        Map downMessage = revertMessage.downMessage;
        if (downMessage == null) {
            return;
        }
        // These casts are unchecked; a value of another type throws ClassCastException, which
        // reaches the catch in dealRevertInteractMsg.
        Map STOP = (Map) downMessage.get("STOP");
        if (STOP == null) {
            return;
        }
        List<Map> stopList = (List<Map>) STOP.get("STOP");
        if (stopList == null || stopList.size() <= 0) {
            return;
        }
        //取stop数组的最后一个
        Map stopListItem = stopList.get(stopList.size() - 1);
        RevertInteractMessage.InteractMessage stopM = new RevertInteractMessage.InteractMessage();
        stopM.body = (String) stopListItem.get("body");
        stopM.module = (String) stopListItem.get("module");
        stopM.command = (String) stopListItem.get("command");
        stopM.type = (String) stopListItem.get("type");
        stopM.parentType = (String) stopListItem.get("parentType");
        revertMessage.interaction.add(stopM);
    }

    /**
     * Calls the start-report API for the act id; the response and any non-null error are only
     * written to the log.
     */
    public void reportInteractStart(String actId) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportInteractStart(actId),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String result) {
                        alLog("reportInteractStart(): onResponse()", InteractUtility.getLogString(result));
                    }

                    @Override
                    public void onErr(Throwable err) {
                        String logStr = "";
                        if(err != null) {
                            logStr = err.toString() + "--" + err.getMessage() + "--" + Arrays.toString(err.getStackTrace());
                            alLog("reportInteractStart(): onErr()", logStr);
                        }
                    }
                });
    }

    private void alLog(String method, String content) {
        InteractUtility.alLog(TAG, method, content);
    }

    /**
     * Receives the model built from a valid recovery payload; it is not called when parsing or
     * validation fails.
     */
    public interface InteractResult {
        void onInteractResult(InteractModel interactModel);
    }

}
