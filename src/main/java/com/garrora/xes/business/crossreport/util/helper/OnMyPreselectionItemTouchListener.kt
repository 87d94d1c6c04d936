/*
 * A base RecyclerView touch listener that feeds touch events into a gesture detector and gives
 * long presses on an item to the subclass's onLongClick with that item's ViewHolder. It never
 * intercepts, so the RecyclerView and its children still handle taps and scrolls themselves. The
 * detector is built in init from the RecyclerView passed to the constructor.
 */
package com.garrora.xes.business.crossreport.util.helper

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class OnMyPreselectionItemTouchListener(recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {
    private var mGestureDetectorCompat: GestureDetectorCompat? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (mGestureDetectorCompat != null) {
            mGestureDetectorCompat!!.onTouchEvent(e)
        }
        // Returning false lets events keep going to children, and the detector still sees each
        // event on the way.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (mGestureDetectorCompat != null) {
            mGestureDetectorCompat!!.onTouchEvent(e)
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /**
     * 长按事件
     */
    abstract fun onLongClick(viewHolder: RecyclerView.ViewHolder?)

    private class ItemTouchHelperGestureListener(var recyclerView: RecyclerView?, var listener: OnMyPreselectionItemTouchListener?) : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // A long press over empty space finds no child, so nothing is reported.
            val child = recyclerView?.findChildViewUnder(e.x, e.y)
            if (child != null) {
                val vh = recyclerView?.getChildViewHolder(child)
                if (listener != null) {
                    listener!!.onLongClick(vh)
                }
            }
        }

    }

    init {
        mGestureDetectorCompat = GestureDetectorCompat(recyclerView.context, ItemTouchHelperGestureListener(recyclerView, this))
    }
}
