/*
 * Forwards speak-feature log calls to OnlineLog under the fixed tag "SpeakLog", in either a
 * key-and-info form or a varargs form.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.logic;

import com.tormetra.lele.lib_base.business.log.OnlineLog;

public class SpeakLog {
    private static final String TAG = "SpeakLog";
    public static void logI(String str, String info) {
        OnlineLog.logI(TAG, str, info);
    }

    public static void logI(Object... object) {
        OnlineLog.logI(TAG, object);
    }

}
