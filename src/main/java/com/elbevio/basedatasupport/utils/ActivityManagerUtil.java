package com.elbevio.basedatasupport.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the Activity now in front, as reported by AppLifeListener.
 */
public class ActivityManagerUtil {

    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();

    private WeakReference<Activity> currentActivity;

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /** Class name of the Activity in front, "" when there is none. */
    public String getActivityName() {
        Activity activity = getCurrentActivity();
        return activity == null ? "" : activity.getClass().getName();
    }
}
