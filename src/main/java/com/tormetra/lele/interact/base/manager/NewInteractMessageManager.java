/*
 * Central entry point for interaction messages. publishPomeloData drops messages that are not
 * interaction messages and messages that are group PK answer results. dealEventData turns the rest
 * into an InteractModel, orders it by numeric actId against the last accepted model and its state,
 * and reports START, STOP and FINISH to an optional IInteractStateListener. It then hands each
 * accepted model to a listener chosen by InteractMessageHelper. handleInteractRecover replays a
 * recovered model through a similar actId check and delivers it through onRevertInteractMessage.
 * Both paths share the last-model, main-state and listener fields, so live and recovered messages
 * are filtered against each other.
 */
package com.tormetra.lele.interact.base.manager;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.InteractStatus;
import com.tormetra.lele.interact.base.model.InteractVersion;
import com.tormetra.lele.interact.base.model.logic.InteractEventAliLogLogic;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.utils.InteractLog;
import com.tormetra.lele.interact.base.utils.InteractMessageHelper;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 互动层的消息入口，所有的消息数据都会从这个类进行处理及下发到具体的基类里面
 *
 */
public class NewInteractMessageManager implements IInteractMessageManager {
    private static final String TAG = "InteractMessageManager";

    /**
     * Receives accepted models. The live path sets it only while it is null; recovery replaces it
     * every time.
     */
    private IInteractMessageListener mLastInteractListener;
    /**
     * Last accepted model. Its actId and state are the reference for dropping out-of-order or
     * repeated messages.
     */
    private InteractModel mLastInteractModel;
    /**
     * State read by the recovery repeat check. The live path stores the INIT lookup unless the
     * event is START, STOP or FINISH.
     */
    private InteractEventState mLastMainState;
    /**
     * actId of the interaction most recently handled, recovered or force-finished.
     */
    private long currentInteractActId;

    private IInteractStateListener mInteractStateListener;    //互动状态监听

    private final InteractMessageHelper interactMessageHelper;

    /**
     * Refreshes the interaction version flag in AppGlobal each time a manager is built.
     */
    public NewInteractMessageManager() {
        InteractMessageUtil.initCheckVersion();
        interactMessageHelper = new InteractMessageHelper();
    }

    public InteractMessageHelper getInteractMessageHelper() {
        return interactMessageHelper;
    }

    @Override
    public void publishPomeloData(JSONObject jsonObject) {

        if(!InteractMessageUtil.checkMessageIsInteract(jsonObject)) return;

        // Group PK answer results are logged and dropped here, so they never reach the ordering
        // state.
        if(InteractMessageUtil.checkIsGroupAnswerResult(jsonObject)) {
            LogUtil.d(TAG, "互动层过滤PK面板消息");
            return;
        }
        dealEventData(jsonObject);
    }

    /**
     * 处理互动消息
     *
     * @param jsonObject
     */
    private void dealEventData(JSONObject jsonObject) {

        InteractLog.log("dealEventData()", "receive interact message: " + jsonObject.toString());

        InteractModel interactModel = interactMessageHelper.getInteractModel(jsonObject);
        if (interactModel == null) {
            InteractLog.exception("dealEventData interactModel is null");
            return;
        }
        // The listener is resolved from the first model only, and later live models reuse it.
        if (mLastInteractListener == null) {
            mLastInteractListener = interactMessageHelper.getInteractMessageListener(interactModel);
        }
        if (mLastInteractListener == null) {
            InteractLog.exception("dealEventData mLastInteractListener is null");
            return;
        }
        // In playback or recorded lessons, a START clears the last model, so a START with a lower
        // actId (e.g. 5 after 9) is not dropped by the ordering check below.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()
                && interactModel.getInteractEventState() == InteractEventState.START) {
            reset();
        }

        String eventType = interactModel.getInteractEventType().getType();

        long actionId = -1;
        if (!TextUtils.isEmpty(interactModel.getActId())) {
            // An empty actId stays -1; a non-numeric actId throws NumberFormatException here.
            actionId = Long.parseLong(interactModel.getActId());
        }
        InteractEventState eventState = interactModel.getInteractEventState();

        // 如果互动 id 变化，无条件也要分发消息
        if (mLastInteractModel != null) {
            // The previous model's actId is read the same way; an empty one becomes -1.
            long mLastActionId = parseActId(mLastInteractModel.getActId());
            InteractEventState mLastEventState = mLastInteractModel.getInteractEventState();

            // 过滤回退当前正在焦点的互动 本地互动ID < 上次互动ID
            if (actionId < mLastActionId) {
                // Example: last actId 12 and incoming 11 end here.
                InteractLog.exception("dealEventData actionId:" + actionId + "mLastActionId:" + mLastActionId);
                return;
            }
            // 旧消息，本地互动ID 小于服务下发ID
            else if (actionId > mLastActionId) {

                // A newer actId, e.g. 13 after 12, first forces the previous interaction to
                // FINISH, and then the new message is handled.
                alLog("dealEventData", "filter->actionId:" + actionId + "mLastActionId:" + mLastActionId);
                clearInteractEvent();
            } else if (eventState != InteractEventState.ANSWER && mLastEventState != InteractEventState.ANSWER) {
                // With the same actId and neither side in ANSWER: a last state in this group lets
                // any new state through; otherwise a state with a lower getId() than the last, or
                // a repeated START, STOP or FINISH, is dropped. If either side is ANSWER, the same
                // actId passes.
                if (mLastEventState == InteractEventState.NORMAL
                        || mLastEventState == InteractEventState.SYNC_SCREEN
                        || mLastEventState == InteractEventState.SCREEN_SHARE
                        || mLastEventState == InteractEventState.RANK
                        || mLastEventState == InteractEventState.DISPLAY) {
                    //上个互动处于这些状态时不过滤
                } else if (mLastEventState != null && eventState.getId() < mLastEventState.getId()) {
                    String description = "当前互动互动：" + actionId + "--" + eventState + ",上个互动：" + mLastActionId + "--" + mLastEventState;
                    InteractLog.exception("dealEventData " + description);
                    return;
                } else if ((eventState == InteractEventState.START
                        || eventState == InteractEventState.STOP
                        || eventState == InteractEventState.FINISH)
                        && mLastEventState == eventState) {
                    String description = "状态相同：" + actionId + "，eventState：" + eventState;
                    InteractLog.exception("dealEventData " + description);
                    return;
                }
            }
        }
        // The accepted model becomes the reference for the next comparison, whatever its state.
        mLastInteractModel = interactModel;
        mLastMainState = InteractEventState.getState("INIT");

        alLog("dealEventData", "receive->actionId:" + actionId);
        //初始化互动事件ali
        InteractEventAliLogLogic.trackId = jsonObject.optString("online_trace_id");
        // These static log fields are overwritten by both the live and the recovery path.
        InteractEventAliLogLogic.actId = actionId + "";
        currentInteractActId = actionId;

        // Only START, STOP and FINISH change mLastMainState and notify the state listener. START
        // and STOP report true and FINISH reports false. START is also reported to the helper.
        switch (eventState) {
            case START:
                interactMessageHelper.reportInteractStart(mLastInteractModel.getActId());
                mLastMainState = InteractEventState.START;
                if (mInteractStateListener != null) {
                    mInteractStateListener.result(new InteractStatus(true, eventType, actionId));
                }
                alLog("start(): dealEventData(): ",
                    InteractModel.getJsonStringFromInteractModel(interactModel));
                break;
            case STOP:
                mLastMainState = InteractEventState.STOP;
                if (mInteractStateListener != null) {
                    mInteractStateListener.result(new InteractStatus(true, eventType, actionId));
                }
                break;
            case FINISH:
                mLastMainState = InteractEventState.FINISH;
                if (mInteractStateListener != null) {
                    mInteractStateListener.result(new InteractStatus(false, eventType, actionId));
                }
                break;
        }
        // Every accepted model is published, whatever its state.
        publishInteractEvent(interactModel);
    }

    /**
     * 清除互动事件
     */
    private void clearInteractEvent() {

        alLog("clearInteractEvent()", InteractUtility.getLogString(mLastInteractModel));
        if (mLastInteractModel == null) return;

        // The stored model is changed to FINISH in place, so a repeat call for the same model
        // sends no second notification. The listener gets false, as for a live FINISH.
        if (mLastInteractModel.getInteractEventState() != InteractEventState.FINISH) {
            mLastInteractModel.setInteractEventState(InteractEventState.FINISH);
            mLastMainState = InteractEventState.FINISH;
            currentInteractActId = parseActId(mLastInteractModel.getActId());
            if (mInteractStateListener != null) {
                mInteractStateListener.result(new InteractStatus(false, mLastInteractModel.getInteractEventType().getType(), parseActId(mLastInteractModel.getActId())));
            }
        }
    }

    /**
     * 直接分发事件给各个互动内容点
     */
    private void publishInteractEvent(InteractModel interactModel) {
        // dealEventData assigns mLastInteractModel just before calling, so this check passes on
        // that path.
        if (mLastInteractModel == null) {
            InteractLog.exception("publishInteractEvent mLastInteractModel is null");
            return;
        }
        alLog("publishInteractEvent() ", "onSuccess()");
        if (mLastInteractListener != null) {
            mLastInteractListener.onInteractEvent(interactModel);
        }
    }

    @Override
    public void handleInteractRecover(InteractModel interactModel) {
        dealRecoverEventData(interactModel, false);
    }

    /**
     * 处理回滚消息
     */
    private void dealRecoverEventData(InteractModel interactModel, boolean isLocal) {
        long actionId;

        // Unlike the live path, the listener is resolved again from every recovered model, and a
        // model without a listener is ignored.
        mLastInteractListener = interactMessageHelper.getInteractMessageListener(interactModel);
        if (mLastInteractListener == null) return;

        // An empty or non-numeric recovered actId throws NumberFormatException.
        actionId = Long.parseLong(interactModel.getActId());
        if (mLastInteractModel != null) {
            long mLastActionID = parseActId(mLastInteractModel.getActId());
            /** 该互动已执行过 **/
            if (actionId < mLastActionID) {
                // An older actId is skipped, e.g. 11 after 12.
                alLog("dealMainThreadRevert", "filter->actionId:" + actionId);
                return;
            } else if (actionId == mLastActionID) {
                /** 是否为恢复时需过滤的互动类型 **/
                boolean isFilter = InteractEventType.isFilterTypeForRecovery(interactModel.getInteractEventType());
                // For types not filtered by isFilterTypeForRecovery, a FINISH in the down messages
                // finishes the current interaction without republishing, and a state whose getId()
                // is not above mLastMainState's is skipped. Filtered types go straight on to
                // republish.
                if (!isFilter) {
                    /** 已收到结束消息则清除当前互动 **/
                    Map downMessages = interactModel.getRevertInteractMessage().downMessage;
                    if (downMessages != null) {
                        // The FINISH list is nested under a FINISH key inside a FINISH map, and
                        // only a non-empty list counts.
                        Map finishMap = (Map) downMessages.get("FINISH");
                        if (finishMap != null) {
                            List finishList = (List) finishMap.get("FINISH");
                            if (finishList != null && finishList.size() > 0) {
                                alLog("dealMainThreadRevert", "clearCurrent->actionId:" + actionId);
                                clearInteractEvent();
                                return;
                            }
                        }
                    }
                    /** 状态未超过之前状态的，则直接过滤 **/
                    if (mLastMainState != null
                            && interactModel.getInteractEventState().getId() <= mLastMainState.getId()
                            && !filterFullInteractState()) {
                        LogUtil.d("QuestionChooseFragment","不恢复");
                        alLog("dealMainThreadRevert", "repeat->actionId:" + actionId);
                        return;
                    }
                }
            } else {
                // A newer actId finishes the previous interaction before the recovered model
                // replaces it.
                clearInteractEvent();
                alLog("dealMainThreadRevert", "clearOld->actionId:" + actionId);
            }
        }
        mLastInteractModel = interactModel;
        // Unlike the live path, the main state takes the recovered state directly, whatever it is.
        mLastMainState = mLastInteractModel.getInteractEventState();

        currentInteractActId = Long.parseLong(mLastInteractModel.getActId());

        //初始化互动事件ali
        InteractEventAliLogLogic.trackId = interactModel.getOnlineTraceId();
        InteractEventAliLogLogic.actId = actionId + "";

        // 设置状态
        if (mLastInteractModel.getInteractEventState() == InteractEventState.START) {
            // START is reported to the helper and, like STOP, as true to the state listener. A
            // recovered FINISH sends no notification here.
            interactMessageHelper.reportInteractStart(mLastInteractModel.getActId());
            alLog("start(): dealMainThreadRevert(): ",
                    InteractModel.getJsonStringFromInteractModel(interactModel));
            if (mInteractStateListener != null) {
                mInteractStateListener.result(new InteractStatus(true, mLastInteractModel.getInteractEventType().getType(), Long.parseLong(mLastInteractModel.getActId())));
            }
        } else if (mLastInteractModel.getInteractEventState() == InteractEventState.STOP) {
            if (mInteractStateListener != null) {
                mInteractStateListener.result(new InteractStatus(true, mLastInteractModel.getInteractEventType().getType(), Long.parseLong(mLastInteractModel.getActId())));
            }
        }
        publishRecoverEvent();
    }

    /**
     * 回退消息
     */
    private void publishRecoverEvent() {
        // Runs only after mLastInteractModel has been assigned, so it parses the recovered model's
        // actId.
        currentInteractActId = Long.parseLong(mLastInteractModel.getActId());
        if (mLastInteractListener != null) {
            if (mLastInteractModel != null) {
                mLastInteractListener.onRevertInteractMessage(mLastInteractModel);
            }
        }
    }

    @Override
    public void setInteractStateListener(IInteractStateListener listener) {
        mInteractStateListener = listener;
    }

    /**
     * 是否过滤已结束状态互动
     */
    private boolean filterFullInteractState() {
        // Returns false in every case, so the recovery repeat check depends only on the state ids.
        InteractEventType eventType;
        if (mLastInteractModel != null) {
            eventType = mLastInteractModel.getInteractEventType();
        }
        return false;
    }

    /**
     * 向主流程注册监听
     */
    @Override
    public void registerInteractEventListeners(InteractVersion interactVersion, IInteractMessageListener[] listeners) {
        // Only the first listener is registered, together with the version. A null or empty array
        // registers nothing.
        if (listeners != null && listeners.length > 0) {
            interactMessageHelper.registerInteractEventListeners(interactVersion, listeners[0]);
        }
    }


    private void alLog(String func, String message) {
        InteractUtility.alLog(TAG, func, message);
    }

    /**
     * Null or empty gives -1, which is below any non-negative actId in the ordering checks; other
     * non-numeric text throws NumberFormatException.
     */
    private static long parseActId(String actId) {
        return TextUtils.isEmpty(actId) ? -1 : Long.parseLong(actId);
    }

    /**
     * Clears only the ordering reference and the main state; the listeners and
     * currentInteractActId are kept.
     */
    public void reset() {

        mLastInteractModel = null;
        mLastMainState = null;
    }

    /**
     * The InteractStatus flag is true for START and STOP, and false for FINISH or a forced finish.
     */
    public interface IInteractStateListener {
        void result(InteractStatus interactStatus);
    }

}
