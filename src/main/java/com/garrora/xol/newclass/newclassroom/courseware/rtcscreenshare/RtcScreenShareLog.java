/*
 * Sends screen-share events to OnlineLog under one fixed topic. logI puts the message under the
 * key content and logE under the key exception. Both pass through OnlineLog.logI with an empty
 * third argument.
 */
package com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare;

import com.garrora.xol.base.business.log.OnlineLog;

import java.util.HashMap;

public class RtcScreenShareLog {

    private static final String TOPIC = "RtcScreenShareLog";

    public static void logI(String event, String mesg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", mesg);
        log(event, map);
    }

    public static void logE(String event, String mesg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("exception", mesg);
        log(event, map);

    }

    private static void log(String event, HashMap<String, String> map) {
        OnlineLog.logI(TOPIC, event, "", map);
    }
}
