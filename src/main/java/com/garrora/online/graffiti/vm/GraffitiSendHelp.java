/*
 * Sends graffiti actions to every joined room and keeps those the service rejects for a later
 * retry. realSendAction puts an action in sendFailWXBActionQueue when the service returns a
 * non-zero code. checkFailAndSendAction drains that queue into delayed FailResendTask runs on the
 * executor, and each run sends again and can queue the action anew. Separately, the helper tracks
 * one page id with its local actions and the remote actions received for it, and
 * mergeMyPageLocalAndRemote feeds local ones back into the fail queue. release leaves the rooms
 * and asks the executor to remove retry tasks still held.
 */
package com.garrora.online.graffiti.vm;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.garrora.online.channel.IGraffitiNetService;
import com.garrora.online.graffiti.cache.PageGraffitiCache;
import com.garrora.online.graffiti.excutor.IExecutor;
import com.garrora.online.graffiti.log.GraffitiAliLogHelp;
import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

class GraffitiSendHelp {
    private static final String TAG = "GraffitiSendHelp";
    private final boolean enableResend = true;
    /**
     * Scheduled retry tasks keyed by their hashCode, held so releaseDelayTask can remove them;
     * each task deletes its own entry after it runs.
     */
    private final SparseArray<FailResendTask> failResendTaskArray = new SparseArray<>();
    private final GraffitiAliLogHelp aliLogHelp;
    private final IGraffitiNetService graffitiNetService;
    private final IExecutor executor;
    /**
     * Each send targets all ids in this list in one call.
     */
    private final List<String> roomIds = new ArrayList<>(1);
    private final Queue<WXWBAction> sendFailWXBActionQueue = new LinkedList<>();
    private final List<WXWBAction> remoteSendActions = new LinkedList<>();
    private String pageId;
    private List<WXWBAction> localActions;

    public GraffitiSendHelp(IGraffitiNetService graffitiNetService, GraffitiAliLogHelp aliLogHelp, IExecutor executor) {
        this.graffitiNetService = graffitiNetService;
        this.aliLogHelp = aliLogHelp;
        this.executor = executor;
    }

    /**
     * 添加发送的roomId
     */
    void addSendRoomId(String cRID) {
        // Duplicate ids are not filtered out, and the room is joined right away.
        roomIds.add(cRID);
        graffitiNetService.joinRoom(cRID);
    }

    void leaveSendRoomId() {
        for (String roomId : roomIds) {
            graffitiNetService.leaveRoom(roomId);
        }
    }

    Queue<WXWBAction> getSendFailWXBActionQueue() {
        return sendFailWXBActionQueue;
    }

    void addFailActions(List<WXWBAction> failActions) {
        for (WXWBAction action : failActions) {
            sendFailWXBActionQueue.offer(action);
        }
    }

    void dealSendGraffitiData(WXWBAction data, String dbKey, IGraffitiLog log) {
        realSendAction(data, dbKey, log, true);
    }

    private void realSendAction(WXWBAction action, String dbKey, IGraffitiLog log, boolean isFirst) {
        try {
            // A return code of 0 is taken as success; any other code sends the action down the
            // retry path below.
            int code = graffitiNetService.send(roomIds, dbKey, action.getMsgId(), action.getOriginData());
            log.logI(TAG, "send" + "->" + "roomIds:" + roomIds + "dbKey:" + dbKey + "msgId:" + action.getMsgId());
            // 如果发送失败
            if (code != 0) {
                // The action goes back into the fail queue. Only a first attempt adds to the
                // resend-message count, so a retry that fails again is not counted a second time.
                sendFailWXBActionQueue.offer(action);
                aliLogHelp.logSendLocalErr(code, action, dbKey, sendFailWXBActionQueue);
                if (isFirst) {
                    aliLogHelp.countResendMsgTotal();
                }
            }
        } catch (Exception e) {
            // An exception is only logged, and the action is not queued for a retry.
            log.logE(TAG, "send" + Log.getStackTraceString(e));
        }
    }

    void checkFailAndSendAction(PageGraffitiCache pageGraffitiCache, IGraffitiLog log) {
        int time = 0;
        while (true) {
            WXWBAction failAction = sendFailWXBActionQueue.poll();
            if (failAction == null) {
                break;
            }
            // The dbKey for each retry is looked up again from the action's page key and uid.
            String sendDbKey = pageGraffitiCache.getSendDbKey(failAction.getPageKey(), failAction.getUid());
            FailResendTask failResendTask = new FailResendTask(this, failAction, sendDbKey, log);
            failResendTaskArray.put(failResendTask.hashCode(), failResendTask);
            // Delays grow by 30 per drained action in the executor's time unit, so three failures
            // run at 0, 30 and 60.
            executor.executeByDelay(failResendTask, time);
            time = time + 30;
            aliLogHelp.countResendTotal();
        }
        aliLogHelp.countRealResendMsgTotal();
    }

    /**
     * Does nothing unless pageId matches the page set earlier. With no local actions it stops, and
     * with no remote actions yet every local action is queued for resend. Otherwise both lists and
     * the fail queue go to GraffitiLogic with a comparator that orders actions by ascending msgId.
     */
    public void mergeMyPageLocalAndRemote(String pageId, IGraffitiLog log) {
        if (TextUtils.equals(pageId, this.pageId)) {
            // 如果本地没有涂鸦没有数据
            if (localActions == null || localActions.size() < 1) {
                log.logI(TAG, "merge->local sendActions is empty");
                return;
            }
            if (remoteSendActions.size() < 1) {
                addFailActions(localActions);
                log.logI(TAG, "merge->remoteCache null resend local->" + "size:" + localActions.size());
                return;
            }
            GraffitiLogic.mergeAndInsertFailQueue(localActions, this.remoteSendActions, sendFailWXBActionQueue, (o1, o2) -> {
                if (o1.getMsgId() > o2.getMsgId()) {
                    return 1;
                }
                if (o1.getMsgId() < o2.getMsgId()) {
                    return -1;
                }
                return 0;
            });
        }
    }

    void setLocalPageAndActions(String pageId, List<WXWBAction> localActions) {
        this.pageId = pageId;
        // The caller's list object itself is kept, not a copy of it.
        this.localActions = localActions;
    }

    void setNewPageId(String pageId) {
        // Only a real change of page drops the local list and the remote actions, so the merge
        // never mixes two pages; setting the same id keeps both.
        if (!TextUtils.equals(pageId, this.pageId)) {
            this.pageId = pageId;
            localActions = null;
            remoteSendActions.clear();
        }
    }

    void addRemoteActions(String pageId, List<WXWBAction> actions) {
        // Remote actions for any other page are ignored.
        if (TextUtils.equals(pageId, this.pageId)) {
            remoteSendActions.addAll(actions);
        }
    }

    List<WXWBAction> getRemoteActions() {
        return remoteSendActions;
    }

    void release() {
        leaveSendRoomId();
        releaseDelayTask();
    }

    private void releaseDelayTask() {
        for (int i = 0; i < failResendTaskArray.size(); i++) {
            executor.removeTask(failResendTaskArray.valueAt(i));
        }
    }

    static class FailResendTask implements Runnable {
        GraffitiSendHelp sendHelp;
        WXWBAction wxwbAction;
        String dbKey;
        IGraffitiLog log;

        public FailResendTask(GraffitiSendHelp sendHelp, WXWBAction action, String dbKey, IGraffitiLog log) {
            this.sendHelp = sendHelp;
            this.wxwbAction = action;
            this.dbKey = dbKey;
            this.log = log;
        }

        @Override
        public void run() {
            // isFirst is false here, so a failing retry requeues the action without adding to the
            // resend-message count.
            sendHelp.realSendAction(wxwbAction, dbKey, log, false);
            sendHelp.failResendTaskArray.delete(this.hashCode());
        }
    }
}
