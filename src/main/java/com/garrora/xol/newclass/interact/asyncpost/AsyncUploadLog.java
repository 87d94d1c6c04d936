/*
 * Wraps OnlineLog.logI so each call sends its content as a one-entry map keyed "content" under a
 * fixed topic and code.
 */
package com.garrora.xol.newclass.interact.asyncpost;

import com.garrora.xol.base.business.log.OnlineLog;

import java.util.HashMap;

public class AsyncUploadLog {

    private static final String TOPIC = "AsyncUploadLog";
    private static final String TOPIC_CODE = "20200225";

    public static void logI(String action, String content) {
        // A new map is built per call, so calls share no state.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        log(action, params);
    }

    private static void log(String action, HashMap<String, String> map) {
        OnlineLog.logI(TOPIC, action, TOPIC_CODE, map);
    }
}
