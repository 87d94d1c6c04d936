package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A LinearLayout whose height stays between [minRatio] and [maxRatio] of the screen's height (a ratio of 0 sets no
 * bound), e.g. a bottom dialog that is at least half and at most 80% of the screen. After changing the ratios,
 * [resetView] lays it out again.
 */
class MaxAndMinLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var minRatio: Float = 0f
    var maxRatio: Float = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screenHeight = resources.displayMetrics.heightPixels
        val minHeight = (screenHeight * minRatio).toInt()
        val maxHeight = (screenHeight * maxRatio).toInt()
        var height = measuredHeight
        if (maxRatio > 0f && height > maxHeight) {
            height = maxHeight
        }
        if (minRatio > 0f && height < minHeight) {
            height = minHeight
        }
        if (height != measuredHeight) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        }
    }

    /** Measures and lays the view out again under the current ratios. */
    fun resetView() {
        requestLayout()
        invalidate()
    }
}
