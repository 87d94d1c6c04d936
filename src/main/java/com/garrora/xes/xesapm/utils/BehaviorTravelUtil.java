/*
 * Records activity lifecycle events in a time-keyed map capped at MAX_SIZE entries and hands out
 * copies of it. The single instance registers itself with the application when it is built, so
 * events before the first getInstance are not recorded. record and getTravelInfo share the map
 * under the instance's lock.
 */
package com.garrora.xes.xesapm.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garrora.xes.xesapm.ApmInstance;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The user's recent path through the app (activity shown, left, closed), newest first, keyed by
 * time; crash and ANR packets carry it. Recording starts with the first getInstance.
 */
public class BehaviorTravelUtil implements Application.ActivityLifecycleCallbacks {
    private static final int MAX_SIZE = 50;
    /**
     * Volatile so that the double-checked getInstance sees a fully built instance.
     */
    private static volatile BehaviorTravelUtil instance;
    /**
     * Reverse order puts the newest time first, so lastKey is always the oldest entry.
     */
    private final TreeMap<Long, Behavior> travelInfo = new TreeMap<>(Collections.reverseOrder());

    public static class Behavior {
        public final long time;
        public final String scene;
        public final String event;

        Behavior(long time, String scene, String event) {
            this.time = time;
            this.scene = scene;
            this.event = event;
        }
    }

    private BehaviorTravelUtil() {
        ApmInstance.INSTANCE.application.registerActivityLifecycleCallbacks(this);
    }

    public static BehaviorTravelUtil getInstance() {
        if (instance == null) {
            synchronized (BehaviorTravelUtil.class) {
                if (instance == null) {
                    instance = new BehaviorTravelUtil();
                }
            }
        }
        return instance;
    }

    /** A copy of the recorded path, newest first. */
    public synchronized Map<Long, Behavior> getTravelInfo() {
        TreeMap<Long, Behavior> copy = new TreeMap<>(Collections.reverseOrder());
        copy.putAll(travelInfo);
        return copy;
    }

    private synchronized void record(Activity activity, String event) {
        long time = System.currentTimeMillis();
        // Two events in the same millisecond would overwrite each other, so the key is moved
        // forward until it is free. A second event at 1000 is stored at 1001, and its Behavior
        // time is 1001 too.
        while (travelInfo.containsKey(time)) {
            time++;
        }
        travelInfo.put(time, new Behavior(time, activity.getClass().getName(), event));
        // Drops the oldest entries until at most MAX_SIZE remain. Since each call adds one entry,
        // this removes at most one.
        while (travelInfo.size() > MAX_SIZE) {
            travelInfo.remove(travelInfo.lastKey());
        }
    }

    /**
     * Only created, resumed, paused and destroyed are recorded. Started, stopped and state saving
     * are ignored.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { record(activity, "onCreate"); }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { record(activity, "onResume"); }
    @Override public void onActivityPaused(Activity activity) { record(activity, "onPause"); }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { record(activity, "onDestroy"); }
}
