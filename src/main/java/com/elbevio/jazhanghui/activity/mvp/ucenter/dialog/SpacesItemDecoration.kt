package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the rows of a vertical list (in pixels): every row but the first gets [space]
 * above it, so the rows stand [space] apart and the list has no space at its ends. The coupon
 * detail dialogs space their detail rows with it.
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position > 0) space else 0, 0, 0)
    }
}
