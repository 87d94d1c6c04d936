package com.garrora.xol.thread.util;

import com.garrora.xol.thread.log.TaskLogManager;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Task monitoring: how long tasks run and how full the overflow IO pool gets. Time logging is
 * switched on by AppTaskServiceMan.openMonitor; the warn limits come from the service config.
 */
public class MonitorTaskUtil {

    private static final String TAG = "MonitorTask";

    private static volatile boolean monitorOpen;
    private static volatile long monitorMinCost;
    private static volatile long mainWarnTime = Long.MAX_VALUE;
    private static volatile long backWarnTime = Long.MAX_VALUE;

    public static void openMonitor(boolean open, long minCostMs) {
        monitorOpen = open;
        monitorMinCost = minCostMs;
    }

    public static boolean isMonitorOpen() {
        return monitorOpen;
    }

    public static void setWarnTime(long mainMs, long backMs) {
        mainWarnTime = mainMs > 0 ? mainMs : Long.MAX_VALUE;
        backWarnTime = backMs > 0 ? backMs : Long.MAX_VALUE;
    }

    /** Called after a task ran: costs over the warn limit are errors, over the monitor's minimum debug lines. */
    public static void monitorTaskCost(String name, long costMs, boolean onMain) {
        long warn = onMain ? mainWarnTime : backWarnTime;
        if (costMs > warn) {
            TaskLogManager.getInstance().getTaskLog().logE(TAG, "task " + name + " took " + costMs + "ms"
                    + (onMain ? " on main thread" : "") + ", limit " + warn + "ms");
        } else if (monitorOpen && costMs >= monitorMinCost) {
            TaskLogManager.getInstance().getTaskLog().logD(TAG, "task " + name + " took " + costMs + "ms");
        }
    }

    /**
     * Called when a task overflowed into the second IO pool: logs the pool's state, and when its
     * queue is full (further tasks go to the unbounded third pool) logs that as an OS line.
     */
    public static void monitorIOTask(ThreadPoolExecutor executor, int maxCoreSize) {
        if (executor == null) {
            return;
        }
        int queued = executor.getQueue().size();
        String state = "L2 active:" + executor.getActiveCount() + " pool:" + executor.getPoolSize()
                + " queued:" + queued + "/" + maxCoreSize;
        if (queued >= maxCoreSize) {
            TaskLogManager.getInstance().getTaskLog().logOs(TAG, "io queue full, " + state);
        } else if (monitorOpen) {
            TaskLogManager.getInstance().getTaskLog().logD(TAG, state);
        }
    }
}
