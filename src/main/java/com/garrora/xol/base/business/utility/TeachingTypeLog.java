/*
 * Formats teaching-flow log messages and hands them to OnlineLog under one fixed topic. Info text
 * goes under the map key content and error text under exception, and both go through the same
 * private log().
 */
package com.garrora.xol.base.business.utility;

import com.garrora.xol.base.business.log.OnlineLog;

import java.util.HashMap;

/**
 * 新教学法日志
 */
public class TeachingTypeLog {

    private final static String TOPIC = "TeachingTypeLog";

    /**
     * 打印信息
     *
     * @param event 事件
     * @param mesg  信息
     */
    public static void logI(String event, String mesg, Object... args) {
        try {
            // Formatting runs only when args are given, so a message containing a literal % with
            // no args passes through unchanged. A format mismatch throws and is caught below.
            if (args != null && args.length > 0) {
                mesg = String.format(mesg, args);
            }

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("content", mesg);
            log(event, hashMap);
        } catch (Exception e) {
            // On failure the original event and message are dropped, and a fixed event with an
            // empty map is logged instead.
            log("日志打印失败", new HashMap<String, String>());
        }

    }

    /**
     * 日志报错
     */
    public static void logE(String event, String mesg, Object... args) {
        try {
            if (args != null && args.length > 0) {
                mesg = String.format(mesg, args);
            }

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("exception", mesg);
            log(event, hashMap);
        } catch (Exception e) {
            log("日志打印失败", new HashMap<String, String>());
        }
    }


    /**
     * 打印日志信息
     */
    private static void log(String event, HashMap<String, String> hashMap) {
        OnlineLog.logI(TOPIC, event, "", hashMap);
    }

}
