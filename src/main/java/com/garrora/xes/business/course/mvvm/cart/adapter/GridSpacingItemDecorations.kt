/*
 * Sets per-item spacing for a grid RecyclerView from the item's adapter position and its column,
 * which is the position modulo spanCount. Adapter position 0 takes top as its left offset and
 * position spanCount-1 takes bottom as its right offset, so these apply only in the first row.
 * Other items split spacing between their left and right sides by column.
 */
package com.garrora.xes.business.course.mvvm.cart.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局设置间距
 * @param spanCount 列数
 * @param spacing 间距
 * @param includeEdge 是否含边缘间距
 * @param top  第一列左侧间距
 * @param bottom  最后一列右侧间距
 */
class GridSpacingItemDecorations(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean, private val top: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view);  // item position

        val column = position % spanCount; // item column

        if (position == spanCount-1){   //最后一列右间距
            outRect.right = bottom
        }

        // With spanCount 3 and spacing 30, column 1 gets left 30 - 10 = 20 and right 20, first-row
        // items get top spacing, and every item gets bottom spacing.
        if (includeEdge) {
            //判断是否为第一个
            if (position == 0) {
                outRect.left = top
            } else
                outRect.left = spacing - column * spacing / spanCount;
            if (position == spanCount-1) {
                outRect.right = bottom
            } else
                outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            //判断是否为第一个
            if (position == 0) {
                // Without includeEdge, column 1 of 3 with spacing 30 gets left 10 and right 30 -
                // 20 = 10; the division is integer, so with spacing 10 the left becomes 3.
                outRect.left = top
            } else
                outRect.left = spacing * column / spanCount;
            if (position == spanCount-1) {
                outRect.right = bottom
            } else
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top offset, so no gap is added above the grid.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
