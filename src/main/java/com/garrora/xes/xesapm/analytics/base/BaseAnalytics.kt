package com.garrora.xes.xesapm.analytics.base

import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.packet.base.APMPacket

/**
 * One collector of the APM. enable(true) starts it (in a sub-process only when it supports one),
 * enable(false) stops it; the packets it builds go to ApmInstance.
 */
abstract class BaseAnalytics(val analyticsType: AnalyticsType) {
    @Volatile
    var isRunning = false
        private set

    @Synchronized
    open fun enable(enable: Boolean) {
        val run = enable && (ApmInstance.isMainProcess || isSupportSubProcess())
        if (run == isRunning) return
        isRunning = run
        if (run) start() else stop()
    }

    fun processPacket(packet: APMPacket) {
        ApmInstance.processPacket(packet)
    }

    abstract fun start()

    abstract fun stop()

    abstract fun isSupportSubProcess(): Boolean
}
