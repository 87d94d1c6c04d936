package com.garrora.xes.xesapm.lifecycle

import android.app.Activity

/** The app's lifecycle as AppLifecycleManager reports it: first/last activity, front/back, starts and stops. */
interface AppLifecycle {
    fun onCreate()
    fun onFront(activity: Activity)
    fun onStart(activity: Activity)
    fun onStop(activity: Activity)
    fun onBack(activity: Activity)
    fun onDestroy()
}
