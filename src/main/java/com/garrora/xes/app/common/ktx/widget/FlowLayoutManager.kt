/*
 * Places adapter items in rows from left to right and starts a new row when the next item would
 * pass the right padding edge; the list scrolls vertically once the rows are taller than the view.
 * onLayoutChildren measures every item once and records its frame in content coordinates in
 * itemFrames. fill then attaches only the items whose frames overlap the visible window, shifted
 * up by scrollOffset. scrollVerticallyBy clamps the offset and calls fill again, so all three
 * share itemFrames, totalHeight and scrollOffset.
 */
package com.garrora.xes.app.common.ktx.widget

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView layout manager that places items left to right and goes on to a new line when one no longer fits
 * (tags, labels); the list scrolls vertically when the lines are taller than the view.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Unscrolled frames indexed by adapter position; only onLayoutChildren rebuilds them.
     */
    private val itemFrames = ArrayList<Rect>()
    private var totalHeight = 0
    private var scrollOffset = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        itemFrames.clear()
        if (itemCount == 0) {
            totalHeight = 0
            scrollOffset = 0
            return
        }
        val maxRight = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // The x > paddingLeft test puts an item wider than the row alone on its own row
            // instead of opening empty rows. Example: paddingLeft 0, maxRight 300, widths 120,
            // 120, 120: the third item starts at x 240, 240+120 > 300, so it wraps to x 0 on the
            // next row.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            itemFrames.add(Rect(x, y, x + w, y + h))
            x += w
            lineHeight = maxOf(lineHeight, h)
            // Scrapped after measuring; fill fetches the visible ones again.
            detachAndScrapView(view, recycler)
        }
        totalHeight = y + lineHeight + paddingBottom
        // Keeps the old offset valid when content shrinks: totalHeight 500 in a 800-high view
        // clamps to 0.
        scrollOffset = scrollOffset.coerceIn(0, maxOf(0, totalHeight - height))
        fill(recycler)
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        for (i in itemFrames.indices) {
            val frame = itemFrames[i]
            // Skips frames lying wholly above or below the viewport.
            if (frame.bottom - scrollOffset < 0 || frame.top - scrollOffset > height) continue
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, frame.left, frame.top - scrollOffset, frame.right, frame.bottom - scrollOffset)
        }
    }

    override fun canScrollVertically(): Boolean = totalHeight > height

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Example: offset 100, totalHeight 600, height 400, so the limit is 200; dy 50 consumes
        // 50, and dy 200 consumes only 100, which tells RecyclerView the edge was reached.
        val target = (scrollOffset + dy).coerceIn(0, maxOf(0, totalHeight - height))
        val consumed = target - scrollOffset
        scrollOffset = target
        fill(recycler)
        return consumed
    }
}
