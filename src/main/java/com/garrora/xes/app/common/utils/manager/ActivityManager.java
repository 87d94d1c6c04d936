/*
 * Tracks open activities through Application lifecycle callbacks registered by getInstance.
 * Created activities are held as weak references in creation order and are pruned when destroyed
 * or collected. resumed follows the latest resumed activity, and a started counter decides whether
 * the app is in the foreground. The query and finish methods work on a snapshot from alive(), so
 * none of them iterates the shared list.
 */
package com.garrora.xes.app.common.utils.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garrora.xes.app.common.utils.AppConfigManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities, oldest first, kept from the Application's lifecycle callbacks
 * (registered on first use): the top and the resumed one, whether the app is in the foreground,
 * and finishing by class.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityManager instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Null between a pause and the next resume, so getResumedActivity returns null while no
     * activity is in the resumed state.
     */
    private WeakReference<Activity> resumed;
    /**
     * Counts activities that are started but not yet stopped. When A opens B, B starts before A
     * stops, so the count goes 1, 2, 1 and never reaches zero during the switch.
     */
    private int started;

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    // If no Application is available yet, the instance is stored without
                    // callbacks, and later calls will not register them.
                    ActivityManager m = new ActivityManager();
                    Application app = AppConfigManager.getApplication();
                    if (app != null) {
                        app.registerActivityLifecycleCallbacks(m);
                    }
                    instance = m;
                }
            }
        }
        return instance;
    }

    /**
     * Copies the live activities under the lock and drops references whose activity was collected;
     * callers then iterate the copy without holding the lock.
     */
    private synchronized List<Activity> alive() {
        List<Activity> out = new ArrayList<>();
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null) {
                it.remove();
            } else {
                out.add(a);
            }
        }
        return out;
    }

    public Activity getTopActivity() {
        List<Activity> list = alive();
        // The most recently created activity that is still open, which need not be the one on
        // screen.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public Activity getResumedActivity() {
        return resumed == null ? null : resumed.get();
    }

    public boolean isForeground() {
        return started > 0;
    }

    /** True while an activity of that class name is open. */
    public boolean isContainActivity(String className) {
        for (Activity a : alive()) {
            if (a.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public void finishActivity(Class<?> cls) {
        for (Activity a : alive()) {
            if (a.getClass() == cls && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity a : alive()) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    /** Finishes every open activity except those of class keep. */
    public void finishAllActivities(Class<?> keep) {
        for (Activity a : alive()) {
            if (a.getClass() != keep && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // The floor at zero covers a stop seen without its start, such as for an activity started
        // before registration.
        if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Also removes any cleared references met along the way.
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }
}
