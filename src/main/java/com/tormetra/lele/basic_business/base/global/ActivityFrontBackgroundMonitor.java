/*
 * Watches the whole app moving between foreground and background and notifies registered
 * listeners. init adds an Application lifecycle callback that counts started activities: the count
 * rising to 1 fires onFront on each listener, and falling to 0 fires onBack, unless the stop comes
 * from a configuration change. Listeners sit in one list in a singleton; register skips null and
 * duplicates, unregister removes, release empties the list. Nothing is reported until init has
 * run, and each extra init call adds another callback that notifies the listeners again.
 */
package com.tormetra.lele.basic_business.base.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.elbevio.cloudlearning.bcmpt.manager.AppFrontBackHelper;

import java.util.ArrayList;
import java.util.List;

/***
 *   监控应用从前台到后台和后台到前台的切换
 *    用 register() 注册，用 unregister() 反注册
 */
public class ActivityFrontBackgroundMonitor {

    /**
     * getInstance always returns this one object, created by the holder class.
     */
    private static ActivityFrontBackgroundMonitor instance =
            SingletonHolder.instance;

    private ActivityFrontBackgroundMonitor() {
    }

    /**
     * A plain ArrayList iterated by for-each in the callbacks, so a listener that registers or
     * unregisters from inside onFront or onBack changes the list mid-loop and gets a
     * ConcurrentModificationException.
     */
    private List<AppFrontBackHelper.OnAppStatusListener> list = new ArrayList<>();

    private static class SingletonHolder {
        private static final ActivityFrontBackgroundMonitor instance =
                new ActivityFrontBackgroundMonitor();
    }

    public static ActivityFrontBackgroundMonitor getInstance() {
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Both fields belong to the callback object, so every init call gets its own counter
            // and flag.
            private int activityReferences = 0;
            private boolean isActivityChangingConfigurations = false;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (0→1, onFront); A opens B, B starts (2) and A stops (1), no
                // event; Home stops B (0, onBack). After a rotation the flag is still true, so the
                // recreated activity's start does not fire onFront.
                if (++activityReferences == 1 && !isActivityChangingConfigurations) {
                    LogUtil.d("MyApplication", "App is in foreground");
                    for (AppFrontBackHelper.OnAppStatusListener l : list) {
                        l.onFront();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The flag is stored before the decrement so the restart that follows a
                // configuration change also sees it and stays silent.
                isActivityChangingConfigurations = activity.isChangingConfigurations();
                if (--activityReferences == 0 && !isActivityChangingConfigurations) {
                    LogUtil.d("MyApplication", "App is in background");
                    for (AppFrontBackHelper.OnAppStatusListener l : list) {
                        l.onBack();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

        });

    }

    /**
     * 注册
     *
     * @param monitor 前后台状态监听
     */
    public void register(final AppFrontBackHelper.OnAppStatusListener monitor) {
        if (monitor == null) {
            return;
        }
        // contains uses equals, so registering the same listener twice keeps a single entry and it
        // is notified once per change.
        if (!list.contains(monitor)) {
            list.add(monitor);
        }
    }

    /**
     * 反注册
     *
     * @param monitor 前后台状态监听
     */
    public void unregister(final AppFrontBackHelper.OnAppStatusListener monitor) {
        if (monitor == null) {
            return;
        }
        // Removing a listener that was never registered leaves the list unchanged.
        list.remove(monitor);
    }


    /**
     * Only the listeners are dropped; the lifecycle callback stays registered with the Application
     * and keeps counting.
     */
    public void release() {
        list.clear();
    }
}
