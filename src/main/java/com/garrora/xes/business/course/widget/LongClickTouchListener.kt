package com.garrora.xes.business.course.widget

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class LongClickTouchListener(
    private val handler: Handler,val delayMillis:Long, private val longClickListener: View.OnLongClickListener?, private val longClickView: View
) : View.OnTouchListener {
    private var mLastMotionX: Int = 0
    private var mLastMotionY: Int = 0
    private var touchTimes = 0L
    private val TOUCH_MAX = 50
    // True from the down event until the posted task has run or a move has cancelled the press.
    private var longPressPending = false
    private val longPressTask: Runnable = Runnable {
        longPressPending = false
        longClickListener?.onLongClick(longClickView)
    }
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(longPressTask)
            MotionEvent.ACTION_DOWN -> {
                mLastMotionX = x
                mLastMotionY = y
                touchTimes = System.currentTimeMillis()
                longPressPending = true
                handler.postDelayed(longPressTask, delayMillis)
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressTask)
                // A press held past delayMillis consumes the up event; it fires the listener here
                // only if the posted task has not run yet and no move cancelled the press.
                if (System.currentTimeMillis() - touchTimes > delayMillis) {
                    if (longPressPending) longClickListener?.onLongClick(longClickView)
                    return true
                }
            }
            // Moving over TOUCH_MAX (50 px) on either axis from the down point cancels the pending
            // long press.
            MotionEvent.ACTION_MOVE -> if (Math.abs(mLastMotionX - x) > TOUCH_MAX || Math.abs(mLastMotionY - y) > TOUCH_MAX) {
                handler.removeCallbacks(longPressTask)
                longPressPending = false
            }
        }
        // Returning false passes the event on to the view's own onTouchEvent.
        return false
    }
}
