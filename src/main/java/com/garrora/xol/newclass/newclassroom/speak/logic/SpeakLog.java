/*
 * Forwards speak-feature log lines to OnlineLog under one shared tag, passing the caller's id or
 * arguments as they are.
 */
package com.garrora.xol.newclass.newclassroom.speak.logic;

import com.garrora.xol.base.business.log.OnlineLog;

public class SpeakLog {
    private static final String TAG = "SpeakLog";

    public static void logI(String subId , String content) {
        OnlineLog.logI(TAG, subId, content);
    }

    public static void logI(Object... objects) {
        OnlineLog.logI(TAG, objects);
    }
}
