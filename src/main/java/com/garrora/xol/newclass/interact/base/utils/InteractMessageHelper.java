/*
 * Turns incoming interaction chat messages into InteractModel objects after a chain of checks.
 * These checks drop duplicate trace ids, reject invalid fields and apply remote, degrade and local
 * white-list filters. The listener for a model is looked up from a map keyed by event type plus
 * version. Listeners must be registered before messages arrive, or every message is rejected. A
 * recovery request fetches the current interaction from the server, parses the reply on a single
 * background thread and posts results to the main thread. release stops that thread and removes
 * pending main-thread posts.
 */
package com.garrora.xol.newclass.interact.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.LruCacheMap;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.config.InteractWhiteConfig;
import com.garrora.xol.newclass.interact.base.manager.IInteractMessageListener;
import com.garrora.xol.newclass.interact.base.manager.IWhiteInteractEventListener;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractLogic;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.functionlist.FunctionListManager;
import com.garrora.xol.newclass.online.functionlist.WhiteListManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * @Description: 互动消息处理工具类
 */
public class InteractMessageHelper {
    /**
     * Tag passed to InteractUtility.alLog for this helper's entries.
     */
    private static final String TAG = "InteractDataCheckUtil";
    /**
     * Capacity given to the cache of seen trace ids.
     */
    private static final int INTERACT_NUM = 100;

    private final LruCacheMap<String, String> mMessageTrackId = new LruCacheMap<>(INTERACT_NUM);
    /**
     * Keys are InteractVersion.format() strings. The map stays null until the first registration,
     * and while null checkMessageValid rejects every message.
     */
    private HashMap<String, IInteractMessageListener> mRegisterInteractListener;

    private InteractWhiteConfig mInteractWhiteConfig;
    private IWhiteInteractEventListener mInteractWhiteListener;

    /**
     * A single thread, so recovery replies are parsed one at a time in submission order. release
     * sets it to null.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so every InteractResult callback runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public InteractMessageHelper() {
    }

    /**
     * Returns null when the message fails checkMessageValid. That check also records the trace id
     * and writes module and command into the body. Passing the same message twice therefore yields
     * a model once and then null as a duplicate.
     */
    public InteractModel getInteractModel(TeacherPomeloManager.ChatMessage chatMessage) {
        InteractModel interactModel = null;

        if (checkMessageValid(chatMessage)) {
            interactModel = new InteractModel();

            interactModel.setInteractEventType(InteractEventType.getInteractType(chatMessage.type));
            interactModel.setInteractEventState(InteractEventState.getState(chatMessage.module));
            interactModel.setActId(InteractMessageUtil.getActId(chatMessage.body));
            interactModel.setActTempId(InteractMessageUtil.getTempId(chatMessage.body));
            interactModel.setQuestionIds(InteractMessageUtil.getQueIds(chatMessage.body));
            interactModel.setOnlineTraceId(chatMessage.onLineTraceId);
            interactModel.setVersion(chatMessage.version);
            interactModel.setData(chatMessage.body);

            // Cast to Number so any numeric type parsed from the body works. A missing key leaves
            // actTime unset.
            Number actTime = (Number) chatMessage.body.get("actTime");
            if (actTime != null) {
                interactModel.setActTime(actTime.longValue());
            }

        }

        return interactModel;
    }

    /**
     * The version is kept only when it is non-empty and isNewInteract accepts it; otherwise it
     * becomes "0.0". Example: "2.1" is looked up as type plus "2.1". If nothing is registered for
     * that, the model's version is rewritten to "0.0" and looked up again. If that also fails,
     * null is returned. The model's version is changed in place.
     */
    public IInteractMessageListener getInteractMessageListener(InteractModel interactModel) {
        /**
         * 互动版本处理
         */
        if (!TextUtils.isEmpty(interactModel.getVersion())
                && InteractMessageUtil.isNewInteract(interactModel.getVersion())) {

        } else {
            interactModel.setVersion("0.0");
        }

        IInteractMessageListener lastInteractListener = getLastInteractListener(
                interactModel.getInteractEventType(), interactModel.getVersion());

        if (lastInteractListener == null) {
            interactModel.setVersion("0.0");
            lastInteractListener = getLastInteractListener(
                    interactModel.getInteractEventType(), interactModel.getVersion());
            if (lastInteractListener == null) {
                InteractLog.exception("dealEventData mLastInteractListener is null");
                return null;
            }
        }

        return lastInteractListener;
    }

    /**
     * 注册互动消息监听
     */
    public void registerInteractEventListeners(InteractVersion interactVersion,
                                               IInteractMessageListener interactEventListener) {
        if (interactEventListener == null) {
            return;
        }

        if (mRegisterInteractListener == null) {
            mRegisterInteractListener = new HashMap<>();
        }

        // A later listener with the same formatted type and version replaces the earlier one; a
        // null listener is ignored.
        mRegisterInteractListener.put(interactVersion.format(), interactEventListener);
    }


    /**
     * 获取指定版本的监听
     */
    public IInteractMessageListener getLastInteractListener(InteractEventType eventType,
                                                            String recentVersion) {

        // The key is built the same way as in registration, so event type and version must match
        // exactly. The map must already exist, which takes at least one registration.
        InteractVersion interactVersion = new InteractVersion(eventType, recentVersion);

        return mRegisterInteractListener.get(interactVersion.format());
    }

    /**
     * 白名单机制
     */
    private boolean checkMessageValid(TeacherPomeloManager.ChatMessage data) {

        //没有注册监听
        if (mRegisterInteractListener == null) {
            InteractLog.exception("checkMessageValid，没有注册互动监听 onLineTraceId:" + data.onLineTraceId);
            return false;
        }


        // 消息过滤
        if (mMessageTrackId.containsKey(data.onLineTraceId)) {
            InteractLog.exception("checkMessageValid，重复消息 onLineTraceId:" + data.onLineTraceId);
            return false;
        } else if (!TextUtils.isEmpty(data.onLineTraceId)) {
            // Used as a set; only the key matters. A message without a trace id is not recorded.
            mMessageTrackId.put(data.onLineTraceId, "");
        }

        // The trace id was recorded above, before the remaining checks. A message rejected below
        // still counts as seen, and a resend with the same trace id is then dropped as a
        // duplicate.
        String interactType = data.type;
        Map eventMap = data.body;

        // A null type or the type "rest" is never treated as an interaction.
        if (interactType == null || TextUtils.equals(interactType, "rest")) {
            InteractLog.exception("checkMessageValid，无效互动类型 onLineTraceId:" + data.onLineTraceId);
            return false;
        }


        // -1 is the value getActionId yields for a missing or unusable action id.
        long actionId = InteractMessageUtil.getActionId(eventMap);
        //ActionId为-1的，不处理
        if (actionId == -1) {
            InteractLog.exception("checkMessageValid，actionId=-1 onLineTraceId:" + data.onLineTraceId);
            return false;
        }

        //状态类型为null，不处理
        if (data.module == null) {
            InteractLog.exception("checkMessageValid，state is null onLineTraceId:" + data.onLineTraceId);
            return false;
        }

        InteractEventState eventState = InteractEventState.getState(data.module);
        if (eventState == null) {
            InteractLog.exception("checkMessageValid，eventState is null onLineTraceId:" + data.onLineTraceId);
            return false;
        }

        //如果是开始状态
        if (eventState == InteractEventState.START) {
            String tempId = InteractMessageUtil.getTempId(data.body);
            if (TextUtils.equals("-1", tempId)) {
                InteractLog.exception("checkMessageValid，tempId=-1 onLineTraceId:" + data.onLineTraceId);
                return false;
            }

            List<String> quesId = InteractMessageUtil.getQueIds(data.body);
            if (quesId == null) {
                InteractLog.exception("checkMessageValid，queIds is null onLineTraceId:" + data.onLineTraceId);
                return false;
            }
        }

        // Module and command are copied into the body before the filters. This happens even when a
        // filter then rejects the message, and a model built afterwards carries them in its data.
        setInteractMessage(eventMap, data);

        //白名单过滤
        if (WhiteListManager.getInstance().dealInteractWhiteList(interactType, data.module)) {
            InteractLog.exception("checkMessageValid，白名单过滤 onLineTraceId:" + data.onLineTraceId);
            return false;
        }

        //服务降级过滤
        if (FunctionListManager.dealServerPlan(interactType, data.module)) {
            InteractLog.exception("checkMessageValid，服务降级 onLineTraceId:" + data.onLineTraceId);
            return false;
        }

        //本地白名单过滤
        if (dealLocalInteractWhiteList(interactType, eventState, eventMap)) {
            InteractLog.exception("checkMessageValid，本地白名单过滤 onLineTraceId:" + data.onLineTraceId);
            return false;
        }

        return true;
    }

    private void setInteractMessage(Map eventMap, TeacherPomeloManager.ChatMessage data) {
        if (eventMap == null) {
            eventMap = new HashMap();
        }

        eventMap.put("module", data.module);
        eventMap.put("command", data.command);
    }


    /**
     * Returns true when the message must be filtered out. It returns false when any argument is
     * null or no config is set, so local filtering is off until setInteractWhiteListener supplies
     * a config. A match is first tried on the type alone, then on the question config using the
     * body. An event type of NO_SUPPORT is always filtered once a config exists. Before returning
     * true, the listener, if set, gets the config's tip, the matched type and the state.
     */
    public boolean dealLocalInteractWhiteList(String interactType, InteractEventState eventState, Map eventMap) {

        InteractUtility.alLog(TAG, "dealInteractWhiteList()",
                InteractUtility.getLogString(interactType)
                        + InteractUtility.getLogString(eventState)
                        + InteractUtility.getLogString(eventMap)
        );

        if (interactType == null || eventState == null || eventMap == null) {
            return false;
        }

        if (mInteractWhiteConfig == null) {
            return false;
        }

        InteractEventType mType = mInteractWhiteConfig.filterInteractWhiteConfig(interactType);

        if (mType == null) {
            mType = mInteractWhiteConfig.filterQuestionInteractConfig(interactType, eventMap);
        }

        InteractEventType interactEventType = InteractEventType.getInteractType(interactType);
        if (interactEventType == InteractEventType.NO_SUPPORT)
            mType = interactEventType;

        if (mType != null) {
            if (mInteractWhiteListener != null) {
                mInteractWhiteListener.onWhiteInteractEvent(
                        mInteractWhiteConfig.getTip(), mType, eventState);
            }
            return true;
        }

        return false;
    }

    /**
     * Passing a null config turns local white-list filtering off; release clears the listener but
     * keeps the config.
     */
    public void setInteractWhiteListener(InteractWhiteConfig interactConfig,
                                         IWhiteInteractEventListener interactWhiteListener) {

        InteractUtility.alLog(TAG, "setInteractWhiteListener()",
                InteractUtility.getLogString(interactConfig) + InteractUtility.getLogString(interactWhiteListener)
        );

        mInteractWhiteConfig = interactConfig;
        mInteractWhiteListener = interactWhiteListener;
    }


    /**
     * Both callbacks are posted to the main thread. onNoInteract answers a 202 reply,
     * onInteractResult a valid 200 reply. Other outcomes produce no callback.
     */
    public interface InteractResult {
        void onInteractResult(InteractModel interactModel);

        void onNoInteract();
    }

    public void requestRevertInteractMsg(InteractResult interactResult) {
        // The request carries lecturer, tutor, student and live ids read from AppGlobal, which
        // must already hold teacher, user and live info.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        jsonObject.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        jsonObject.addProperty("stuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        jsonObject.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);

        alLog("recoverInteract", jsonObject.toString());

        TutorPomeloManager.getInstance().postInteractRecover(
                jsonObject, new PomeloConnectManager.IPostMessageCallback() {
                    @Override
                    public void haveResponseMessage(PomeloMessage.Message message) {
                        try {
                            // After release the executor is null, so a late reply is logged and
                            // dropped.
                            if (mExecutorService == null) {
                                InteractLog.exception("requestRevertInteractMsg，mExecutorService is null");
                                return;
                            }
                            // Parsing and the template lookup start off the callback thread; only
                            // the final result is posted to the main thread.
                            mExecutorService.submit(() -> {
                                dealRevertInteractMsg(message, interactResult);
                            });
                        } catch (Exception e) {
                            InteractLog.exception("requestRevertInteractMsg exception:" + Log.getStackTraceString(e));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void connectError(EPomeloConnectError ePomeloConnectError) {
                        // A connection error is only logged; the caller gets neither
                        // InteractResult callback.
                        InteractLog.exception("requestRevertInteractMsg recoverError code:" + ePomeloConnectError);
                    }
                });
    }

    /**
     * Code 200 parses "result" into a RevertInteractMessage and builds a model. Code 202 posts
     * onNoInteract. Any other code is only logged. JSON errors and parse errors are caught and
     * logged.
     */
    private void dealRevertInteractMsg(PomeloMessage.Message message, InteractResult interactResult) {
        try {
            JSONObject msgResult = message.getBodyJson();
            int code = msgResult.getInt("code");

            if (code == 200) {
                JSONObject result = msgResult.getJSONObject("result");
                RevertInteractMessage revertInteractMsg = GsonUtils.parseJsonWithGson(result.toString(), RevertInteractMessage.class);
                getRevertInteractModel(revertInteractMsg, interactResult);

            } else if (code == 202) {
                //无互动
                InteractLog.exception("dealRevertInteractMsg 无互动的code码:" + message.toString());
                mHandler.post(() -> {
                    interactResult.onNoInteract();
                });
            } else {
                //无法识别的code码
                InteractLog.exception("dealRevertInteractMsg 无法识别的code码:" + message.toString());
            }

        } catch (Exception e) {
            InteractLog.exception("dealRevertInteractMsg exception:" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * After validation, the last entry in the list, which may be the appended STOP entry, gives
     * state, action, template, version and type. The question ids come from the first entry.
     * Example: entries [start, stop] take their state from stop and their question ids from start.
     */
    private void getRevertInteractModel(RevertInteractMessage revertInteractMessage, InteractResult interactResult) {

        if (!checkRevertMessageValid(revertInteractMessage)) {
            return;
        }

        List<RevertInteractMessage.InteractMessage> lastInteractions = revertInteractMessage.interaction;

        if (lastInteractions == null || lastInteractions.size() == 0) {
            InteractLog.exception("getRevertInteractModel interactions is null or interactions.size()为0");
            return;
        }

        InteractModel interactModel = new InteractModel();

        //开始消息 或者 STOP消息
        RevertInteractMessage.InteractMessage startOrStopInteractMes = lastInteractions.get(lastInteractions.size() - 1);
        interactModel.setInteractEventState(InteractEventState.getState(startOrStopInteractMes.command));

        long actionId = InteractMessageUtil.getActionId(startOrStopInteractMes.bodyMessage);
        String actTempId = InteractMessageUtil.getTempId(startOrStopInteractMes.bodyMessage);

        interactModel.setActId(String.valueOf(actionId));
        interactModel.setActTempId(actTempId);
        interactModel.setVersion(startOrStopInteractMes.version);
        interactModel.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_REVERT);
        interactModel.setInteractEventType(InteractEventType.getInteractType(startOrStopInteractMes.type));

        List<String> questionIdList = InteractMessageUtil.getQueIds(lastInteractions.get(0).bodyMessage);
        interactModel.setQuestionIds(questionIdList);

        // The template lookup is asynchronous, and the result is delivered only from onSuccess. If
        // the lookup fails, the caller gets no callback.
        InteractLogic.getSingleTemplateInfo(actTempId, new InteractLogic.TemplateInfoCall() {
            @Override
            public void onSuccess(InteractionTemplateMapInfo interactionTemplateMapInfo) {
                interactModel.setTemplateMapInfo(interactionTemplateMapInfo);
                interactModel.setRevertInteractMessage(revertInteractMessage);

                // mHandler is null after release, so a result arriving later is dropped.
                if (mHandler != null) {
                    mHandler.post(() -> {
                        interactResult.onInteractResult(interactModel);
                    });
                }
            }

            @Override
            public void onErr() {

            }
        });
    }


    /**
     * This check has side effects on the message. It may append a STOP entry, and it replaces
     * every entry's JSON body string with a parsed map. dealRevertStopMessage runs first, so the
     * appended entry's body is parsed too.
     */
    private boolean checkRevertMessageValid(RevertInteractMessage revertInteractMessage) {
        if (revertInteractMessage == null) {
            InteractLog.exception("checkRevertMessageValid revertMessage is null");
            return false;
        }

        List<RevertInteractMessage.InteractMessage> interactions = revertInteractMessage.interaction;
        if (interactions == null || interactions.size() < 1) {
            InteractLog.exception("checkRevertMessageValid 恢复消息为空");
            return false;
        }

        //处理STOP恢复
        dealRevertStopMessage(revertInteractMessage);


        for (RevertInteractMessage.InteractMessage interMes : interactions) {
            interMes.bodyMessage = GsonUtils.parseJsonWithGson(interMes.body, Map.class);
            // The raw string is blanked once parsed; later code reads only bodyMessage.
            interMes.body = "";
        }

        //开始消息 或者 STOP消息
        RevertInteractMessage.InteractMessage startOrStopInteractMes = interactions.get(interactions.size() - 1);
        // Only the last entry is checked for type, body and state, then run through the same three
        // filters as live messages.
        if (startOrStopInteractMes.type == null || startOrStopInteractMes.bodyMessage == null) {
            InteractLog.exception("checkRevertMessageValid interactMes.type is null or interactMes.bodyMessage is null");
            return false;
        }

        InteractEventType interactEventType = InteractEventType.getInteractType(startOrStopInteractMes.type);
        InteractEventState eventState = InteractEventState.getState(startOrStopInteractMes.command);

        if (interactEventType == null || eventState == null) {
            InteractLog.exception("checkRevertMessageValid interactEventType is null or eventState is null");
            return false;
        }

        //白名单过滤
        if (WhiteListManager.getInstance().dealInteractWhiteList(startOrStopInteractMes.type, startOrStopInteractMes.command)) {
            InteractLog.exception("checkRevertMessageValid 白名单");
            return false;
        }

        //服务降级过滤
        if (FunctionListManager.dealServerPlan(startOrStopInteractMes.type, startOrStopInteractMes.command)) {
            InteractLog.exception("checkRevertMessageValid 服务降级");
            return false;
        }

        //本地白名单过滤
        if (dealLocalInteractWhiteList(startOrStopInteractMes.type, eventState, startOrStopInteractMes.bodyMessage)) {
            InteractLog.exception("checkRevertMessageValid 本地白名单");
            return false;
        }

        return true;
    }

    /**
     * Looks for a list at downMessage["STOP"]["STOP"] and takes its last map. The map's body,
     * module, command, type and parentType strings are copied into a new entry. If any level is
     * missing or the list is empty, nothing is added.
     */
    private void dealRevertStopMessage(RevertInteractMessage revertInteractMessage) {
        //处理STOP互动消息
        Map downMessage = revertInteractMessage.downMessage;
        if (downMessage == null)
            return;

        Map firstDownMes = (Map) downMessage.get("STOP");
        if (firstDownMes == null)
            return;

        List<Map> stopList = (List<Map>) firstDownMes.get("STOP");
        if (stopList == null || stopList.size() <= 0)
            return;

        RevertInteractMessage.InteractMessage stopInteract = new RevertInteractMessage.InteractMessage();
        Map stopMap = stopList.get(stopList.size() - 1);

        stopInteract.body = (String) stopMap.get("body");
        stopInteract.module = (String) stopMap.get("module");
        stopInteract.command = (String) stopMap.get("command");
        stopInteract.type = (String) stopMap.get("type");
        stopInteract.parentType = (String) stopMap.get("parentType");

        // Appended at the end, so this STOP entry becomes the last entry that validation and model
        // building read.
        revertInteractMessage.interaction.add(stopInteract);
    }


    /**
     * 上报互动开始
     */
    public void reportInteractStart(String interactResultId) {
        // Fire and forget: the server's response and any error are only logged, and nothing is
        // returned to the caller.
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().reportInteractStart(interactResultId),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                        alLog("reportInteractStart(): onResponse()", InteractUtility.getLogString(s));
                    }

                    @Override
                    public void onErr(Throwable throwable) {
                        if (throwable != null) {
                            String outputLog = throwable.toString()
                                    + "--" + throwable.getMessage()
                                    + "--" + Arrays.toString(throwable.getStackTrace());
                            alLog("reportInteractStart(): onErr()", outputLog);
                        }
                    }
                });
    }

    /**
     * Shuts the executor down and waits up to one second before forcing it. If interrupted, it
     * forces shutdown and restores the thread's interrupt flag. Pending main-thread posts are
     * removed, so no InteractResult callback fires after this. Recovery requests made after
     * release are dropped.
     */
    public void release() {
        mInteractWhiteListener = null;
        if (mExecutorService != null) {
            try {
                mExecutorService.shutdown();
                if (!mExecutorService.awaitTermination(1, TimeUnit.SECONDS)) {
                    mExecutorService.shutdownNow();
                }
            } catch (InterruptedException e) {
                mExecutorService.shutdownNow();
                Thread.currentThread().interrupt();
            } finally {
                mExecutorService = null;
            }
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Logs under this helper's tag with the given method label.
     */
    private void alLog(String method, String msg) {
        InteractUtility.alLog(TAG, method, msg);
    }
}
