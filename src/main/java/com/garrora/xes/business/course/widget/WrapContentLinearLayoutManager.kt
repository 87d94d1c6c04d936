package com.garrora.xes.business.course.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The home list's layout manager: a LinearLayoutManager whose layout pass survives the list's data changing under it
 * (the inconsistency RecyclerView reports then is dropped; the next pass lays out the new data).
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // "Inconsistency detected": the adapter changed during this pass
        }
    }
}
