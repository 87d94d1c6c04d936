/*
 * Filters live classroom interaction messages and recovery results, and passes the survivors to
 * one current listener while tracking the latest interaction and its phase. Live messages go from
 * publishPomeloData to dealEventData. That method wraps each message through the helper, drops
 * stale or repeated states by action id, updates mLastInteractModel and mLastMainState, tells the
 * state listener to show or hide, arms a finish timer and finally calls publishInteractEvent.
 * Recovery goes from recoverInteract through the helper's revert request into dealRecoverEventData
 * and publishRecoverEvent, and reads and writes the same last-model fields, so live and recovered
 * data filter each other. interactSettingState records which action id the user closed, so that
 * later events for that id are held back or turned into a confirm dialog. A main-looper Handler
 * runs the delayed recover retries and InteractFinishEventTask, which clears the interaction once
 * its time plus a 15 s margin has passed.
 */
package com.garrora.xol.newclass.interact.base.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.config.InteractWhiteConfig;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractLogic;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractRevertState;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventTrackLogic;
import com.garrora.xol.newclass.interact.base.utils.InteractLog;
import com.garrora.xol.newclass.interact.base.utils.InteractMessageHelper;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;
import java.util.Map;

public class NewInteractMessageManager implements IInteractMessageManager {

    private static final String TAG = "NewInteractMessageManager";
    /**
     * Bound to the main looper, so recover retries and finish tasks run on the main thread;
     * destroy empties it in one call.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Chosen by the helper from the most recent model and replaced on every live message or
     * recovery, even ones later dropped. The asynchronous template callback also reads it, so a
     * START is delivered to whatever listener is current when the template arrives.
     */
    private IInteractMessageListener mLastInteractListener;

    /**
     * The latest accepted interaction; its action id is the baseline for every order and repeat
     * check. resetLastInteract, the confirm recovery, closeCurInteractAndRecover and destroy set
     * it to null so that the next message passes unfiltered.
     */
    private InteractModel mLastInteractModel;

    /**
     * Phase of the last model. Live handling sets it to the "INIT" state first and only START,
     * STOP and FINISH overwrite it; recovery copies the model's own state. The repeat check and
     * publishRecoverEvent compare against it.
     */
    private InteractEventState mLastMainState;

    private InteractMessageManager.IHandCloseInteractListener handConfirmInteractListener;

    private InteractMessageManager.IInteractStateListener mInteractStateListener;

    private InteractMessageManager.FragmentInteractEventProxy mFragmentInteractEventProxy;

    /**
     * Pairs an action id with a user-closed flag. When the current id matches and the flag is set,
     * live events are dropped and recoveries open a confirm dialog instead. destroy sets it to
     * null, and every null-checked use then skips the gating.
     */
    private InteractRevertState interactSettingState;

    /**
     * Kept only so interactIsStop can read the recovered timing; cancelRecoverInteract clears it
     * for the current id.
     */
    private RevertInteractMessage mRevertInteractMessage;

    /**
     * At most one finish timer is posted, because dealActionTime removes the previous task before
     * posting a new one.
     */
    private InteractFinishEventTask mInteractFinishTask;

    /**
     * Set when an interaction is restored in a study room that is not taken over. While it is
     * non-empty, live START, STOP and FINISH messages are no longer ignored, and the FINISH for
     * this id clears it and is posted to LiveDataBus.
     */
    private String studyRoomUntakeOverRecoverInteractId;
    /**
     * Only the most recent retry is kept here, so removeCallbacks later cancels that one.
     */
    private Runnable mRecoverRunnable;

    /**
     * Wraps raw messages into models, chooses listeners, reports starts and fetches revert data;
     * released in destroy.
     */
    private final InteractMessageHelper interactMessageHelper;

    public NewInteractMessageManager() {
        InteractMessageUtil.initCheckVersion();
        // A fresh close record starts with no user close applied to any interaction yet.
        this.interactSettingState = new InteractRevertState();
        this.interactMessageHelper = new InteractMessageHelper();
    }

    /**
     * 消息体中带有actionId
     */
    @Override
    public void publishPomeloData(TeacherPomeloManager.ChatMessage chatMessage) {
        // Non-interaction messages are dropped before any logging or tracking.
        if (!InteractMessageUtil.checkMessageIsInteract(chatMessage)) {
            return;
        }
        alLog("publishPomeloData()", InteractUtility.getLogString(chatMessage));

        // The action id is turned into a string by concatenating it with "" for the tracking call.
        InteractEventTrackLogic.trackPomeloMessage(
                InteractMessageUtil.getActionId(chatMessage.body) + "", chatMessage.type);

        dealEventData(chatMessage);
    }

    /**
     * Main filter for live messages. It drops older ids, same-id state regressions and exact
     * START, STOP or FINISH repeats, then applies the study-room rules, stores the model, acts on
     * its state and forwards it.
     */
    private void dealEventData(final TeacherPomeloManager.ChatMessage pomeloData) {
        //校验协议版本，包装数据
        InteractModel interactModel = interactMessageHelper.getInteractModel(pomeloData);
        // A null model ends processing before any stored state changes.
        if (interactModel == null) {
            InteractLog.exception("dealEventData interactModel is null");
            return;
        }
        // The listener is replaced before filtering, so a message dropped further down still swaps
        // mLastInteractListener.
        mLastInteractListener = interactMessageHelper.getInteractMessageListener(interactModel);
        if (mLastInteractListener == null) {
            InteractLog.exception("dealEventData mLastInteractListener is null");
            return;
        }

        final String interType = interactModel.getInteractEventType().getType();
        // Long.parseLong throws NumberFormatException on a non-numeric act id, and nothing here
        // catches it.
        final long actionId = Long.parseLong(interactModel.getActId());
        final InteractEventState eventState = interactModel.getInteractEventState();

        // 重要！，消息过滤逻辑
        if (mLastInteractModel != null) {
            long mLastActionId = Long.parseLong(mLastInteractModel.getActId());
            InteractEventState mLastState = mLastInteractModel.getInteractEventState();

            // With last id 12 and incoming id 11, the message is logged and ignored.
            if (actionId < mLastActionId) {
                InteractLog.exception("dealEventData " + "actionId:" + actionId +
                        "mLastActionId:" + mLastActionId);
                return;
            }
            // With last id 12 and incoming id 13, the previous interaction is cleared first: a
            // CLEAR event is published and the state listener is told to hide it. The new model is
            // then accepted.
            if (actionId > mLastActionId) {
                alLog("dealEventData", "filter->actionId:" + actionId +
                        "mLastActionId:" + mLastActionId);
                clearInteractEvent();
            } else {
                // For the same id, a state with a lower id than the last one is dropped only when
                // neither side is ANSWER, the last type is not one of the three praise types and
                // the last state is not NORMAL, PRE or DISPLAY. A lower state after any of those
                // is let through.
                if (!mLastInteractModel.getInteractEventType().equals(InteractEventType.TITLE_PRAISE) &&
                        !mLastInteractModel.getInteractEventType().equals(InteractEventType.HOMEWORKPRAISE) &&
                        !mLastInteractModel.getInteractEventType().equals(InteractEventType.COMPLETEPRAISE) &&
                        eventState != InteractEventState.ANSWER && mLastState != InteractEventState.ANSWER &&
                        mLastState != InteractEventState.NORMAL && mLastState != InteractEventState.PRE &&
                        mLastState != InteractEventState.DISPLAY && (mLastState != null &&
                        eventState.getId() < mLastState.getId())) {
                    String log = "当前互动互动：" + actionId + "--" + eventState + ",上个互动：" + mLastActionId + "--" + mLastState;
                    InteractLog.exception("dealEventData " + log);
                    return;
                }

                // A second START, STOP or FINISH for the same id is dropped. Other states such as
                // NORMAL may repeat, and their timer updates still apply.
                if ((eventState == InteractEventState.START || eventState == InteractEventState.STOP
                        || eventState == InteractEventState.FINISH) && mLastState == eventState) {
                    String log = "状态相同：" + actionId + "，eventState：" + eventState;
                    InteractLog.exception("dealEventData " + log);
                    return;
                }
            }
        }

        // 自习室非接管情况下，非互动快速结束情况
        if (AppGlobal.getInstance().isStudyRoom() && AppGlobal.getInstance().getStudyRoomTakeOverState() == 0) {
            // With no restored interaction pending, live START, STOP and FINISH messages are
            // ignored; other states such as NORMAL still pass.
            if (TextUtils.isEmpty(studyRoomUntakeOverRecoverInteractId)) {
                // 如果是非接管状态，所有刷新互动的消息都不处理，除了上报互动
                if (interactModel.getInteractEventState() == InteractEventState.START
                        || interactModel.getInteractEventState() == InteractEventState.STOP
                        || interactModel.getInteractEventState() == InteractEventState.FINISH) {
                    LogUtil.e(TAG, () -> "非接管状态下，忽略直播的互动消息");
                    alLog("dealEventData", "自习室非接管状态下，忽略直播的互动消息 " + interactModel.getActId());
                    return;
                }
            } else {
                // 如果是非接管状态，刷新互动的消息都不处理，除了互动快速结束的finish
                if (studyRoomUntakeOverRecoverInteractId.equals(interactModel.getActId())) {
                    if (interactModel.getInteractEventState() == InteractEventState.FINISH) {
                        LogUtil.e(TAG, () -> "非接管状态下进课堂恢复的互动 结束了");
                        studyRoomUntakeOverRecoverInteractId = null;
                        LiveDataBus.get()
                                .with("study_classroom_recover_interact_FINISH", InteractModel.class)
                                .setValue(interactModel);
                    }
                }
            }
        }


        /**此次收到互动事件，需要更新最新的互动******************/
        mLastInteractModel = interactModel;
        // States other than START, STOP and FINISH leave the main state at the value returned for
        // "INIT".
        mLastMainState = InteractEventState.getState("INIT");
        /**操作stop与start的行为**********************/
        InteractEventAliLogLogic.trackId = pomeloData.onLineTraceId;
        InteractEventAliLogLogic.actId = actionId + "";
        switch (eventState) {
            // START reports the start, shows the page and arms the finish timer from actTime in
            // seconds, which the task multiplies by 1000.
            case START:
                interactMessageHelper.reportInteractStart(mLastInteractModel.getActId());

                mLastMainState = InteractEventState.START;
                dealInteractStateListener(true, interType, actionId);
                alLog("start(): dealEventData(): ", InteractModel.getJsonStringFromInteractModel(interactModel));
                LogUtil.e(TAG, () -> "直播上报互动START事件");
                InteractUtility.trackInteractStart(interactModel);
                dealActionTime(interactModel.getActTime());
                break;
            // NORMAL only moves an already armed timer; it never creates one.
            case NORMAL:
                updateActionTime(interactModel.getActTime());
                break;
            // STOP shows the page again only for same-screen types, and only when no state
            // listener is missing and the user has not closed this same id.
            case STOP:
                mLastMainState = InteractEventState.STOP;
                if (mInteractStateListener != null) {
                    if (isShowSameScreen(interactModel.getInteractEventType())) {
                        if (interactSettingState != null) {
                            // Shows the page when nothing is closed, or when the close record
                            // belongs to a different action id.
                            if (!interactSettingState.isClose || interactSettingState.mActionId != actionId)
                                dealInteractStateListener(true, interType, actionId);
                        }
                    }
                }
                LogUtil.e(TAG, () -> "直播上报互动STOP事件....");
                InteractUtility.trackFullLink(interactModel);
                break;
            // FINISH hides the page and cancels the timer, so the 15 s clear task does not fire
            // later.
            case FINISH:
                mLastMainState = InteractEventState.FINISH;
                dealInteractStateListener(false, interType, actionId);
                removeFinishTask();
                LogUtil.e(TAG, () -> "直播上报互动FINISH事件....");
                InteractUtility.trackFullLink(interactModel);
                break;
        }
        // Every accepted message is forwarded, NORMAL and the other states included, subject to
        // the close gating in publishInteractEvent.
        publishInteractEvent(interactModel);
    }

    //针对需求，有些状态隐藏互动页面需要修改，可以使用该方法
    private void dealInteractStateListener(boolean isShow, String type, long actionId) {
        if (mInteractStateListener != null) {
            mInteractStateListener.result(new InteractStatus(isShow, type, actionId));
        }
    }

    /**
     * These four types stay on screen after STOP, which is why STOP and recovery show them instead
     * of hiding them.
     */
    private boolean isShowSameScreen(InteractEventType type) {
        return type == InteractEventType.QUESTION_CHOICE || type == InteractEventType.COMPETITIVEANSWER || type == InteractEventType.CLASS_PHOTO
                || type == InteractEventType.TITLE_PRAISE;
    }

    /**
     * Hides the current interaction and publishes a CLEAR event built from its type and version.
     * New ids, the finish timer, recovery with no data and the manual clears call it.
     */
    private void clearInteractEvent() {
        alLog("clearInteractEvent()", InteractUtility.getLogString(mLastInteractModel));
        if (mLastInteractModel == null) return;
        // It goes on when the last interaction is QUESTION_EXAM, even if already finished, or when
        // it has not finished yet. An already finished non-exam interaction returns here, so CLEAR
        // is not sent twice.
        if (mLastInteractModel.getInteractEventType() == InteractEventType.QUESTION_EXAM || mLastInteractModel.getInteractEventState() != InteractEventState.FINISH) {
            removeFinishTask();
        } else {
            return;
        }
        // Marking the model FINISH makes a second clear of the same model return early, except for
        // exams.
        mLastInteractModel.setInteractEventState(InteractEventState.FINISH);
        mLastMainState = InteractEventState.FINISH;
        // This goes through publishInteractEvent, so the CLEAR is dropped if the user closed this
        // id.
        publishInteractEvent(InteractModel.deal(mLastInteractModel.getInteractEventType(), InteractEventState.CLEAR, null, mLastInteractModel.getVersion()));

        dealInteractStateListener(false, mLastInteractModel.getInteractEventType().getType(),
                Long.parseLong(mLastInteractModel.getActId()));
    }

    /**
     * Applies the close gating and delivers the model to the current listener; START first waits
     * for template info.
     */
    private void publishInteractEvent(final InteractModel interactModel) {
        if (mLastInteractModel == null) {
            InteractLog.exception("publishInteractEvent mLastInteractModel is null");
            return;
        }
        if (interactSettingState != null) {
            // Gating uses the id of mLastInteractModel rather than the passed model's, so CLEAR
            // events are gated by the interaction being cleared.
            long mCurrentActionId = Long.parseLong(mLastInteractModel.getActId());
            if (mCurrentActionId == interactSettingState.mActionId) {
                if (interactSettingState.isClose) {
                    return;
                }
            } else {
                // A new id resets the close flag, so closing an earlier interaction never
                // suppresses a new one.
                interactSettingState.mActionId = mCurrentActionId;
                interactSettingState.isClose = false;
            }
        }
        // Only START waits for template info; every other state is delivered at once.
        if (interactModel.getInteractEventState() == InteractEventState.START) {
            // The listener field is read when the callback runs. If it is null then, the START is
            // dropped; on error nothing is delivered at all.
            InteractLogic.getSingleTemplateInfo(interactModel.getActTempId(), new InteractLogic.TemplateInfoCall() {
                @Override
                public void onSuccess(InteractionTemplateMapInfo templateMapInfo) {
                    if (mLastInteractListener != null) {
                        interactModel.setTemplateMapInfo(templateMapInfo);
                        InteractUtility.alLog(TAG, "publishInteractEvent():onSuccess() ", InteractModel.getJsonStringFromInteractModel(interactModel));
                        mLastInteractListener.onInteractEvent(interactModel);
                    }
                }

                @Override
                public void onErr() {
                    InteractUtility.alLog(TAG, "publishInteractEvent():onErr() ", InteractUtility.getLogString(interactModel));
                }
            });
        } else {
            if (mLastInteractListener != null) mLastInteractListener.onInteractEvent(interactModel);
        }
    }

    /**
     * @param isAuto true :自动恢复(广播触发)，false: 手动恢复，区别于交互和恢复提示的显示
     */
    @Override
    public void recoverInteract(boolean isAuto) {
        alLog("recoverInteract", "互动开始恢复: isAuto = " + isAuto);

        // Until pomelo is started the call retries every 2000 ms with the same isAuto, and each
        // retry replaces mRecoverRunnable.
        if (!TutorPomeloManager.getInstance().isStarted()) {
            alLog("recoverInteract", "pomelo还没启动");
            mRecoverRunnable = () -> recoverInteract(isAuto);
            mHandler.postDelayed(mRecoverRunnable, 2000);
            return;
        }

        // Cancels a pending retry once a call gets past the started check.
        mHandler.removeCallbacks(mRecoverRunnable);

        // 如果是自习室，非接管状态下，所有主动去触发的互动恢复需要舍弃
        if (!isAuto && AppGlobal.getInstance().isStudyRoom()
                && AppGlobal.getInstance().getStudyRoomTakeOverState() == 0) {
            LogUtil.e(TAG, () -> "自习室非接管状态下，不处理刷新触发的互动恢复");
            return;
        }

        interactMessageHelper.requestRevertInteractMsg(new InteractMessageHelper.InteractResult() {
            @Override
            public void onInteractResult(InteractModel interactModel) {
                // 如果是自习室，非接管状态下，只恢复尚未到时的互动
                LogUtil.e(TAG, () -> "互动恢复恢复恢复...." + interactModel);
                // In a study room that is not taken over, an interaction is restored only if it
                // still has answer time left.
                if (AppGlobal.getInstance().isStudyRoom()
                        && AppGlobal.getInstance().getStudyRoomTakeOverState() == 0) {
                    // With a null model endTime stays 0, so neither the recover path nor the
                    // no-interaction path runs.
                    long endTime = 0;
                    if (interactModel != null) {
                        long timestamp = 0;
                        long answerTimeValue = 0;
                        if (interactModel.getRevertInteractMessage() != null) {
                            // Question-style types read actStartTime as a Double (the cast needs
                            // it) and answerTime as a string of seconds from curInteraction.
                            if (interactModel.getInteractEventType() == InteractEventType.QUESTION_CHALLENGE ||
                                    interactModel.getInteractEventType() == InteractEventType.QUESTION_GAME ||
                                    interactModel.getInteractEventType() == InteractEventType.QUESTION_EXAM ||
                                    interactModel.getInteractEventType() == InteractEventType.QUESTION_CHOICE ||
                                    interactModel.getInteractEventType() == InteractEventType.QUESTION_WARM_UP ||
                                    interactModel.getInteractEventType() == InteractEventType.QUESTION_ONLINE_TEST ||
                                    interactModel.getInteractEventType() == InteractEventType.PROGRAMMING_GAME ||
                                    interactModel.getInteractEventType() == InteractEventType.COURSE_GAME) {
                                if (interactModel.getRevertInteractMessage().curInteraction != null) {
                                    try {
                                        timestamp = (long) (double) interactModel.getRevertInteractMessage().curInteraction.get("actStartTime");
                                        answerTimeValue =
                                                Integer.parseInt((String) interactModel.getRevertInteractMessage().curInteraction.get("answerTime"));
                                    } catch (Exception e) {
                                        alLog("自习室退出重进恢复互动exception-1", e.toString());
                                    }
                                }
                            } else {
                                // Other types read timestamp and actTime from the last entry of
                                // the interaction list.
                                if (interactModel.getRevertInteractMessage().interaction != null && interactModel.getRevertInteractMessage().interaction.size() > 0) {
                                    try {
                                        int index = interactModel.getRevertInteractMessage().interaction.size() - 1;
                                        RevertInteractMessage.InteractMessage message =
                                                interactModel.getRevertInteractMessage().interaction.get(index);
                                        timestamp = (long) (double) message.bodyMessage.get("timestamp");
                                        answerTimeValue = (long) (double) message.bodyMessage.get("actTime");
                                    } catch (Exception e) {
                                        alLog("自习室退出重进恢复互动exception-2", e.toString());
                                    }
                                }
                            }
                        }
                        // answerTime is in seconds and the timestamps are in ms. Example: 60 s of
                        // answer time started 20000 ms ago gives 60000 - 20000 = 40000, which is
                        // positive, so it is restored; started 70000 ms ago gives -10000, so it is
                        // skipped. If parsing failed, both values stay 0 and the result is
                        // negative.
                        endTime = answerTimeValue * 1000 - (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - timestamp);
                    }
                    if (endTime > 0) {
                        // The id is remembered so that its live FINISH can later be forwarded and
                        // clear it.
                        dealRecoverEventData(interactModel, isAuto);
                        // 将这个恢复回来的互动的信息转出去，用于处理快速结束finished时清除
                        studyRoomUntakeOverRecoverInteractId = interactModel.getActId();
                        LiveDataBus.get()
                                .with("study_classroom_recover_interact_detail", InteractModel.class)
                                .setValue(interactModel);
                    }
                } else {
                    // Outside the untaken study room, every result goes straight to
                    // dealRecoverEventData.
                    dealRecoverEventData(interactModel, isAuto);
                }
            }

            @Override
            public void onNoInteract() {
                dealRecoverEventNoData(isAuto);
            }
        });
    }

    @Override
    public void closeCurInteractAndRecover() {
        // Re-fetches the current interaction from the server, but only for handwriting-capable
        // types.
        LogUtil.e(TAG, () -> "closeCurInteractAndRecover");
        if (mLastInteractModel == null) {
            LogUtil.e(TAG, () -> "closeCurInteractAndRecover --- mLastInteractModel null, return");
            return;
        }

        if (isHandwritingSupportInteract(mLastInteractModel)) {
            clearInteractEvent();
            // Nulling the last model stops the restored copy from being filtered as old or as a
            // repeat. The recovery is manual, so it is dropped in an untaken study room.
            mLastInteractModel = null;
            recoverInteract(false);
        }
    }

    /**
     * The four types this returns true for are the only ones closeCurInteractAndRecover acts on.
     */
    private boolean isHandwritingSupportInteract(InteractModel interactModel) {
        return interactModel.getInteractEventType() == InteractEventType.QUESTION_ONCE_BLANK || interactModel.getInteractEventType() == InteractEventType.QUESTION_CHALLENGE
                || interactModel.getInteractEventType() == InteractEventType.QUESTION_YOUR_ANSWER || interactModel.getInteractEventType() == InteractEventType.QUESTION_WARM_UP;
    }


    /**
     * isConfirm becomes the close flag. When true, and the restored id matches the recorded one,
     * publishRecoverEvent opens the confirm dialog instead of delivering. Clearing the last model
     * lets the result pass the filter.
     */
    @Override
    public void recoverInteract(boolean isAuto, boolean isConfirm) {
        if (interactSettingState != null) interactSettingState.isClose = isConfirm;
        mLastInteractModel = null;
        recoverInteract(isAuto);
    }

    @Override
    public void recoverInteract(long actionId) {
        if (checkCurrentInteract(actionId)) {
            if (mLastInteractModel != null && mLastInteractModel.getInteractEventState() != InteractEventState.FINISH) {
                if (interactSettingState != null) {
                    if (interactSettingState.mActionId == actionId) {
                        interactSettingState.isClose = false;
                        publishRecoverEvent();
                    }
                }
            }
        }
    }

    /**
     * For the listed types it hides the current interaction and then re-delivers it to the
     * listener as a revert message. By then clearInteractEvent has set the model and main state to
     * FINISH unless they already were.
     */
    @Override
    public void clearInteractAndRecover() {
        if (mLastInteractModel != null) {
            switch (mLastInteractModel.getInteractEventType()) {
                //只有以下互动需要清除
                //大报名、抢答，闯关
                case QUESTION_GAME:
                    //挑战模式
                case QUESTION_CHALLENGE:
                    //标准化考试
                case QUESTION_ONLINE_TEST:
                    //跟我说一次
                case QUESTION_ONCE_BLANK:
                    //热身运动
                case QUESTION_WARM_UP:
                    //课程游戏
                case COURSE_GAME:
                    //编程互动
                case PROGRAMMING_GAME:
                    clearInteractEvent();
                    interactSettingState.isClose = false;
                    publishRecoverEvent();
                    break;
            }
        }
    }

    /**
     * The server reports no interaction: a manual caller is told, and whatever is still shown is
     * cleared.
     */
    private void dealRecoverEventNoData(boolean isAuto) {
        dispatchNoInteractEvent(isAuto);
        clearInteractEvent();
    }

    /**
     * Applies a recovered interaction using the same id rules as live messages. It also handles a
     * FINISH recorded in the revert data, the user-closed case and repeat starts, then arms the
     * timer and delivers.
     */
    private void dealRecoverEventData(InteractModel recoverData, boolean isAuto) {

        final InteractModel mainInteraction = recoverData;
        // As with live messages, the listener is replaced before any filtering.
        mLastInteractListener = interactMessageHelper.getInteractMessageListener(mainInteraction);
        if (mLastInteractListener == null) {
            return;
        }

        long actionId = Long.parseLong(mainInteraction.getActId());

        if (mLastInteractModel != null) {
            long mLastActionId = Long.parseLong(mLastInteractModel.getActId());
            //过滤旧消息
            if (actionId < mLastActionId) {
                alLog("dealMainThreadRevert", "filter->actionId:" + actionId);
                return;
            }
            if (actionId == mLastActionId) {
                // For the same id, a non-empty FINISH list under downMessage's FINISH map means
                // the interaction already ended. It is then cleared and reported as no
                // interaction.
                Map map = recoverData.getRevertInteractMessage().downMessage;
                if (map != null) {
                    if (map.get("FINISH") != null) {
                        Map finishMap = (Map) map.get("FINISH");
                        if (finishMap != null) {
                            List FINISH = (List) finishMap.get("FINISH");
                            if (FINISH != null && FINISH.size() > 0) {
                                alLog("dealMainThreadRevert", "clearCurrent->actionId:" + actionId);
                                clearInteractEvent();
                                dispatchNoInteractEvent(isAuto);
                                return;
                            }
                        }
                    }
                }
                //重复消息判断
                //用户手动关闭后，不做重复判断
                if (interactSettingState != null && interactSettingState.isClose) {
                    alLog("dealMainThreadRevert", "new class close and recover");
                } else if (mLastMainState != null && recoverData.getInteractEventState().getId() <=
                        mLastMainState.getId() && mLastInteractModel.getInteractEventType() !=
                        InteractEventType.ONLINE_PHONE && !filterFullInteractState()) {
                    // start 广播恢复已经在跑的增量互动，不重复调用开始
                    LogUtil.d(TAG, () -> "不恢复");
                    alLog("dealMainThreadRevert", "repeat->actionId:" + actionId);
                    return;
                }

            } else {
                // A newer recovered id clears the old interaction first.
                clearInteractEvent();
                alLog("dealMainThreadRevert", "clearOld->actionId:" + actionId);
            }
        }

        mLastInteractModel = recoverData;
        mLastMainState = recoverData.getInteractEventState();

        /**操作stop与start的行为**********************/
        InteractEventAliLogLogic.trackId = recoverData.getOnlineTraceId();
        InteractEventAliLogLogic.actId = actionId + "";
        // A recovered START is reported and shown like a live START.
        if (mLastInteractModel.getInteractEventState() == InteractEventState.START) {
            interactMessageHelper.reportInteractStart(mLastInteractModel.getActId());
            InteractUtility.alLog(TAG, "start(): dealMainThreadRevert(): ", InteractModel.getJsonStringFromInteractModel(mainInteraction));
            InteractUtility.trackInteractStart(mainInteraction);
            if (mInteractStateListener != null) {
                mInteractStateListener.result(new InteractStatus(true,
                        mLastInteractModel.getInteractEventType().getType(),
                        Long.parseLong(mLastInteractModel.getActId())));
            }
        } else if (mLastInteractModel.getInteractEventState() == InteractEventState.STOP) {
            // After STOP only same-screen types are sent as shown. Other types are sent as hidden,
            // and a manual caller also gets noInteract.
            if (mInteractStateListener != null) {
                mInteractStateListener.result(new InteractStatus(isShowSameScreen(mLastInteractModel.getInteractEventType()), mLastInteractModel.getInteractEventType().getType(), Long.parseLong(mLastInteractModel.getActId())));
            }
            if (!isShowSameScreen(mLastInteractModel.getInteractEventType())) {
                dispatchNoInteractEvent(isAuto);
            }
            InteractUtility.trackFullLink(mainInteraction);
        } else {
            InteractUtility.trackFullLink(mainInteraction);
        }

        // Stored for interactIsStop, which reads it right after this.
        mRevertInteractMessage = recoverData.getRevertInteractMessage();
        // An online test past its answer time counts as no interaction: no timer is armed and
        // nothing is delivered, yet mLastInteractModel already points at it.
        if (interactIsStop()) {
            dispatchNoInteractEvent(isAuto);
            return;
        }

        // Arms the finish timer from the time left in the revert data.
        revertActionTimeTask(recoverData.getRevertInteractMessage());

        publishRecoverEvent();
    }

    // 在线考试：已用时长超过作答时长则视为已结束
    private boolean interactIsStop() {
        // timestamp and actStartTime are in ms and answerTime is a string of seconds. Example:
        // 125000 ms elapsed gives 125 s, and answerTime "120" makes it true. Integer division cuts
        // 120999 ms to 120, which is not greater than 120, so that case is false. A missing key or
        // wrong type throws and ends as false.
        try {
            if (mRevertInteractMessage != null) {
                if (mLastInteractModel != null) {
                    if (mLastInteractModel.getInteractEventType() == InteractEventType.QUESTION_ONLINE_TEST) {
                        long timestamp = (long) (double) mRevertInteractMessage.curInteraction.get
                                ("timestamp");
                        long startTime = (long) (double) mRevertInteractMessage.curInteraction.get
                                ("actStartTime");
                        String answerTime = (String) mRevertInteractMessage.curInteraction.get("answerTime");
                        long actTimeValue = 0;
                        if (answerTime != null) {
                            actTimeValue = Integer.parseInt(answerTime);
                        }
                        return (timestamp - startTime) / (1000) > actTimeValue;
                    }
                }
            }
        } catch (Exception e) {
            InteractLog.exception("interactIsStop exception:" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Callers run this only after mLastInteractModel is set, since its id is parsed straight away.
     */
    private void publishRecoverEvent() {
        if (interactSettingState != null) {
            long mCurrentActionId = Long.parseLong(mLastInteractModel.getActId());
            if (mCurrentActionId == interactSettingState.mActionId) {
                // For a closed id, same-screen types get the confirm dialog in any state and other
                // types unless they are stopped; nothing is delivered.
                if (interactSettingState.isClose) {
                    if (isShowSameScreen(mLastInteractModel.getInteractEventType())) {
                        dispatchConfirmOpenDialogEvent();
                    } else {
                        if (mLastInteractModel.getInteractEventState() != InteractEventState.STOP) {
                            dispatchConfirmOpenDialogEvent();
                        }
                    }
                    return;
                }
            } else {
                // A different id resets the close record so it is delivered normally.
                interactSettingState.mActionId = mCurrentActionId;
                interactSettingState.isClose = false;
            }
        }

        // Shows the page for START, and for STOP only with same-screen types; other phases send no
        // state update.
        if (mLastMainState == InteractEventState.START) {
            if (mInteractStateListener != null) {
                mInteractStateListener.result(new InteractStatus(true,
                        mLastInteractModel.getInteractEventType().getType(),
                        Long.parseLong(mLastInteractModel.getActId())));
            }
        } else if (mLastMainState == InteractEventState.STOP) {
            if (isShowSameScreen(mLastInteractModel.getInteractEventType())) {
                if (mInteractStateListener != null) {
                    mInteractStateListener.result(new InteractStatus(true,
                            mLastInteractModel.getInteractEventType().getType(),
                            Long.parseLong(mLastInteractModel.getActId())));
                }
            }
        }

        if (mLastInteractListener != null) {
            if (mLastInteractModel != null) {
                mLastInteractListener.onRevertInteractMessage(mLastInteractModel);
            }
        }
    }

    /**
     * Time left in seconds is the ext updateInteractionTime actTime minus the seconds since the
     * last interaction message. Example: actTime 300 with a message 100 s old gives 200, then a
     * task in 200000 + 15000 ms.
     */
    private void revertActionTimeTask(RevertInteractMessage revertMessage) {
        try {
            // An empty interaction list makes get(-1) throw; the catch below then leaves no timer
            // armed.
            Number num = (Number) revertMessage.interaction.get(revertMessage.interaction.size() - 1).bodyMessage.get("timestamp");
            long messageTime = 0;
            if (num != null) {
                messageTime = num.longValue();
            }

            //恢复消息的current time
            long currentTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            //时间差值
            long timeDiff = (currentTime - messageTime) / 1000;

            //恢复消息里的互动时间
            Map map = (Map) revertMessage.ext.get("updateInteractionTime");
            long actTime = 0;
            if (map != null) {
                Number time = (Number) map.get("actTime");
                if (time != null) actTime = time.longValue();
            }
            // Without the ext map actTime stays 0 and turns negative here, and dealActionTime then
            // arms nothing.
            actTime -= timeDiff;

            dealActionTime(actTime);
        } catch (Exception e) {
            InteractLog.exception("revertActionTimeTask exception:" + Log.getStackTraceString(e));
            e.printStackTrace();

        }
    }

    /**
     * actTime is in seconds. Exams and non-positive values leave any existing task untouched;
     * otherwise the old task is replaced.
     */
    private void dealActionTime(long actTime) {

        if (filterInteractDelayTask()) return;

        if (actTime > 0) {
            try {
                if (mLastInteractModel != null) {
                    if (mLastInteractModel.getInteractEventType() != null) {
                        alLog("interact_start_time", mLastInteractModel.getActId());
                    }
                }
                if (mInteractFinishTask != null) {
                    mHandler.removeCallbacks(mInteractFinishTask);
                }
                // The start time is kept so updateActionTime can subtract the time already
                // elapsed.
                long mActionStartTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                mInteractFinishTask = new InteractFinishEventTask(mActionStartTime, actTime);
                mHandler.postDelayed(mInteractFinishTask, mInteractFinishTask.getTaskDelayTime());
            } catch (Exception e) {
                InteractLog.exception("dealActionTime exception:" + Log.getStackTraceString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * Only moves an armed task. If no task exists, because none started or FINISH removed it,
     * NORMAL updates do nothing.
     */
    private void updateActionTime(long actTime) {
        if (mInteractFinishTask == null) return;
        if (filterInteractDelayTask()) return;
        if (actTime > 0) {
            try {
                if (mLastInteractModel != null) {
                    if (mLastInteractModel.getInteractEventType() != null) {
                        alLog("interact_update_time", mLastInteractModel.getActId());
                    }
                }
                mHandler.removeCallbacks(mInteractFinishTask);
                // The new delay is actTime in ms minus the time since the original start. Started
                // 30 s ago with actTime 90, it becomes 60000 ms, and posting adds 15 s.
                mInteractFinishTask.updateTaskDelayTime(actTime);
                mHandler.postDelayed(mInteractFinishTask, mInteractFinishTask.getTaskDelayTime());
            } catch (Exception e) {
                InteractLog.exception("updateActionTime exception:" + Log.getStackTraceString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-static inner task, so it reads and clears the manager's current model when it runs.
     */
    public class InteractFinishEventTask implements Runnable {

        private long mTaskStartTime;
        private long mTaskDelayTime;

        private InteractFinishEventTask(long mStartTime, long delayTimeDefault) {
            this.mTaskStartTime = mStartTime;
            // Seconds are turned into milliseconds.
            this.mTaskDelayTime = delayTimeDefault * (1000);
            LogUtil.d(() -> "开始互动清空任务时长：" + DateUtil.timeFormat1(this.mTaskDelayTime));
        }

        private void updateTaskDelayTime(long actTime) {
            long mCurrentTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            this.mTaskDelayTime = actTime * (1000) - (mCurrentTime - this.mTaskStartTime);
            LogUtil.d(() -> "更新后的清空任务时长：" + DateUtil.timeFormat1(this.mTaskDelayTime));
        }

        private long getTaskDelayTime() {
            // An overdue task runs at once, without the margin. For example -5000 gives 0, while
            // 10000 gives 25000.
            if (this.mTaskDelayTime < 0) return 0;
            return this.mTaskDelayTime + 15000L;// 多15s的清空任务
        }

        @Override
        public void run() {
            // Clears whatever model is current when it fires; clearInteractEvent itself skips a
            // non-exam model that is already finished.
            if (mLastInteractModel != null) {
                alLog("interact_finish_time", mLastInteractModel.getActId());
                clearInteractEvent();
            }
        }
    }

    /**
     * QUESTION_EXAM 不使用互动时长清空任务
     */
    private boolean filterInteractDelayTask() {
        // Checked by both dealActionTime and updateActionTime.
        return mLastInteractModel != null && mLastInteractModel.getInteractEventType() ==
                InteractEventType.QUESTION_EXAM;
    }


    private boolean checkCurrentInteract(long actionId) {
        // Long.parseLong throws on a non-numeric act id.
        return mLastInteractModel != null && Long.parseLong(mLastInteractModel.getActId()) == actionId;
    }

    @Override
    public void setFragmentInteractEventProxy(InteractMessageManager.FragmentInteractEventProxy proxy) {
        // Only removeInteract uses the proxy.
        mFragmentInteractEventProxy = proxy;
    }

    /**
     * Nulling the field stops later NORMAL updates from re-arming the removed task.
     */
    private void removeFinishTask() {
        if (mInteractFinishTask != null) {
            mHandler.removeCallbacks(mInteractFinishTask);
            mInteractFinishTask = null;
        }
    }

    @Override
    public void removeInteract(long actionId) {
        if (mLastInteractModel != null) {
            alLog("removeInteract", actionId + "");
            if (interactSettingState != null) {
                interactSettingState.mActionId = actionId;
                interactSettingState.isClose = true;
            }
            if (mFragmentInteractEventProxy != null) {
                mFragmentInteractEventProxy.removeInteractFragment(mLastInteractModel.getInteractEventType());
            }
        } else {
            alLog("removeInteract", actionId + "err");
        }
    }

    @Override
    public void cancelRecoverInteract(long actionId) {
        // With the revert message gone, interactIsStop returns false; this only applies to the
        // current id.
        if (checkCurrentInteract(actionId)) {
            mRevertInteractMessage = null;
        }
    }

    /**
     * Only manual recoveries hear about a missing interaction; automatic ones stay silent.
     */
    private void dispatchNoInteractEvent(boolean isAuto) {
        if (handConfirmInteractListener != null) {
            if (!isAuto) {
                handConfirmInteractListener.noInteractEvent();
            }
        }
    }

    private void dispatchConfirmOpenDialogEvent() {
        // Asks the user whether to reopen the current interaction type.
        if (handConfirmInteractListener != null && mLastInteractModel != null) {
            handConfirmInteractListener.openDialog(mLastInteractModel.getInteractEventType());
        }
    }

    @Override
    public void setHandConfirmRecoverInteractListener(InteractMessageManager.IHandCloseInteractListener mHandConfirmInteractListener) {
        this.handConfirmInteractListener = mHandConfirmInteractListener;
    }

    @Override
    public void setInteractStateListener(InteractMessageManager.IInteractStateListener mInteractStateListener) {
        this.mInteractStateListener = mInteractStateListener;
    }

    @Override
    public void resetLastInteract() {
        mLastInteractModel = null;
    }

    private boolean filterFullInteractState() {
        // Full-interact types skip the repeat check in dealRecoverEventData.
        return mLastInteractModel != null && mLastInteractModel.getInteractEventType() != null && InteractEventType.isFullInteractState(mLastInteractModel.getInteractEventType());
    }

    @Override
    public void destroy() {
        LogUtil.e(TAG, () -> "destroy");

        if (mHandler != null) {
            // A null token removes every pending callback, both finish tasks and recover retries.
            mHandler.removeCallbacksAndMessages(null);
            mInteractFinishTask = null;
        }
        if (interactMessageHelper != null) {
            interactMessageHelper.release();
        }
        mLastInteractModel = null;
        // After this, the null checks skip all close gating.
        interactSettingState = null;
        mRevertInteractMessage = null;
    }

    @Override
    public void setInteractWhiteListener(InteractWhiteConfig interactConfig, IWhiteInteractEventListener dataListener) {
        interactMessageHelper.setInteractWhiteListener(interactConfig, dataListener);
    }

    @Override
    public void registerInteractEventListeners(InteractVersion interactVersion, IInteractMessageListener[] listeners) {
        // Only the first listener is registered; null or empty arrays are ignored.
        if (listeners != null && listeners.length > 0) {
            interactMessageHelper.registerInteractEventListeners(interactVersion, listeners[0]);
        }
    }

    private void alLog(String method, String content) {
        // Tags every entry with this class's TAG.
        InteractUtility.alLog(TAG, method, content);
    }
}
