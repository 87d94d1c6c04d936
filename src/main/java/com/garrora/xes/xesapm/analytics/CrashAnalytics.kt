/*
 * Captures Java and native crashes as CrashPackets. start saves the current default
 * uncaught-exception handler, installs its own in its place and initialises xCrash with a native
 * callback, and stop puts the saved handler back. Both paths build the message and stack text with
 * ThreadStackInfoUtil and hand a packet to processPacket.
 */
package com.garrora.xes.xesapm.analytics

import android.text.TextUtils

import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.analytics.base.AnalyticsType
import com.garrora.xes.xesapm.analytics.base.BaseAnalytics
import com.garrora.xes.xesapm.packet.CrashPacket
import com.garrora.xes.xesapm.utils.ThreadStackInfoUtil

import xcrash.ICrashCallback
import xcrash.XCrash

class CrashAnalytics : BaseAnalytics(AnalyticsType.CRASH) {
    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    override fun start() {
        // Saved before replacing, so the Java handler can pass the crash on and stop can restore
        // it.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(javaUncaughtExceptionHandler)
        XCrash.asyncInit(ApmInstance.application, nativeCrashCallback)
    }

    override fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)
        XCrash.asyncInit(ApmInstance.application, null)
    }

    /**
     * Java异常记录
     */
    private val javaUncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
        val crashMessage: String? = ThreadStackInfoUtil.getCrashMessage(e)
        // A null message becomes an empty string so the packet always has text.
        val errorMsg = crashMessage ?: ""
        val stacks: String = if (e != null) ThreadStackInfoUtil.stacksToStr(e.stackTrace) else ""

        val crashPacket = CrashPacket("java", errorMsg, stacks, "", t,
                System.currentTimeMillis(), System.currentTimeMillis())

        processPacket(crashPacket)
        // After recording, the crash goes to the previous handler so normal crash handling still
        // runs. If none was set, nothing further happens here.
        defaultExceptionHandler?.uncaughtException(t, e)
    }

    /**
     * Native 异常记录
     */
    private val nativeCrashCallback = ICrashCallback { t, elements, extra ->
        var stackTraceElements = elements

        // When xCrash gives no stack elements, the throwable's trace is used to build the message.
        if (elements == null && t != null) {
            stackTraceElements = t.stackTrace
        }

        val crashMsg = ThreadStackInfoUtil.getNativeCrashMessage(stackTraceElements)
        val errorMsg: String = if (TextUtils.isEmpty(crashMsg)) {
            "(Native Crash) unknown"
        } else "(Native Crash) " + crashMsg

        // The stack text is filled only when xCrash supplied elements, so the fallback trace
        // shapes the message but not this field.
        val crash = if (elements != null) {
            ThreadStackInfoUtil.stacksToStr(stackTraceElements)
        } else ""

        this.processPacket(CrashPacket("native", errorMsg, crash, extra, t,
                System.currentTimeMillis(), System.currentTimeMillis()))
    }

    override fun isSupportSubProcess(): Boolean {
        return true
    }
}
