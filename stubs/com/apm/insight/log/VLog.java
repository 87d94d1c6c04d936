// Stand-in for APMInsight's com.apm.insight.log.VLog (bytedance APM SDK, not served by any registry): its local
// log. Only the member the project's code calls; the line goes to logcat.
package com.apm.insight.log;

import android.util.Log;

public class VLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
