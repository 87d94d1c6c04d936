/*
 * A smooth scroller that always lands the target view at the start edge, top or left, instead of
 * scrolling only until the view is visible.
 */
package com.garrora.xes.business.course.mvvm.cart.scroller

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
