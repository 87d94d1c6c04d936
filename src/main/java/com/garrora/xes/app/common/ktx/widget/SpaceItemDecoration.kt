package com.garrora.xes.app.common.ktx.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around the items of a list (in pixels): every item gets [left], [top], [right] and
 * [bottom]; the last item gets [lastRight] at its end instead of [right].
 * SpaceItemDecoration(space) puts the same space on every side.
 */
class SpaceItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val lastRight: Int
) : RecyclerView.ItemDecoration() {

    constructor(space: Int) : this(space, space, space, space, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position != RecyclerView.NO_POSITION && position == state.itemCount - 1
        outRect.set(left, top, if (isLast) lastRight else right, bottom)
    }
}
