package com.garrora.xes.xesapm.lifecycle

import android.app.Activity

/**
 * An AppLifecycle for observers of foreground and background only: onFront and onBack hand the
 * page's class name to onForeground and onBackground; the other events are not of interest.
 */
abstract class SimpleAppLifecycle : AppLifecycle {
    override fun onCreate() {}
    override fun onFront(activity: Activity) = onForeground(activity.javaClass.name)
    override fun onStart(activity: Activity) {}
    override fun onStop(activity: Activity) {}
    override fun onBack(activity: Activity) = onBackground(activity.javaClass.name)
    override fun onDestroy() {}

    open fun onForeground(pageName: String) {}
    open fun onBackground(pageName: String) {}
}
