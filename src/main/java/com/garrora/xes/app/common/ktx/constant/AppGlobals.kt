/*
 * Gives the current Application, found by reflection on ActivityThread and then cached after the
 * first success.
 */
package com.garrora.xes.app.common.ktx.constant

import android.app.Application

object AppGlobals {
    private var application: Application? = null

    @JvmStatic
    fun get(): Application? {
        // On failure the stack trace is printed and null is returned, and the lookup is retried on
        // the next call.
        if (application == null) {
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                val currentApplication = activityThread.getMethod("currentApplication")
                application = currentApplication.invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application
    }
}
