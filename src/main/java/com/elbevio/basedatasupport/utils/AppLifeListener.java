/*
 * Only three callbacks act. Created and resumed record the Activity as current, and destroyed
 * clears it only if it is still the current one. Every other callback is empty.
 */
package com.elbevio.basedatasupport.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches every Activity of the app (registered by BaseSupport.init) and hands the one in front
 * to ActivityManagerUtil.
 */
public class AppLifeListener implements Application.ActivityLifecycleCallbacks {

    private static final AppLifeListener INSTANCE = new AppLifeListener();

    public static AppLifeListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Recording on create as well means an Activity counts as current even before it is
        // resumed.
        ActivityManagerUtil.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityManagerUtil.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps a newer Activity in place. For example, if A opens B and B
        // resumes before A is destroyed, A's destroy must not clear B.
        if (ActivityManagerUtil.getInstance().getCurrentActivity() == activity) {
            ActivityManagerUtil.getInstance().setCurrentActivity(null);
        }
    }
}
