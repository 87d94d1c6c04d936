// Stand-in for APMInsight's com.apm.insight.log.VLog (bytedance APM SDK, not served by any registry): its local
// log. Only the members the project's code calls; the line goes to logcat.
package com.apm.insight.log;

import android.util.Log;

public class VLog {
    private static int maxSizeMb;

    public static void init(android.content.Context context, int maxSizeMb) {
        VLog.maxSizeMb = maxSizeMb;
    }


    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
