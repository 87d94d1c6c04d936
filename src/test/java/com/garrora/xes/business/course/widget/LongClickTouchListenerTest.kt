package com.garrora.xes.business.course.widget

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The long press set on a view by LongClickUtils, pressed with touch events as a finger gives them. */
@RunWith(RobolectricTestRunner::class)
class LongClickTouchListenerTest {

    @Test
    fun aPressHeldPastTheDelayRunsTheLongClickOnce() {
        val view = View(RuntimeEnvironment.getApplication())
        var longClicks = 0
        LongClickUtils.setLongClick(Handler(Looper.getMainLooper()), view, 500) { longClicks++; true }

        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // the listener times the press by the wall clock, the posted task by the looper's
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 10f, 10f, 0))

        assertEquals(1, longClicks)
    }
}
