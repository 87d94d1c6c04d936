/*
 * Defines the statistics logger that GraffitiAliLogHelp forwards to. Most methods receive the page
 * cache or recovery list being reported, together with the shared GraffitiLogMode and the current
 * dbKey. The helper calls each method only when an implementation was supplied.
 */
package com.garrora.online.graffiti.log;

import com.garrora.online.graffiti.cache.GraffitiCache;
import com.garrora.online.graffiti.cache.PageGraffitiCache;
import com.garrora.online.graffiti.cache.PageRecoverMode;
import com.garrora.online.graffiti.mode.GraffitiLogMode;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * AliLog
 */
public interface IGraffitiAliLog {

    void logProduceState(long dbId, PageGraffitiCache pageData, GraffitiLogMode graffitiStaticLogMode, String dbKey);

    void logTurnConsumePageInfo(final Map<String, List<WXWBAction>> localGraffitiMap, PageGraffitiCache pageData, GraffitiLogMode graffitiStaticLogMode, String dbKey);

    void logCurrentPageInfo(PageGraffitiCache pageData, GraffitiLogMode graffitiStaticLogMode, String dbKey);

    /**
     * countResendTotal counts how many times a resend was triggered. countRealResendMsgTotal is
     * the caller's last snapshot of the sent-message count.
     */
    void logResendStatic(PageGraffitiCache pageData, GraffitiLogMode graffitiStaticLogMode, String dbKey, Queue<WXWBAction> needSendGraffitiQueue, int countResendTotal, int countRealResendMsgTotal);

    void logChangeRequestGraffiti(List<PageRecoverMode> pageRecoverModeList, GraffitiLogMode graffitiStaticLogMode, String dbKey);

    void logGetHistoryLocalErr(int errCode, List<PageRecoverMode> pageRecoverModeList, GraffitiLogMode graffitiStaticLogMode, String dbKey);

    void logTurn(String fromPageId, String toPageId, GraffitiLogMode graffitiStaticLogMode, String dbKey);

    void logAddUser(PageGraffitiCache pageData, GraffitiLogMode graffitiStaticLogMode, String dbKey);

    /**
     * Takes the graffiti key and the queue of failed sends instead of a dbKey.
     */
    void logSendLocalErr(int errCode, WXWBAction wxwbAction, String graffitiKey, GraffitiLogMode graffitiStaticLogMode, Queue<WXWBAction> sendFailWXBActionQueue);

    /**
     * Here dbKey comes first, while in the other methods that take it, it comes after the log
     * mode.
     */
    void logInit(String dbKey, GraffitiLogMode graffitiStaticLogMode);

    /**
     * Takes no dbKey; the user id and the patch data describe the request.
     */
    void logPatchRequestGraffiti(String userStuId, GraffitiLogMode graffitiStaticLogMode, GraffitiCache.PatchData patchData);

    /**
     * The helper's heartbeat path calls this at most once per 40 seconds, but the helper's public
     * wrapper can also call it directly.
     */
    void logHeartGraffitiPageInfo(PageGraffitiCache pageData, GraffitiLogMode graffitiStaticLogMode, String dbKey);
}
