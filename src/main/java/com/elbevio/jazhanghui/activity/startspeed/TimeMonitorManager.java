package com.elbevio.jazhanghui.activity.startspeed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Start-up timers by id (TimeMonitorConfig): a timer starts when it is first asked for, and each
 * recordingTimeTag logs the milliseconds from that start to the tag.
 */
public class TimeMonitorManager {
    private static final String TAG = "TimeMonitor";
    private static final TimeMonitorManager INSTANCE = new TimeMonitorManager();

    private final Map<Integer, TimeMonitor> monitors = new LinkedHashMap<>();

    public static TimeMonitorManager getInstance() {
        return INSTANCE;
    }

    public synchronized TimeMonitor getTimeMonitor(int id) {
        TimeMonitor monitor = monitors.get(id);
        if (monitor == null) {
            monitor = new TimeMonitor(id);
            monitors.put(id, monitor);
        }
        return monitor;
    }

    /** Starts the timer of this id again (a screen's timer, as the screen is made). */
    public synchronized void resetTimeMonitor(int id) {
        monitors.put(id, new TimeMonitor(id));
    }

    /** One timer: its start, and the time from the start to each tag. */
    public static class TimeMonitor {
        private final int id;
        private final long startTime = SystemClock.elapsedRealtime();
        private long recordTime;

        TimeMonitor(int id) {
            this.id = id;
        }

        public synchronized void recordingTimeTag(String tag) {
            long cost = SystemClock.elapsedRealtime() - startTime;
            recordTime = cost;
            Log.d(TAG, "monitor " + id + " " + tag + ": " + cost + " ms");
        }

        /** The milliseconds from the start to the last tag; 0 while no tag is recorded. */
        public synchronized long getRecordTime() {
            return recordTime;
        }
    }
}
