/*
 * Collects context for graffiti statistics and forwards each event to an optional IGraffitiAliLog,
 * adding the shared GraffitiLogMode and, in most calls, the current dbKey. init writes the room
 * id, a sequence value and the app name into the log mode, so it should run before any events are
 * logged. setDbKey supplies the key that later events carry. The resend counters build up between
 * calls and are reported by logResendStatic. logHeartEvent limits page heartbeat logs to one per
 * 40 seconds, and when no logger was supplied every log method does nothing.
 */
package com.garrora.online.graffiti.log;

import com.garrora.online.channel.model.GraffitiHistoryBinaryEntity;
import com.garrora.online.graffiti.cache.GraffitiCache;
import com.garrora.online.graffiti.cache.PageGraffitiCache;
import com.garrora.online.graffiti.cache.PageRecoverMode;
import com.garrora.online.graffiti.mode.GraffitiLogMode;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public class GraffitiAliLogHelp {
    /**
     * Package-visible and passed to most logger calls. Its fields are filled in by init.
     */
    GraffitiLogMode graffitiLogMode = new GraffitiLogMode();
    private final IGraffitiAliLog aliGraffitiLog;
    private String dbKey = "";
    /**
     * 40 000 milliseconds must pass between heartbeat logs.
     */
    private static final long HEART_DURATION = 40 * 1000;
    /**
     * Zero means no heartbeat has been seen yet.
     */
    private long lastHeartTime = 0;
    private int countResendTotal = 0;
    private int countResendMsgTotal = 0;
    private int countRealResendMsgTotal = 0;

    public GraffitiAliLogHelp(IGraffitiAliLog aliGraffitiLog) {
        this.aliGraffitiLog = aliGraffitiLog;
    }

    public void init(String roomId) {
        graffitiLogMode.setRoomIds(roomId);
        // Uses this helper's identity-based hashCode, since the class does not override it, so
        // different helpers usually log different sequence values.
        graffitiLogMode.setSeq(hashCode());
        graffitiLogMode.setAppName("示例应用");
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    /**
     * 统计发送的消息总数
     */
    public void countResendMsgTotal() {
        countResendMsgTotal++;
    }

    /**
     * 统计实际发送的消息总数
     */
    public void countRealResendMsgTotal() {
        // Takes a snapshot of the running message count instead of incrementing. The reported real
        // total is therefore the value of countResendMsgTotal at the last call of this method.
        countRealResendMsgTotal = countResendMsgTotal;
    }

    /**
     * 统计 触发重发 总次数
     */
    public void countResendTotal() {
        countResendTotal++;
    }

    public void logHeartEvent(PageGraffitiCache pageData) {
        // The first call only starts the clock and does not log.
        if (lastHeartTime == 0) {
            lastHeartTime = System.currentTimeMillis();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // The comparison is strict. For example, with the clock started at 0 s, a call at 30 s or
        // exactly at 40 s does nothing. A call at 41 s logs and moves lastHeartTime to 41 s, so
        // the next log needs a call after 81 s.
        if (currentTime - lastHeartTime > HEART_DURATION) {
            lastHeartTime = currentTime;
            logHeartGraffitiPageInfo(pageData);
        }
    }


    public void logProduceState(long dbId, PageGraffitiCache pageData) {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logProduceState(dbId, pageData, graffitiLogMode, dbKey);
        }
    }

    public void logTurnConsumePageInfo(final Map<String, List<WXWBAction>> localGraffitiMap, PageGraffitiCache pageData) {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logTurnConsumePageInfo(localGraffitiMap, pageData, graffitiLogMode, dbKey);
        }
    }

    public void logCurrentPageInfo(PageGraffitiCache pageData) {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logCurrentPageInfo(pageData, graffitiLogMode, dbKey);
        }
    }

    public void logResendStatic(PageGraffitiCache pageData, Queue<WXWBAction> needSendGraffitiQueue) {
        if (aliGraffitiLog != null) {
            // Passes both counters as they stand. Nothing in this class resets them, so the totals
            // grow for the life of the helper.
            aliGraffitiLog.logResendStatic(pageData, graffitiLogMode, dbKey, needSendGraffitiQueue, countResendTotal, countRealResendMsgTotal);
        }
    }

    public void logChangeRequestGraffiti(List<PageRecoverMode> pageRecoverModeList) {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logChangeRequestGraffiti(pageRecoverModeList, graffitiLogMode, dbKey);
        }
    }

    public void logGetHistoryLocalErr(int errCode, List<PageRecoverMode> pageRecoverModeList) {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logGetHistoryLocalErr(errCode, pageRecoverModeList, graffitiLogMode, dbKey);
        }
    }

    public void logTurn(String from, String to) {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logTurn(from, to, graffitiLogMode, dbKey);
        }
    }

    public void logAddUser(PageGraffitiCache pageData) {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logAddUser(pageData, graffitiLogMode, dbKey);
        }
    }

    public void logSendLocalErr(int errCode, WXWBAction wxwbAction, String graffitiKey, Queue<WXWBAction> sendFailWXBActionQueue) {
        if (aliGraffitiLog != null) {
            // Unlike most calls, this one passes no dbKey; the graffitiKey argument is sent
            // instead.
            aliGraffitiLog.logSendLocalErr(errCode, wxwbAction, graffitiKey, graffitiLogMode, sendFailWXBActionQueue);
        }
    }

    public void logInit() {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logInit(dbKey, graffitiLogMode);
        }
    }

    public void logPatchRequestGraffiti(String userStuId, GraffitiCache.PatchData patchData) {
        if (aliGraffitiLog != null) {
            // This call also omits dbKey; the user id and the patch data are passed instead.
            aliGraffitiLog.logPatchRequestGraffiti(userStuId, graffitiLogMode, patchData);
        }
    }

    public void logHeartGraffitiPageInfo(PageGraffitiCache pageData) {
        if (aliGraffitiLog != null) {
            aliGraffitiLog.logHeartGraffitiPageInfo(pageData, graffitiLogMode, dbKey);
        }
    }

    public void dealGraffitiRemoteHistoryErr(GraffitiHistoryBinaryEntity graffitiHistoryBinaryEntity) {

    }

    public void dealMarsNetChange(int netChange) {

    }
}
