/*
 * Makes the view's touch listener a LongClickTouchListener. Any earlier touch listener is
 * replaced, and the long press is timed through the given handler.
 */
package com.garrora.xes.business.course.widget

import android.os.Handler
import android.view.View

class LongClickUtils {

    companion object{
        fun setLongClick(handler: Handler, longClickView: View,delayMillis:Long, longClickListener: View.OnLongClickListener?){
            longClickView.setOnTouchListener(LongClickTouchListener(handler,delayMillis,longClickListener,longClickView))
        }
    }
}
