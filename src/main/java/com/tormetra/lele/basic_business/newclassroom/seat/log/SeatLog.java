/*
 * Builds key-value log records for seat events and hands them to LeleLog.logD under the fixed seat
 * tag. Each public entry point fills a HashMap with the message, under "content" for info and
 * "exception" for error, plus the calling thread's name. The private log method then adds an
 * "eventFilter" entry built from the uid and passes the map on. The info and error bodies catch
 * any Exception and print it, so a logging failure of that kind does not reach the caller.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.log;

import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.log.LeleLog;

import java.util.HashMap;

public class SeatLog {
    private static final String TOPIC       = "SeatLog";
    private static final String TOPIC_CODE  = "【座位席】";

    /**
     * Uses an empty uid, so the filter value becomes just "SeatLog_".
     */
    public static void info(String eventName, String msg) {
        info(eventName, "", msg);

    }

    public static void info(String eventName, String uid, String msg) {

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("content", msg);
            map.put("thread", Thread.currentThread().getName());
            log(eventName, uid, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String eventName, String msg) {
        error(eventName, "", msg);
    }

    public static void error(String eventName, String uid, String msg) {
        try {

            HashMap<String, String> map = new HashMap<>();
            map.put("exception", msg);
            map.put("thread", Thread.currentThread().getName());

            log(eventName, uid, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void log(String eventName, String uid, HashMap<String, String> map) {
        // The filter joins a fixed prefix with the uid: uid "1001" gives "SeatLog_1001", and a
        // null uid gives "SeatLog_null".
        map.put("eventFilter", "SeatLog_" + uid);
        LeleLog.logD(TOPIC_CODE, eventName, map);
    }

    /**
     * Tags the message with the uid "main", so its filter is "SeatLog_main".
     */
    public static void infoMain(String eventName, String msg) {
        SeatLog.info(eventName, "main", msg);
    }


    /**
     * Logs only when OnlineInit.mEnv differs from Constant.Env.RELEASE; in the release environment
     * the call does nothing.
     */
    public static void infoForDebugENV(String eventName, String uid, String msg) {
        if (OnlineInit.mEnv != Constant.Env.RELEASE) {
            info(eventName, uid, msg);
        }
    }

    /**
     * Logs under the event name "group" with an empty uid.
     */
    public static void infoGroup(String msg) {
        info("group", msg);
    }
}
