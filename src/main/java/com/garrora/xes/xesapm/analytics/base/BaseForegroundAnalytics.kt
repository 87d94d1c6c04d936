package com.garrora.xes.xesapm.analytics.base

import com.garrora.xes.xesapm.lifecycle.AppLifecycleManager
import com.garrora.xes.xesapm.lifecycle.SimpleAppLifecycle

/**
 * A collector that runs only while the app is in the foreground: once enabled it stops when the
 * app goes to the background and starts again when it comes back.
 */
abstract class BaseForegroundAnalytics(analyticsType: AnalyticsType) : BaseAnalytics(analyticsType) {
    @Volatile
    private var wanted = false

    private val lifecycle = object : SimpleAppLifecycle() {
        override fun onForeground(pageName: String) {
            if (wanted) super@BaseForegroundAnalytics.enable(true)
        }

        override fun onBackground(pageName: String) {
            super@BaseForegroundAnalytics.enable(false)
        }
    }

    @Synchronized
    override fun enable(enable: Boolean) {
        wanted = enable
        if (enable) AppLifecycleManager.registerAppLifecycle(lifecycle) else AppLifecycleManager.unregisterAppLifecycle(lifecycle)
        super.enable(enable && !AppLifecycleManager.isBackground())
    }
}
