/*
 * Load-more footer for a recycler list, with a 50dp height, a no-more hint and muted text color.
 * When the state becomes 2, it grows to 120dp, moves the text down 28dp and centers it
 * horizontally. Any other state restores the 50dp fully centered layout.
 */
package com.garrora.xes.business.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.LoadingMoreFooter
import com.garrora.xes.business.course.R

class AppLoadMoreFooter : LoadingMoreFooter {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setheight()
    }

    private fun setheight() {
        // Dereferences layoutParams, so they must already be non-null once the super constructor
        // returns.
        layoutParams.height = ScreenUtil.dip2px(context, 50f)
        setNoMoreHint(context.getString(R.string.common_ktx_no_more))
        mText.setTextColor(context.resources.getColor(R.color.COLOR_TEXT_UNABLE))
    }

    override fun setState(state: Int) {
        // The base state handling runs first, so the sizes set below are the last ones applied.
        super.setState(state)
        // 2：没有更多数据
        if (state == 2) {
            layoutParams.height = ScreenUtil.dip2px(context, 120f)
            (mText.layoutParams as LinearLayout.LayoutParams).topMargin =
                ScreenUtil.dip2px(context, 28f)
            gravity = Gravity.CENTER_HORIZONTAL
        } else {
            // Resets every value changed in the state-2 branch, so switching back restores the
            // default layout.
            layoutParams.height = ScreenUtil.dip2px(context, 50f)
            (mText.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            gravity = Gravity.CENTER
        }
    }
}
