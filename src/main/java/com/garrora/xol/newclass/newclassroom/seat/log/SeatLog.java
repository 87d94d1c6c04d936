/*
 * Static logging helper for the seat module that hands every message to OnlineLog.logI under one
 * fixed topic and code. Each call wraps its text in a key-value map together with the calling
 * thread's name. The info and error families differ only in the map key, content or exception, and
 * all public methods funnel into log, which adds an eventFilter built from the topic and a flag.
 * Any Exception raised while building or sending the entry is caught and printed, so callers never
 * see it.
 */
package com.garrora.xol.newclass.newclassroom.seat.log;

import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.log.OnlineLog;

import java.util.HashMap;

/**
 * 描述  SeatStu 模块log 工具类
 */
public class SeatLog {

    private static final String TOPIC = "SeatLog";
    /**
     * Passed unchanged as the code argument of every OnlineLog.logI call.
     */
    private static final String TOPIC_CODE = "20201127";

    /**
     * Uses an empty flag, which gives the eventFilter "SeatLog_".
     */
    public static void info(String event, String content) {
        info(event, "", content);
    }

    public static void info(String event, String flag, String content) {
        try {
            HashMap<String, String> kv = new HashMap<>();
            kv.put("content", content);
            kv.put("thread", Thread.currentThread().getName());
            log(event, flag, kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String event, String exception) {
        error(event, "", exception);
    }

    public static void error(String event, String flag, String exception) {
        try {
            HashMap<String, String> kv = new HashMap<>();
            kv.put("exception", exception);
            kv.put("thread", Thread.currentThread().getName());
            log(event, flag, kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void log(String event, String flag, HashMap<String, String> kv) {
        // For example, flag "main" yields "SeatLog_main".
        kv.put("eventFilter", TOPIC + "_" + flag);
        OnlineLog.logI(TOPIC, event, TOPIC_CODE, kv);
    }

    public static void infoMain(String event, String content) {
        info(event, "main", content);
    }

    /**
     * Skips the upload only when the environment is RELEASE; every other environment logs as info.
     */
    public static void infoForDebugENV(String event, String flag, String content) {
        //只要不是Release版本全部上传
        if(OnlineInit.mEnv != Constant.Env.RELEASE){
            info(event,flag,content);
        }
    }

    /**
     * Logs under the event name "group" with an empty flag.
     */
    public static void infoGroup(String message) {
        info("group",message);
    }
}
