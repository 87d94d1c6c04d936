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
    private val longPressTask: Runnable = Runnable {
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
                handler.postDelayed(longPressTask, delayMillis)
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressTask)
                // The posted task may already have fired; a press held past delayMillis also fires
                // the listener here, and the up event is consumed.
                if (System.currentTimeMillis() - touchTimes > delayMillis) {
                    longClickListener?.onLongClick(longClickView)
                    return true
                }
            }
            // Moving over TOUCH_MAX (50 px) on either axis from the down point cancels the pending
            // long press.
            MotionEvent.ACTION_MOVE -> if (Math.abs(mLastMotionX - x) > TOUCH_MAX || Math.abs(mLastMotionY - y) > TOUCH_MAX) {
                handler.removeCallbacks(longPressTask)
            }
        }
        // Returning false passes the event on to the view's own onTouchEvent.
        return false
    }
}
