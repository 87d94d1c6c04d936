/*
 * Drives a graffiti whiteboard: it routes outgoing actions to GraffitiSendHelp on the executor,
 * caches incoming actions per page and user in PageGraffitiCache, and feeds ready actions to
 * WXTGraffitiEngine. After a reconnect, local history is split into this client's own sent
 * actions, which go to sendHelp, and other users' actions, which produce PageRecoverMode requests.
 * Those requests are sent through IGraffitiNetService, and the replies arrive in
 * dealMultiUserPageHistory. That method consumes each reply and asks for the next page until a
 * reply marks the page end. dealTimeTask is the periodic hook that requests patches, resends
 * failed actions and logs a heartbeat. pageCache and currentPageRecoverCacheMap are shared between
 * caller-thread methods and tasks run on the executor.
 */
package com.garrora.online.graffiti.vm;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.garrora.online.channel.IGraffitiNetService;
import com.garrora.online.graffiti.cache.GraffitiCache;
import com.garrora.online.graffiti.cache.PageGraffitiCache;
import com.garrora.online.graffiti.cache.PageRecoverMode;
import com.garrora.online.graffiti.excutor.IExecutor;
import com.garrora.online.graffiti.log.GraffitiAliLogHelp;
import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.online.graffiti.mode.GraffitiDbKeyMode;
import com.garrora.online.graffiti.mode.GraffitiHistoryMode;
import com.garrora.online.graffiti.mode.GraffitiInitMode;
import com.garrora.online.graffiti.mode.GraffitiInnerInitMode;
import com.garrora.online.graffiti.mode.GraffitiState;
import com.garrora.online.tencentboard.core.WhiteBoardView;
import com.evrirex.lib.graffiti.WXTGraffitiEngine;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制白板初始化，刷新，翻页等处理数据
 */
public class GraffitiDrawVm {


    private final IGraffitiLog log;
    /**
     * Engine that receives action lists, always with the same second argument 4, and page turns;
     * some methods guard against it being null before use.
     */
    private final WXTGraffitiEngine engine;
    /**
     * Only assigned in the constructor and returned by getWhiteBoardView; this class never draws
     * on it directly.
     */
    private WhiteBoardView whiteBoardView;
    /**
     * Task thread for sends, local-history processing, user additions, next-page history requests
     * and release.
     */
    private final IExecutor executor;
    //直播间信息
    private final GraffitiInitMode initMode;
    /**
     * Receives a log snapshot at each stage: init, page turn, recovery requests, patch requests,
     * heartbeat.
     */
    private final GraffitiAliLogHelp aliLogHelp;
    /**
     * requestGraffitiDataList returns an int code, where 0 is treated as success;
     * requestGraffitiPatchData is fire-and-forget here.
     */
    private final IGraffitiNetService graffitiNetService;
    /**
     * This client's own uid; actions from it are treated as own sent history and are skipped by
     * the patch check.
     */
    private final String sendUid;
    /**
     * Lecturer uid, used only to derive the dbKey handed to aliLogHelp on a page turn and in
     * logInit.
     */
    private final String mainReceiveUid;

    /**
     * Pending recovery requests keyed by dbKey, so that history replies can be matched back to the
     * request that caused them. It is cleared before each local-history recovery, and its entries
     * are reused as cursors for later page requests.
     */
    private final Map<String, PageRecoverMode> currentPageRecoverCacheMap = new ArrayMap<>();
    //恢复所以消息的时候，不用每次都计算消息,除非重连
    private final RecoverShakeHelp recoverShakeHelp = new RecoverShakeHelp();

    //缓存圈的记录，主要是翻页缓存
    private final PageGraffitiCache pageCache = new PageGraffitiCache();
    /**
     * Shares the net service, log helper and executor passed in, so sends and retries use the same
     * channel as history requests.
     */
    private final GraffitiSendHelp sendHelp;
    /**
     * The constructor appends the given tag, e.g. tag "Main" gives "GraffitiDrawVmMain".
     */
    private String logTag = "GraffitiDrawVm";

    public GraffitiDrawVm(GraffitiInitMode graffitiInitMode, GraffitiInnerInitMode graffitiInitHelp,
                          WhiteBoardView whiteBoardView,
                          WXTGraffitiEngine engine,
                          IExecutor executor,
                          IGraffitiNetService graffitiNetService,
                          GraffitiAliLogHelp aliLogHelp,
                          IGraffitiLog log, String tag) {
        this.log = log;
        this.engine = engine;
        this.whiteBoardView = whiteBoardView;
        this.executor = executor;
        this.initMode = graffitiInitMode;
        this.aliLogHelp = aliLogHelp;
        this.graffitiNetService = graffitiNetService;
        // Both uids are copied once, so a later change in graffitiInitHelp does not affect this
        // instance.
        sendUid = graffitiInitHelp.getSendGraffitiUid();
        mainReceiveUid = graffitiInitHelp.getLectureGraffitiUid();
        sendHelp = new GraffitiSendHelp(graffitiNetService, aliLogHelp, executor);
        // Binds the page cache to this graffiti id and manager id before any page turn or action
        // arrives.
        pageCache.init(graffitiInitMode.getGraffitiId(), graffitiInitHelp.getGraffitiManagerId());
        logTag += tag;
    }


    /**
     * Must be called separately after construction to register the room id with both the log
     * helper and sendHelp.
     */
    public void init() {
        aliLogHelp.init(initMode.getRoomId());
        sendHelp.addSendRoomId(initMode.getRoomId());
    }


    public WXTGraffitiEngine getEngine() {
        return engine;
    }


    public WhiteBoardView getWhiteBoardView() {
        return whiteBoardView;
    }

    /**
     * 获取当前页最后一条发送的msgid
     *
     * @return 最后一条msgid
     */
    public long getSendMsgId() {
        // Reads the last sent msgId stored for the current page. That value is updated from the
        // newest own action in local history and again after merging own remote history.
        long msgId = pageCache.getSendMsgIdInMain(pageCache.getPageId());
        log.logI(logTag, "msgId:" + msgId);
        return msgId;
    }

    /**
     * 发送，通过executor转发到任务线程中处理
     */
    public void sendAction(WXWBAction actionData) {
        // A null action is ignored silently.
        if (actionData != null) {
            log.logI(logTag, "onSendActionData->msgId:" + actionData.getMsgId() + "->msgUid" + actionData.getUid());
            // The dbKey is computed on the task thread from the action's own page key and uid, not
            // from the current page.
            executor.execute(() -> {
                String sendDbKey = pageCache.getSendDbKey(actionData.getPageKey(), actionData.getUid());
                sendHelp.dealSendGraffitiData(actionData, sendDbKey, log);
            });
        }
    }

    /**
     * 接收到信令后，判断需要发给wxt白板消费
     */
    public List<WXWBAction> getConsumerActions(WXWBAction wxwbAction) {
        // Actions for any page other than the current one are dropped and null is returned;
        // consumer accepts that null.
        if (TextUtils.equals(wxwbAction.getPageKey(), pageCache.getPageId())) {
            // The sender is registered as a page user first, so that its cache exists for the
            // lookup that follows.
            pageCache.addUser(wxwbAction.getUid());
            GraffitiCache pageGraffitiCache = pageCache.getPageGraffitiCache(wxwbAction.getPageKey(), wxwbAction.getUid());
            pageGraffitiCache.addAction(wxwbAction);
            // Returns what the user's cache now considers ready to draw, which may differ from the
            // single action just added.
            return pageGraffitiCache.getCurrentConsumerList();
        }
        return null;
    }

    public void consumer(List<WXWBAction> actionList) {
        // A null or empty list is a no-op; only the last action is logged.
        if (actionList != null && actionList.size() > 0) {
            engine.addActionList(actionList, 4);
            WXWBAction lastAction = actionList.get(actionList.size() - 1);
            log.logI(logTag, "dealGraffiti->consumer->pagId:" + lastAction.getPageKey() + "msgId:" + lastAction.getMsgId());
        }
    }

    /**
     * 处理翻页；页面相同时跳过，除非forcePage为true
     */
    public void dealPageGraffiti(String pageId, boolean forcePage) {
        if (engine != null) {
            // The previous page id is captured before turnPage so the turn log can record both the
            // old page and the new one.
            String pageId1 = pageCache.getPageId();
            // forcePage lets recoverGraffitiForceFresh re-enter the same page; otherwise a turn to
            // the unchanged id is only logged as a repeat.
            if (forcePage || !TextUtils.equals(pageId1, pageId)) {
                pageCache.turnPage(pageId);
                sendHelp.setNewPageId(pageId);
                // The engine is turned to the id the cache now holds, after the cache and sendHelp
                // have switched.
                engine.turnPageTo(pageCache.getPageId(), 1);
                aliLogHelp.setDbKey(pageCache.getPageKey(mainReceiveUid));
                aliLogHelp.logTurn(pageId1, pageId);
                log.logI(logTag, "dealPageGraffiti", "pageId:" + pageId);
            } else {
                log.logI(logTag, "dealPageGraffiti", "page->repeat:" + pageId);
            }
        } else {
            log.logI(logTag, "dealPageGraffiti", "page->error by not_init engine ");
        }
    }


    /**
     * 1、本地数据处理（直播间重连本地有数据，本地数据有消息）
     * 做好缓存，如pageid+uid--localData;  pageid+uid1--localData1;
     * 在任务线程中执行
     *
     * @param localData Map :Uid:actions
     */
    public void dealLocalHistoryGraffitiData(Map<String, List<WXWBAction>> localData) {
        // Runs entirely on the task thread, so the cache updates and the recovery request happen
        // there in this order.
        executor.execute(() -> {
            List<PageRecoverMode> tempPageRecoverModes = new ArrayList<>();
            for (Map.Entry<String, List<WXWBAction>> entry : localData.entrySet()) {
                List<WXWBAction> actions = entry.getValue();
                String uid = entry.getKey();
                // For own actions, the last one gives the page and msgId; e.g. for a list ending
                // in msgId 57 on page P, sendHelp gets the list and P's send id becomes 57.
                if (TextUtils.equals(uid, sendUid)) {
                    if (actions != null && actions.size() > 0) {
                        WXWBAction action = actions.get(actions.size() - 1);
                        sendHelp.setLocalPageAndActions(action.getPageKey(), actions);
                        pageCache.updateSendMsgIdInMain(action.getPageKey(), action.getMsgId());
                        //aliLog
                        aliLogHelp.logProduceState(action.getMsgId(), pageCache);
                    }
                } else {
                    if (actions != null && actions.size() > 0) {
                        WXWBAction action = actions.get(actions.size() - 1);
                        // Other users' actions are cached, and each user's last action may yield a
                        // recovery request for its page.
                        pageCache.addLocalDataToCache(action, actions);
                        PageRecoverMode pageRecover = pageCache.getPageRecover(action);
                        if (pageRecover != null) {
                            tempPageRecoverModes.add(pageRecover);
                        }
                    }
                }
            }
            // The current page is marked consumed and old pending requests are dropped before the
            // new set is registered, so stale dbKeys cannot match later replies.
            pageCache.setCurrentPageConsume(true);
            currentPageRecoverCacheMap.clear();
            //获取当前页面对应的恢复历史的数据
            tempPageRecoverModes = pageCache.getPageRecovers(tempPageRecoverModes);
            log.logI(logTag, "dealLocalHistory->recover:" + tempPageRecoverModes);
            // nextPage is false, so the request goes through de-duplication.
            recoverGraffitiFromRemote(tempPageRecoverModes, false);
            //aliLog
            aliLogHelp.logTurnConsumePageInfo(localData, pageCache);
            aliLogHelp.logCurrentPageInfo(pageCache);
            aliLogHelp.logResendStatic(pageCache, sendHelp.getSendFailWXBActionQueue());
        });
    }

    /**
     * 恢复消息，主要恢复当前页面
     */
    public void recoverGraffiti() {
        // Runs on the caller's thread and asks the cache for the current page's recovery requests.
        List<PageRecoverMode> tempPageRecoverModes = pageCache.getPageRecovers();
        log.logI(logTag, "recoverGraffiti:" + tempPageRecoverModes);
        recoverGraffitiFromRemote(tempPageRecoverModes, false);
    }

    /**
     * 恢复消息，刷新恢复
     */
    public void recoverGraffitiForceFresh() {
        // The current page's cached data is removed first; the forced turn is needed because a
        // turn to the same id would otherwise be skipped.
        pageCache.remove(pageCache.getPageId());
        dealPageGraffiti(pageCache.getPageId(), true);
        log.logI(logTag, "recoverGraffitiForceFresh:");
    }


    /**
     * 重连后，加载远程历史消息
     *
     * @param tempPageRecoverModes 需要恢复的页面
     * @param nextPage             是否为分页加载下一页
     */
    public void recoverGraffitiFromRemote(List<PageRecoverMode> tempPageRecoverModes, boolean nextPage) {
        // A null or empty list sends nothing.
        if (tempPageRecoverModes != null && tempPageRecoverModes.size() > 0) {
            //本地先缓存
            for (PageRecoverMode pageRecoverMode : tempPageRecoverModes) {
                // Every mode is stored before de-duplication, so replies can match even for modes
                // that are dropped from this request.
                currentPageRecoverCacheMap.put(pageRecoverMode.getDbKey(), pageRecoverMode);
            }
            //非分页请求时去重
            if (!nextPage) {
                // Only first-page requests are de-duplicated; next-page requests reuse modes that
                // were already recorded.
                tempPageRecoverModes = recoverShakeHelp.getShakeRecoverPageMode(tempPageRecoverModes, executor, log, logTag);
            }
            int code = graffitiNetService.requestGraffitiDataList(tempPageRecoverModes);
            if (code == 0) {
                if (!nextPage) {
                    // The modes are recorded for later de-duplication only when the request
                    // returned 0. On failure the code is logged, and the modes stay in the pending
                    // map.
                    recoverShakeHelp.addRequestCacheRecoverMode(tempPageRecoverModes);
                }
                //aliLog
                aliLogHelp.logChangeRequestGraffiti(tempPageRecoverModes);
            } else {
                //aliLog
                aliLogHelp.logGetHistoryLocalErr(code, tempPageRecoverModes);
            }
        }
    }


    /**
     * 1、远程历史数据处理
     * 加入对应用户的页面缓存，并交给白板消费
     */
    public void dealGraffitiRemoteHistoryData(List<WXWBAction> actions) {
        if (actions != null && actions.size() > 0) {
            // The whole list is filed under the page and uid of its last action.
            WXWBAction action = actions.get(actions.size() - 1);
            log.logI(logTag, "dealRemoteHistory->fistId:" + actions.get(0).getMsgId());
            GraffitiCache graffitiCache = pageCache.getPageGraffitiCache(action.getPageKey(), action.getUid());
            graffitiCache.addActionList(actions);
            if (engine != null) {
                // Feeds the cache's ready list, not the raw list, so ordering and gaps are settled
                // by GraffitiCache.
                engine.addActionList(graffitiCache.getCurrentConsumerList(), 4);
            }
            log.logI(logTag, "dealRemoteHistory->lastId:" + action.getMsgId());
        }
    }

    /**
     * 处理多用户的历史数据；当前请求页面的数据未到最后一页时，继续请求下一页
     */
    public void dealMultiUserPageHistory(Map<String, GraffitiHistoryMode> graffitiHistoryModeMap) {
        // A null map is only logged.
        if (graffitiHistoryModeMap != null) {
            List<PageRecoverMode> tempPageRecoverModes = null;
            Iterator<PageRecoverMode> iterator = currentPageRecoverCacheMap.values().iterator();
            while (iterator.hasNext()) {
                PageRecoverMode pageRecoverMode = iterator.next();
                // remove() consumes the caller's map, so the second loop sees only replies that
                // match no pending request.
                GraffitiHistoryMode historyModeTemp = graffitiHistoryModeMap.remove(pageRecoverMode.getDbKey());
                if (historyModeTemp != null) {
                    insertAndConsumerGraffitiActions(historyModeTemp);
                    // A non-null result is the same mode object with its msgId advanced, which is
                    // why pageRecoverMode itself is queued.
                    PageRecoverMode nextPage = updateNextPageRecover(pageRecoverMode, historyModeTemp);
                    if (nextPage != null) {
                        if (tempPageRecoverModes == null) {
                            tempPageRecoverModes = new ArrayList<>();
                        }
                        tempPageRecoverModes.add(pageRecoverMode);
                    }
                    dealMyHistoryActions(historyModeTemp);
                }
            }
            //处理不为当前页面的请求
            for (Map.Entry<String, GraffitiHistoryMode> graffitiHistoryModeEntry : graffitiHistoryModeMap.entrySet()) {
                GraffitiHistoryMode value = graffitiHistoryModeEntry.getValue();
                if (value != null) {
                    log.logI(logTag, "-------------------------not current request page-----------------------------");
                    insertAndConsumerGraffitiActions(value);
                    dealMyHistoryActions(value);
                }
            }
            // A null list, meaning no page still has more history, sends nothing.
            getNextHistory(tempPageRecoverModes);
        } else {
            log.logI(logTag, "graffitiHistoryModeMap==null");
        }
    }

    /**
     * 请过来的信令，是最后一页，才处理信令
     */
    private void dealMyHistoryActions(GraffitiHistoryMode graffitiHistoryMode) {
        GraffitiDbKeyMode keyMode = graffitiHistoryMode.getGraffitiDbKeyMode();
        // Only history sent under this client's uid with a non-empty page id is handed to
        // sendHelp.
        if (TextUtils.equals(keyMode.getSendUid(), sendUid)) {
            String pageId = keyMode.getPageId();
            if (!TextUtils.isEmpty(pageId)) {
                List<WXWBAction> data = graffitiHistoryMode.getData();
                if (data != null) {
                    // Remote pages accumulate in sendHelp; they are merged with local actions only
                    // when the reply is the final page.
                    sendHelp.addRemoteActions(pageId, data);
                    log.logI(logTag, "updateMyRemoteActionList->sendActions->size:" + data.size());
                    // When isPageEnd is true for this size, merging happens and the send msgId is
                    // taken from the last merged remote action.
                    if (PageRecoverMode.isPageEnd(data.size())) {
                        log.logI(logTag, "updateMyRemoteActionList->lastPage->size:" + data.size());
                        sendHelp.mergeMyPageLocalAndRemote(pageId, log);
                        updateMsgIdFromRemote(sendHelp.getRemoteActions());
                    }
                } else {
                    // A null data list is treated as the final page, so the merge still happens.
                    log.logI(logTag, "updateMyRemoteActionList->lastPage->listNull");
                    sendHelp.mergeMyPageLocalAndRemote(pageId, log);
                    updateMsgIdFromRemote(sendHelp.getRemoteActions());
                }
            }
        }
    }

    /**
     * Returns null at the end of history, i.e. null or empty data, or a size that isPageEnd
     * accepts.
     */
    private PageRecoverMode updateNextPageRecover(PageRecoverMode pageRecoverMode, GraffitiHistoryMode historyModeTemp) {
        List<WXWBAction> actions = historyModeTemp.getData();
        if (actions != null && actions.size() > 0) {
            int size = actions.size();
            if (!PageRecoverMode.isPageEnd(size)) {
                WXWBAction action = actions.get(size - 1);
                // Moves the cursor to the last received msgId; e.g. a non-final reply ending at
                // msgId 120 makes the next request continue from 120.
                pageRecoverMode.setMsgId(action.getMsgId());
                log.logI(logTag, "updateNext->nextPage:" + pageRecoverMode);
                return pageRecoverMode;
            }
            log.logI(logTag, "updateNext->recover->history is empty->end->size:" + size);
        } else {
            log.logI(logTag, "updateNext->recover->history is empty->end->listNull");
        }
        return null;
    }

    private void insertAndConsumerGraffitiActions(GraffitiHistoryMode historyModeTemp) {
        // With no engine, the reply is neither cached nor consumed.
        if (engine != null) {
            List<WXWBAction> actions = historyModeTemp.getData();
            if (actions != null && actions.size() > 0) {
                int size = actions.size();
                WXWBAction action = actions.get(size - 1);
                // Like dealGraffitiRemoteHistoryData, the reply is filed under its last action's
                // page and uid.
                GraffitiCache graffitiCache = pageCache.getPageGraffitiCache(action.getPageKey(), action.getUid());
                graffitiCache.addActionList(actions);
                engine.addActionList(graffitiCache.getCurrentConsumerList(), 4);
                log.logI(logTag, "insertAndConsumer", "consumer->recover->lastId:" + action.getMsgId() + ", size:" + size + ", " + historyModeTemp.getGraffitiDbKeyMode());
            } else {
                log.logI(logTag, "consumer->recover->history is empty->end:");
            }
        }
    }

    private void updateMsgIdFromRemote(List<WXWBAction> remoteActions) {
        if (remoteActions != null && remoteActions.size() > 0) {
            // Only the last remote action counts, giving both the page and the msgId stored as the
            // last sent id.
            WXWBAction remoteAction = remoteActions.get(remoteActions.size() - 1);
            pageCache.updateSendMsgIdInMain(remoteAction.getPageKey(), remoteAction.getMsgId());
            //aliLog
            aliLogHelp.logProduceState(remoteAction.getMsgId(), pageCache);
        }
    }


    private void getNextHistory(final List<PageRecoverMode> tempPageRecoverModes) {
        if (tempPageRecoverModes != null) {
            // The request is posted to the task thread with nextPage true, so it skips
            // de-duplication and is not recorded again.
            executor.execute(() -> recoverGraffitiFromRemote(tempPageRecoverModes, true));

        }
    }

    /**
     * 用户加入，判断用户加入，
     */
    public void addUser(String userId) {
        // Users are added on the task thread, in order with the other queued cache work.
        executor.execute(() -> {
                pageCache.addUser(userId);
                //aliLog
                aliLogHelp.logAddUser(pageCache);
        });
    }

    /**
     * 用户加入，判断用户加入，
     */
    public void addUsers(HashSet<String> userId) {
        executor.execute(() -> {
            // Logs under the fixed tag "addUsers:" rather than logTag.
            log.logI("addUsers:", userId.toString());
            for (String s : userId) {
                pageCache.addUser(s);
            }
        });
    }


    public void logInit() {
        // The dbKey must be set before logInit, so the init log is tied to the lecturer's key on
        // the current page.
        aliLogHelp.setDbKey(pageCache.getPageKey(mainReceiveUid));
        aliLogHelp.logInit();
    }

    public void dealTimeTask() {
        // Order per tick: request patches or flush ready actions, retry failed sends, then log a
        // heartbeat.
        checkAndGetGraffitiTask();
        sendHelp.checkFailAndSendAction(pageCache, log);
        aliLogHelp.logHeartEvent(pageCache);
    }


    /**
     * 检查定时任务，当前用户中，有补丁的，需要根据补丁请求对应数据；没有补丁数据时直接消费当前缓存。
     */
    private void checkAndGetGraffitiTask() {
        // Only users of the current page cache are checked, and this client's own uid is skipped.
        for (Map.Entry<String, GraffitiCache> entry : pageCache.getPageGraffitiCacheMap().entrySet()) {
            String patchUid = entry.getKey();
            if (!TextUtils.equals(patchUid, sendUid)) {
                if (entry.getValue().hasPatch()) {
                    GraffitiCache.PatchData patchData = entry.getValue().getPatchMsgData(true);
                    // Patch data triggers a request for this user's dbKey on the current page.
                    // Without patch data, the already-ready actions are drawn directly.
                    if (patchData != null) {
                        String dbKey = pageCache.getPageKey(patchUid);
                        graffitiNetService.requestGraffitiPatchData(dbKey, patchData);
                        //aliLog
                        aliLogHelp.logPatchRequestGraffiti(dbKey, patchData);
                    } else {
                        log.logI(logTag, "check->execute skip");
                        if (engine != null) {
                            engine.addActionList(entry.getValue().getCurrentConsumerList(), 4);
                        }
                    }
                }
            }
        }
    }

    void setGraffitiState(GraffitiState graffitiState) {
        // The state's top-level dbKey comes from this client's own uid on the current page.
        graffitiState.setDbKey(pageCache.getPageKey(sendUid));
        Map<String, GraffitiCache> pageGraffitiCacheMap = pageCache.getPageGraffitiCacheMap();
        // When no user caches exist, consumInfos is left unset on the state.
        if (pageGraffitiCacheMap.size() > 0) {
            List<GraffitiState.ConsumInfoBean> consumInfos = new ArrayList<>();
            for (Map.Entry<String, GraffitiCache> entry : pageGraffitiCacheMap.entrySet()) {
                String userId = entry.getKey();
                String pageKey = pageCache.getPageKey(userId);
                GraffitiCache graffitiCache = entry.getValue();
                GraffitiState.ConsumInfoBean consumInfoBean = new GraffitiState.ConsumInfoBean();
                consumInfoBean.setDbKey(pageKey);
                // Records, per user, the msgIds that user's cache reports as consumed, under that
                // user's current-page dbKey.
                consumInfoBean.setMsgIds(graffitiCache.getConsumerMsgIds());
                consumInfos.add(consumInfoBean);
                graffitiState.setConsumInfos(consumInfos);
            }
        }
        graffitiState.setRoomId(initMode.getRoomId());
        if (engine != null) {
            WXTGraffitiEngine.RunningStatus runningStatus = engine.getRunningStatus();
            if (runningStatus != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("viewReady", runningStatus.viewReady);
                    object.put("viewWidth", runningStatus.viewWidth);
                    object.put("viewHeight", runningStatus.viewHeight);
                    // curPage, lastActionInfo and workExceptions pass through String.valueOf, so a
                    // null becomes the text "null".
                    object.put("curPage", String.valueOf(runningStatus.curPage));
                    object.put("destroyed", runningStatus.destroyed);
                    object.put("lastActionInfo", String.valueOf(runningStatus.lastActionInfo));
                    object.put("actionCount", runningStatus.actionCount);
                    object.put("workExceptions", String.valueOf(runningStatus.workExceptions));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                graffitiState.setExtra(object.toString());
            }
        }
    }


    /**
     * Only sendHelp is released, and that happens on the task thread; the engine, page cache and
     * pending map are left as they are.
     */
    public void release() {
        //放到任务线程中释放
        executor.execute(sendHelp::release);
        log.logI(logTag, "release");
    }

}
