/*
 * Sends teaching-related log events to OnlineLog under one fixed topic. Each event carries a
 * single-entry map whose key is "content" for logI and "exception" for logE, and both go out at
 * info level through the private log method.
 */
package com.tormetra.lele.lib_base.business.utility;

import com.tormetra.lele.lib_base.business.log.OnlineLog;

import java.util.HashMap;

/**
 * 教学型专有日志上报
 */
public class TeachingTypeLog {

    private static final String TOPIC = "TeachingTypeLog";

    public static void logI(String event,String mesg, Object... objs) {
        try {
            String format;
            // The message is treated as a format string only when arguments are given, so a lone
            // message containing % is sent unchanged.
            if (objs != null && objs.length > 0) {
                format = String.format(mesg, objs);
            } else {
                format  = mesg;
            }
            HashMap<String,String> map = new HashMap<>();
            map.put("content",format);
            log(event,map);
        } catch (Exception e) {
           // A format error, such as a specifier that does not match its argument, lands here, and
           // a fixed failure event is sent with an empty map instead of the message.
           log("日志打印失败", new HashMap<String,String>());
        }
    }

    public static void logE(String event,String exception, Object... objs) {
        try {
            String format;
            if (objs != null && objs.length > 0) {
                format = String.format(exception, objs);
            } else {
                format  = exception;
            }
            HashMap<String,String> map = new HashMap<>();
            map.put("exception",format);
            log(event,map);
        } catch (Exception e) {
            log("日志打印失败", new HashMap<String,String>());
        }
    }


    private static void log(String event, HashMap<String, String> map) {
        OnlineLog.logI(TOPIC, event, "", map);
    }

}
