/*
 * Drives the DotPenAgent object after init with the app. One test connects twice, with one
 * listener registered twice, and checks the status and the failure count. The other reads the
 * agent's private pen-SDK callback by reflection and calls it with a Dot. Each test removes its
 * listener at the end, because the agent is one shared object.
 */
package com.garrora.xes.app.common.utils.pen

import android.app.Application
import android.os.Looper
import com.tqltech.tqlpencomm.bean.Dot
import com.tqltech.tqlpencomm.listener.TQLPenSignal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The smart-pen agent: a connection that can't be made (Bluetooth off here) ends FAILED and is told once to each listener. */
@RunWith(RobolectricTestRunner::class)
class DotPenAgentTest {
    @Test
    fun aConnectionThatFailsEndsFailedAndIsToldToTheListenerOnce() {
        val app = RuntimeEnvironment.getApplication() as Application
        DotPenAgent.init(app)
        var failures = 0
        val listener = object : PenSignalListener {
            override fun onConnectFailed() {
                failures++
            }
        }
        DotPenAgent.addPenSignalListener(listener)
        // The listener is registered twice, yet one failure is expected, so a listener already
        // present must not be added again.
        DotPenAgent.addPenSignalListener(listener)

        DotPenAgent.connect("Pen A", "00:11:22:33:44:55")
        assertEquals(DotPenAgent.ConnectStatus.CONNECTING, DotPenAgent.connStatus)
        DotPenAgent.connect("Pen A", "00:11:22:33:44:55")   // a repeat while connecting is ignored
        // Idling runs the main-thread work posted by the attempt before the status and the count
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DotPenAgent.ConnectStatus.FAILED, DotPenAgent.connStatus)
        assertEquals(1, failures)
        assertEquals(false, DotPenAgent.isConnected())
        DotPenAgent.removePenSignalListener(listener)
    }

    @Test
    fun aDotFromThePenReachesEachListener() {
        val app = RuntimeEnvironment.getApplication() as Application
        DotPenAgent.init(app)
        val dots = mutableListOf<Dot>()
        val listener = object : PenSignalListener {
            override fun onReceiveDot(dot: Dot) {
                dots.add(dot)
            }
        }
        DotPenAgent.addPenSignalListener(listener)
        // the SDK's callback object the agent registered with the pen SDK
        val field = DotPenAgent::class.java.getDeclaredField("penSignalListener").apply { isAccessible = true }
        val signal = field.get(DotPenAgent) as TQLPenSignal
        val dot = Dot()
        // Calls the callback as the SDK would. The very same Dot instance must reach the listener.
        signal.onReceiveDot(dot)
        assertEquals(listOf(dot), dots)
        DotPenAgent.removePenSignalListener(listener)
    }
}
