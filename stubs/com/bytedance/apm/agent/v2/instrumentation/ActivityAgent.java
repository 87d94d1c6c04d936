// Stand-in for bytedance APM's com.bytedance.apm.agent.v2.instrumentation.ActivityAgent (APM SDK, not served by any
// registry): the lifecycle tracing calls its bytecode instrumentation puts into activities. It times each traced
// method from its start call to its end call and logs the duration.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ActivityAgent {
    private static final String TAG = "ApmActivityAgent";
    private static final Map<String, Long> STARTS = new HashMap<>();

    public static void onTrace(String activityName, String methodName, boolean isStart) {
        String key = activityName + "#" + methodName;
        synchronized (STARTS) {
            if (isStart) {
                STARTS.put(key, SystemClock.uptimeMillis());
                return;
            }
            Long start = STARTS.remove(key);
            if (start != null) {
                Log.d(TAG, key + " " + (SystemClock.uptimeMillis() - start) + " ms");
            }
        }
    }
}
