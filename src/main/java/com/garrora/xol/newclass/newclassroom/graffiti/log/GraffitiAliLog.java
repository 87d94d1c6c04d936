/*
 * Builds JSON log records for graffiti sync events and sends each one both to the full-link log
 * pipeline and to the debug log. Each public interface method gathers fields from the page cache,
 * action queues or recover requests into an event_content object. It then passes that object to a
 * small static helper that picks the event name and level. The helper calls getLogContent to wrap
 * the content with the mode's seq, room ids, SDK version, app name and db key. logEventContent
 * then ships the resulting string under a first-level type for producer, consumer or base events.
 * The class holds no mutable state, and every private helper is static.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.log;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.garrora.online.graffiti.cache.GraffitiCache;
import com.garrora.online.graffiti.cache.PageGraffitiCache;
import com.garrora.online.graffiti.cache.PageRecoverMode;
import com.garrora.online.graffiti.log.IGraffitiAliLog;
import com.garrora.online.graffiti.mode.GraffitiLogMode;
import com.garrora.online.graffiti.mode.GraffitiTotalLogMode;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public class GraffitiAliLog implements IGraffitiAliLog {
    private static final String TAG = "GraffitiLog";
    /**
     * First-level log types handed to logEventContent: init, page turn, live member and the two
     * local errors use GRAFFITI_BASE, page info, statistics, heartbeat and history requests use
     * GRAFFITI_CON, and recover and resend reports use GRAFFITI_PRO.
     */
    public static final String GRAFFITI_BASE = "4"; //基础日志
    public static final String GRAFFITI_CON = "2";// 消费者
    public static final String GRAFFITI_PRO = "1";// 生产者
    /**
     * Second-level type attached to every record sent by logEventContent.
     */
    private static final String GRAFFITI_S_EVENT = "2";
    /**
     * Values written to the level field by getLogContent; only the recover report uses warn, and
     * only the send and history local-error reports use error.
     */
    private static final String LOG_INFO = "info";
    private static final String LOG_WARN = "warn";
    private static final String LOG_ERR = "error";
    //涂鸦sdk初始化
    private static final String INIT = "interface_init";
    //翻页
    private static final String TURN = "interface_page_change";
    //网络请求出错
    private static final String NET_ERR = "interface_net_error";
    //拉取历史底层出错
    private static final String GET_HISTORY_ERR = "interface_mars_history_error";
    //sdk拉取历史出错，进行上报
    private static final String GET_HISTORY_LOCAL_ERR = "interface_get_history_error";
    //向底层发送数据（或列表）出错
    private static final String SEND_ERR = "interface_mars_send_error";
    //sdk自己发送消息异常
    private static final String SEND_LOCAL_ERR = "interface_send_msg_error";
    //消费者-定时心跳
    private static final String CON_HEART = "consume_heartbeat";
    //消费者-每页信息
    private static final String CON_PAGE_INFO = "consume_page_info";
    //当前直播成员上报
    private static final String AUTH_GRAFFITI = "interface_curr_live_member";
    //消费者-当前页统计
    private static final String CON_PAGE_STATIC = "consume_page_statistic";
    //消费者-请求拉取历史
    private static final String CON_GET_HISTORY = "consume_get_history";
    //生产者-所有涂鸦信息重发统计
    private static final String PRO_RESEND_STATIC = "produce_resend_statistic";
    //生产者-修补操作
    private static final String PRO_RECOVER_STATIC = "produce_recoving";

    /**
     * Reports a recovered message for a page as a warn-level producer event whose state field is
     * the fixed string recoved; nothing is sent when pageData is null.
     */
    @Override
    public void logProduceState(long msgId, PageGraffitiCache pageData, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        //页面数据为空不打印
        if (pageData != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("page_id", pageData.getPageId());
            jsonObject.addProperty("msg_id", msgId);
            jsonObject.addProperty("state", "recoved");
            logEventContent(getProRecoverStatic(jsonObject, graffitiLogMode, androidDbKey), GRAFFITI_PRO);
        }
    }

    /**
     * Sends one consumer page-info event for each source in localPageData whose action list is
     * non-empty. The first action's page key, together with the map key, selects that source's
     * cache. Sources with null or empty lists are skipped, and a null map sends nothing.
     */
    @Override
    public void logTurnConsumePageInfo(final Map<String, List<WXWBAction>> localPageData, PageGraffitiCache pageData, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        if (localPageData != null) {
            for (Map.Entry<String, List<WXWBAction>> entry : localPageData.entrySet()) {
                List<WXWBAction> wxwbActions = entry.getValue();
                if (wxwbActions != null && wxwbActions.size() > 0) {
                    WXWBAction action = wxwbActions.get(0);
                    JsonObject jsonObject = new JsonObject();
                    // Any exception thrown while filling the object, for example from a null
                    // pageData or a null cache returned by the lookup, is caught below and
                    // recorded as err. The event is still sent with the fields added before the
                    // failure.
                    try {
                        jsonObject.addProperty("sourcers", entry.getKey());
                        jsonObject.addProperty("course", pageData.getGraffitiId());
                        jsonObject.addProperty("page", pageData.getPageId());
                        GraffitiCache graffitiCache = pageData.getPageGraffitiCache(action.getPageKey(), entry.getKey());
                        long countConsumeAble = graffitiCache.getMaxConsumerAbleId();
                        long countConsumed = graffitiCache.getMaxConsumerId();
                        long countReceived = graffitiCache.getMaxReceiveId();
                        jsonObject.addProperty("max_consumeable_id", countConsumeAble);
                        jsonObject.addProperty("max_consumed_id", countConsumed);
                        jsonObject.addProperty("max_received_id", countReceived);
                        // Adding 1 to each id keeps the divisor at 1 when the received id is 0.
                        // For example, received 9, consumable 4 and consumed 1 give a divisor of
                        // 10, rate_consumeable 0.5 and rate_consumed 0.2.
                        float floatReceived = countReceived * 1.0f + 1;
                        float rateConsumeAble = (countConsumeAble + 1) / floatReceived;
                        float rateConsumed = (countConsumed + 1) / floatReceived;
                        jsonObject.addProperty("rate_consumeable", rateConsumeAble);
                        jsonObject.addProperty("rate_consumed", rateConsumed);
                        GraffitiCache.PatchDataCount patchDataCount = graffitiCache.getPatchDataCount();
                        GraffitiCache.PatchData lastPatchData = patchDataCount.getLastPatchData();
                        // The leak fields are added only when a last patch exists. With received 9
                        // and a last patch count of 3, rate_received is (9 + 1 - 3) / 10 = 0.7.
                        if (lastPatchData != null) {
                            int unRecevied = patchDataCount.getLastPatchData().getCount();
                            float rateReceived = (countReceived + 1 - unRecevied) / floatReceived;
                            jsonObject.addProperty("rate_received", rateReceived);
                            jsonObject.addProperty("leak_count", unRecevied);//泄露条数
                            jsonObject.addProperty("leak_check_count", patchDataCount.getCount());//所有泄露补漏次数
                            JsonArray leakData = new JsonArray();
                            // The leaks array holds a single entry describing only the last patch,
                            // and resolved is always written as false.
                            JsonObject leak = new JsonObject();
                            leak.addProperty("msgId", lastPatchData.getPatchMsgId());
                            leak.addProperty("length", lastPatchData.getCount());
                            leak.addProperty("resolved", false);
                            leak.addProperty("checkCount", patchDataCount.getCount());
                            leakData.add(leak);
                            jsonObject.add("leaks", leakData);
                        }
                    } catch (Exception e) {
                        jsonObject.addProperty("err", e.getMessage());
                    }
                    // Runs even after an exception, because the catch only records err.
                    logEventContent(getConsumerContent(jsonObject, graffitiLogMode, androidDbKey), GRAFFITI_CON);
                }
            }
        }
    }

    /**
     * Reports the current page's totals as a consumer statistic event, with every count and rate
     * read from getCurrentPageGraffitiTotalCount; nothing is sent when pageData is null.
     */
    @Override
    public void logCurrentPageInfo(PageGraffitiCache pageData, GraffitiLogMode graffitiLogMode
            , String androidDbKey) {
        if (pageData != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("course_id", pageData.getGraffitiId());
            jsonObject.addProperty("page_id", pageData.getPageId());
            GraffitiTotalLogMode graffitiTotalCount = pageData.getCurrentPageGraffitiTotalCount();
            int countConsumableTotal = graffitiTotalCount.getCountConsumableTotal();
            jsonObject.addProperty("count_consumable_total", countConsumableTotal);
            int countConsumedTotal = graffitiTotalCount.getCountConsumedTotal();
            jsonObject.addProperty("count_consumed_total", countConsumedTotal);
            int countRecievedTotal = graffitiTotalCount.getCountReceivedTotal();
            jsonObject.addProperty("count_received_total", countRecievedTotal);
            int leakCount = graffitiTotalCount.getLeakTotalCount();
            jsonObject.addProperty("leak_total_count", leakCount);
            int leakCheckCount = graffitiTotalCount.getLeakTotalCheckCount();
            jsonObject.addProperty("leak_total_check_count", leakCheckCount);// 累计修复丢包次数
            // online_msg_count carries the same received total already written as
            // count_received_total.
            int onlineMsgCount = graffitiTotalCount.getCountReceivedTotal();
            jsonObject.addProperty("online_msg_count", onlineMsgCount);//在线消息总数

            float rateConsumeable = graffitiTotalCount.getRateConsumableTotal();
            jsonObject.addProperty("rate_consumable_total", rateConsumeable);
            float rateConsumed = graffitiTotalCount.getRateConsumedTotal();
            jsonObject.addProperty("rate_consumed_total", rateConsumed);
            float rateReceived = graffitiTotalCount.getRateReceivedTotal();
            jsonObject.addProperty("rate_received_total", rateReceived);

            // sourcers is left out when the page has no added users, because getUserArray returns
            // null for an empty or null list.
            JsonArray array = getUserArray(pageData.getAddUsers());
            if (array != null) {
                jsonObject.add("sourcers", array);
            }
            logEventContent(getConsumerStatic(jsonObject, graffitiLogMode, androidDbKey), GRAFFITI_CON);
        }
    }

    /**
     * Reports producer resend totals together with the ids of the messages still in the
     * send-failure queue. Nothing is sent when pageData is null, and faild_msg is left out when
     * the queue is null.
     */
    @Override
    public void logResendStatic(PageGraffitiCache pageData, GraffitiLogMode graffitiLogMode
            , String androidDbKey, Queue<WXWBAction> sendFailWXBActionQueue, int countResendTotal,
                                int countRealResendMsgTotal) {
        //页面数据为空不打印
        if (pageData != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("course_id", pageData.getGraffitiId());
            jsonObject.addProperty("page_id", pageData.getPageId());
            if (sendFailWXBActionQueue != null) {
                JsonArray failData = new JsonArray();
                try {
                    // The queue is read by index through a List cast. If the queue is not also a
                    // List, the cast throws, the stack trace is printed and faild_msg is omitted,
                    // while the two counts below are still sent.
                    List<WXWBAction> queueData = (List) sendFailWXBActionQueue;
                    for (int i = 0; i < queueData.size(); i++) {
                        WXWBAction wxwbAction = queueData.get(i);
                        failData.add(wxwbAction.getMsgId());
                    }
                    jsonObject.add("faild_msg", failData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jsonObject.addProperty("count_resend_total", countResendTotal);
            jsonObject.addProperty("count_resend_msg_total", countRealResendMsgTotal);
            logEventContent(getProRSendStatic(jsonObject, graffitiLogMode, androidDbKey), GRAFFITI_PRO);
        }
    }

    /**
     * Logs history requests made on page change as a consumer get-history event, with one req_data
     * entry holding the db key and msg id for each recover mode. A null list sends nothing, while
     * an empty list sends an empty req_data.
     */
    @Override
    public void logChangeRequestGraffiti(List<PageRecoverMode> pageRecoverModeList, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        if (pageRecoverModeList != null) {
            JsonObject jsonObject = new JsonObject();
            try {
                JsonArray reqData = new JsonArray();
                for (PageRecoverMode pageRecoverMode : pageRecoverModeList) {
                    JsonObject req = new JsonObject();
                    req.addProperty("dbKey", pageRecoverMode.getDbKey());
                    req.addProperty("msgId", pageRecoverMode.getMsgId());
                    req.addProperty("order", true);
                    reqData.add(req);
                }

                jsonObject.add("req_data", reqData);
                // The source tag separates this request from the patch request logged by
                // logPatchRequestGraffiti under the same event name.
                jsonObject.addProperty("source", "handlePageChange");
            } catch (Exception e) {
                jsonObject.addProperty("err", e.getMessage());
            }
            String logContent = getClientRequestHistory(jsonObject, graffitiLogMode, androidDbKey);
            logEventContent(logContent, GRAFFITI_CON);
        }
    }

    /**
     * 自己的发送队列出错上报
     *
     * @param code
     * @param wxwbAction
     * @param androidDbKey
     * @param graffitiLogMode
     * @param sendFailWXBActionQueue
     */
    @Override
    public void logSendLocalErr(int code, WXWBAction wxwbAction, String androidDbKey, GraffitiLogMode graffitiLogMode, Queue<WXWBAction> sendFailWXBActionQueue) {
        String logContent;
        JsonObject jsonObject = new JsonObject();
        // Fields are filled in order inside try, so a null action or queue stops the filling at
        // its first use and leaves an err field. The record is still logged at error level under
        // the base type.
        try {
            long time = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            jsonObject.addProperty("time", time);
            jsonObject.addProperty("keyMsgId", wxwbAction.getMsgId());
            jsonObject.addProperty("code", code);
            // er_q holds the queue's hashCode and er_q_s its size at the moment of the error.
            jsonObject.addProperty("er_q", sendFailWXBActionQueue.hashCode());
            jsonObject.addProperty("er_q_s", sendFailWXBActionQueue.size());
            // The db key appears here in the content and again as the top-level dbkey added by
            // getLogContent.
            jsonObject.addProperty("dbKey", androidDbKey);
        } catch (Exception e) {
            jsonObject.addProperty("err", e.getMessage());
        }
        logContent = getSendLocalErrContent(jsonObject, graffitiLogMode, androidDbKey);
        logEventContent(logContent, GRAFFITI_BASE);
    }

    /**
     * sdk拉取历史数据出错上报
     *
     * @param code
     * @param pageRecoverModeList 请求的数据
     * @param androidDbKey
     * @param graffitiLogMode
     */
    @Override
    public void logGetHistoryLocalErr(int code, List<PageRecoverMode> pageRecoverModeList, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        String logContent;
        if (pageRecoverModeList != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("code", code);

            // The message ids and db keys of all requested modes are joined with underscores in
            // list order: msg ids 5 and 8 with keys a and b give 5_8 and a_b. An empty list gives
            // two empty strings, and a null list sends nothing.
            StringBuilder keyMsgId = new StringBuilder();
            StringBuilder dbKey = new StringBuilder();
            for (int i = 0; i < pageRecoverModeList.size(); i++) {
                PageRecoverMode pageRecoverMode = pageRecoverModeList.get(i);
                keyMsgId.append(pageRecoverMode.getMsgId());
                dbKey.append(pageRecoverMode.getDbKey());
                // The separator is skipped after the last element, so neither string ends with an
                // underscore.
                if (i != pageRecoverModeList.size() - 1) {
                    keyMsgId.append("_");
                    dbKey.append("_");
                }
            }
            jsonObject.addProperty("keyMsgId", keyMsgId.toString());
            jsonObject.addProperty("dbKey", dbKey.toString());
            logContent = getHistoryLocalErrContent(jsonObject, graffitiLogMode, androidDbKey);
            logEventContent(logContent, GRAFFITI_BASE);
        }
    }

    /**
     * Logs one patch request as a consumer get-history event carrying the remote db key, the patch
     * msg id and its count. The remote db key is also passed as the top-level dbkey in place of a
     * local key, and a null patchData sends nothing.
     */
    @Override
    public void logPatchRequestGraffiti(String patchRemoteDbKey, GraffitiLogMode graffitiLogMode, GraffitiCache.PatchData patchData) {
        if (patchData != null) {
            JsonObject jsonObject = new JsonObject();
            try {
                JsonArray reqData = new JsonArray();
                JsonObject req = new JsonObject();
                req.addProperty("dbKey", patchRemoteDbKey);
                req.addProperty("msgId", patchData.getPatchMsgId());
                req.addProperty("count", patchData.getCount());
                req.addProperty("order", true);
                reqData.add(req);
                jsonObject.add("req_data", reqData);
                jsonObject.addProperty("source", "check patch");
            } catch (Exception e) {
                jsonObject.addProperty("err", e.getMessage());
            }
            String logContent = getClientRequestHistory(jsonObject, graffitiLogMode, patchRemoteDbKey);
            logEventContent(logContent, GRAFFITI_CON);
        }
    }

    /**
     * Heartbeat form of the page report: unlike logCurrentPageInfo, it reads totals from
     * getGraffitiTotalCount and adds the db key count and the per-key msg id string from
     * getMarsMsgIds.
     */
    @Override
    public void logHeartGraffitiPageInfo(PageGraffitiCache pageData, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        if (pageData != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("course_id", pageData.getGraffitiId());
            jsonObject.addProperty("page_id", pageData.getPageId());
            GraffitiTotalLogMode graffitiTotalCount = pageData.getGraffitiTotalCount();
            int countConsumableTotal = graffitiTotalCount.getCountConsumableTotal();
            jsonObject.addProperty("count_consumable_total", countConsumableTotal);
            int countConsumedTotal = graffitiTotalCount.getCountConsumedTotal();
            jsonObject.addProperty("count_consumed_total", countConsumedTotal);
            int countRecievedTotal = graffitiTotalCount.getCountReceivedTotal();
            jsonObject.addProperty("count_received_total", countRecievedTotal);
            int leakCount = graffitiTotalCount.getLeakTotalCount();
            jsonObject.addProperty("leak_total_count", leakCount);
            int leakCheckCount = graffitiTotalCount.getLeakTotalCheckCount();
            jsonObject.addProperty("leak_total_check_count", leakCheckCount);// 累计修复丢包次数
            int mapDbKeyCount = graffitiTotalCount.getCountDbKey();
            jsonObject.addProperty("data_dbkey_count", mapDbKeyCount);// 保存数据的dbkey数量
            int onlineMsgCount = graffitiTotalCount.getCountReceivedTotal();
            jsonObject.addProperty("online_msg_count", onlineMsgCount);//在线消息总数

            float rateConsumeable = graffitiTotalCount.getRateConsumableTotal();
            jsonObject.addProperty("rate_consumable_total", rateConsumeable);
            float rateConsumed = graffitiTotalCount.getRateConsumedTotal();
            jsonObject.addProperty("rate_consumed_total", rateConsumed);
            float rateReceived = graffitiTotalCount.getRateReceivedTotal();
            jsonObject.addProperty("rate_received_total", rateReceived);
            String marsMssIds = getMarsMsgIds(pageData);
            jsonObject.addProperty("msg_ids", marsMssIds);

            JsonArray array = getUserArray(pageData.getAddUsers());
            if (array != null) {
                jsonObject.add("sourcers", array);
            }
            logEventContent(getConsumerHeart(jsonObject, graffitiLogMode, androidDbKey), GRAFFITI_CON);
        }
    }

    /**
     * Page turns and SDK init are logged under the base type without any page data.
     */
    @Override
    public void logTurn(String fromIndex, String toIndex, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        logEventContent(getTurnLogContent(fromIndex, toIndex, graffitiLogMode, androidDbKey), GRAFFITI_BASE);
    }

    @Override
    public void logInit(String androidDbKey, GraffitiLogMode graffitiLogMode) {
        logEventContent(getInitLogContent(graffitiLogMode, androidDbKey), GRAFFITI_BASE);
    }

    /**
     * Reports current live members: the mode's room ids go to room_ids and the page's added users
     * go to user_list. pageData and graffitiLogMode must both be non-null here, because their
     * getters are called directly.
     */
    @Override
    public void logAddUser(PageGraffitiCache pageData, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        String classmateInfos = graffitiLogMode.getRoomIds();
        StringBuilder room_ids = new StringBuilder();
        List<String> userList = pageData.getAddUsers();
        if (userList != null) {
            // With users u1, u2 and u3, maxIndex is 2 and the result is u1,u2,u3; a null user list
            // leaves the string empty.
            int maxIndex = userList.size() - 1;
            for (int i = 0; i <= maxIndex; i++) {
                room_ids.append(userList.get(i));
                if (i != maxIndex) {
                    room_ids.append(",");
                }
            }
        }
        logEventContent(getAuthGraffitiContent(classmateInfos, room_ids.toString(), graffitiLogMode, androidDbKey), GRAFFITI_BASE);
    }

    /**
     * Sends one record to FullLinkLogManager with business type 3, the given first-level type and
     * the fixed second-level type. It then writes the same string to the debug log under TAG,
     * passing the content as a lambda.
     */
    private static void logEventContent(String logContent, String logTypeFirst) {
        FullLinkLogManager.logger().setBusinessType(3).setFirstLogType(logTypeFirst).setSecondLogType(GRAFFITI_S_EVENT)
                .setContent(logContent).log();
        LogUtil.d(TAG, () -> logContent);
    }

    /**
     * 客户端向服务器请求历史
     *
     * @param jsonObject
     * @param graffitiLogMode
     * @return
     */
    private static String getClientRequestHistory(JsonObject jsonObject, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        return getLogContent(CON_GET_HISTORY, jsonObject, LOG_INFO, graffitiLogMode, androidDbKey);
    }

    /**
     * 初始化
     *
     * @param graffitiLogMode
     * @return
     */
    private static String getInitLogContent(GraffitiLogMode graffitiLogMode, String androidDbKey) {
        // Init has no event content, so getLogContent writes no event_content field.
        return getLogContent(INIT, null, LOG_INFO, graffitiLogMode, androidDbKey);
    }

    /**
     * 自己的发送队列出错
     *
     * @param jsonObject
     * @param graffitiLogMode
     * @return
     */
    private static String getSendLocalErrContent(JsonObject jsonObject, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        String eventName = SEND_LOCAL_ERR;
        return getLogContent(eventName, jsonObject, LOG_ERR, graffitiLogMode, androidDbKey);
    }

    /**
     * 消费者心跳
     *
     * @param jsonObject
     * @param graffitiLogMode
     * @return
     */
    private static String getConsumerHeart(JsonObject jsonObject, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        return getLogContent(CON_HEART, jsonObject, LOG_INFO, graffitiLogMode, androidDbKey);
    }

    /**
     * 翻页上报
     *
     * @param fromIndex
     * @param toIndex
     * @param graffitiLogMode
     * @return
     */
    private static String getTurnLogContent(String fromIndex, String toIndex, GraffitiLogMode graffitiLogMode, String dbKey) {
        // Null indexes become empty strings, so the from and to fields are always present.
        if (fromIndex == null) {
            fromIndex = "";
        }
        if (toIndex == null) {
            toIndex = "";
        }
        String eventName = TURN;
        JsonObject jsonEvent = new JsonObject();
        jsonEvent.addProperty("from", fromIndex);
        jsonEvent.addProperty("to", toIndex);
        return getLogContent(eventName, jsonEvent, LOG_INFO, graffitiLogMode, dbKey);
    }

    /**
     * sdk拉取历史数据出错
     *
     * @param jsonObject
     * @param graffitiLogMode
     * @return
     */
    private static String getHistoryLocalErrContent(JsonObject jsonObject, GraffitiLogMode graffitiLogMode, String dbKey) {
        String eventName = GET_HISTORY_LOCAL_ERR;
        return getLogContent(eventName, jsonObject, LOG_ERR, graffitiLogMode, dbKey);
    }

    /**
     * 消费者每页信息
     *
     * @param jsonObject
     * @param graffitiLogMode
     * @return
     */
    private static String getConsumerContent(JsonObject jsonObject, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        return getLogContent(CON_PAGE_INFO, jsonObject, LOG_INFO, graffitiLogMode, androidDbKey);
    }

    /**
     * 添加用户，当前直播成员的上报
     *
     * @param classmateInfos
     * @param room_ids
     * @param graffitiLogMode
     * @return
     */
    private static String getAuthGraffitiContent(String classmateInfos, String room_ids, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        JsonObject jsonEvent = new JsonObject();
        // classmateInfos is the mode's room ids and is skipped when null. The user list string is
        // never null when called from logAddUser, because it comes from StringBuilder.toString.
        if (classmateInfos != null) {
            jsonEvent.addProperty("room_ids", classmateInfos);
        }
        if (room_ids != null) {
            jsonEvent.addProperty("user_list", room_ids);
        }
        return getLogContent(AUTH_GRAFFITI, jsonEvent, LOG_INFO, graffitiLogMode, androidDbKey);
    }

    /**
     * 打印mars操作的数据id
     *
     * @param pageMode
     * @return
     */
    private static String getMarsMsgIds(PageGraffitiCache pageMode) {
        // Builds one key:[ids] segment per cache entry with no separator between entries, so keys
        // a and b give a:[…]b:[…]. An entry with a null cache contributes only key:, and a null
        // map yields an empty string.
        StringBuilder msgIds = new StringBuilder();
        Map<String, GraffitiCache> graffitiCacheMap = pageMode.getPageGraffitiCacheMap();
        if (graffitiCacheMap != null) {
            for (Map.Entry<String, GraffitiCache> entry : graffitiCacheMap.entrySet()) {
                msgIds.append(entry.getKey());
                msgIds.append(":");
                GraffitiCache graffitiCache = entry.getValue();
                if (graffitiCache != null) {
                    msgIds.append("[");
                    msgIds.append(graffitiCache.getContainsMsgIds());
                    msgIds.append("]");
                }
            }
        }
        return msgIds.toString();
    }

    /**
     * 涂鸦恢复上报
     *
     * @param jsonObject
     * @param graffitiLogMode
     * @return
     */
    private static String getProRecoverStatic(JsonObject jsonObject, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        return getLogContent(PRO_RECOVER_STATIC, jsonObject, LOG_WARN, graffitiLogMode, androidDbKey);
    }

    /**
     * 涂鸦统计上报
     *
     * @param jsonObject
     * @param graffitiLogMode
     * @return
     */
    private static String getConsumerStatic(JsonObject jsonObject, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        return getLogContent(CON_PAGE_STATIC, jsonObject, LOG_INFO, graffitiLogMode, androidDbKey);
    }

    /**
     * 重发统计上报
     *
     * @param jsonObject
     * @param graffitiLogMode
     * @return
     */
    private static String getProRSendStatic(JsonObject jsonObject, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        return getLogContent(PRO_RESEND_STATIC, jsonObject, LOG_INFO, graffitiLogMode, androidDbKey);
    }

    /**
     * 构造日志Json
     *
     * @return
     */
    private static String getLogContent(String eventName, JsonObject eventContent, String evengState, GraffitiLogMode graffitiLogMode, String androidDbKey) {
        // Wraps the event as a flat JSON object with event_name and, when present, event_content.
        // level, seq, room_ids, sdk_version and app_name are added only when graffitiLogMode is
        // non-null, so a null mode also drops the level. dbkey is added only when non-null.
        JsonObject data = new JsonObject();
        try {
            data.addProperty("event_name", eventName);
            if (eventContent != null) {
                data.add("event_content", eventContent);
            }
            if (graffitiLogMode != null) {
                data.addProperty("level", evengState);
                data.addProperty("seq", graffitiLogMode.getSeq());
                data.addProperty("room_ids", graffitiLogMode.getRoomIds());
                data.addProperty("sdk_version", graffitiLogMode.getSdkVersion());
                data.addProperty("app_name", graffitiLogMode.getAppName());
            }
            if (androidDbKey != null) {
                data.addProperty("dbkey", androidDbKey);
            }
        } catch (JsonIOException e) {
            // If Gson throws JsonIOException while building, the text exception followed by its
            // message is returned and logged in place of JSON.
            return "exception" + e.getMessage();
        }
        return data.toString();
    }

    /**
     * Returns null rather than an empty array for a null or empty list, and callers use that null
     * to leave out the sourcers field.
     */
    private static JsonArray getUserArray(List<String> addUsers) {
        if (addUsers != null && addUsers.size() > 0) {
            JsonArray array = new JsonArray();
            for (String userId : addUsers) {
                array.add(userId);
            }
            return array;
        }
        return null;
    }
}
