/*
 * Converts dp to pixels and reports how many lines a TextView shows.
 */
package com.elbevio.jazhanghui.activity.utils

import android.content.Context
import android.widget.TextView

object ViewUtil {
    fun dp2px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 28.
        return (dp * density + 0.5f).toInt()
    }

    fun getTextViewLineCount(textView: TextView): Int {
        // Returns 0 before layout; a positive maxLines caps the count.
        if(textView.layout == null){
            return 0
        }
        val viewHeight = textView.getHeight()
        val paddingTop = textView.compoundPaddingTop
        val paddingBottom = textView.compoundPaddingBottom
        val lineCount = textView.layout.lineCount
        val maxLines = textView.maxLines
        return if (maxLines > 0) Math.min(lineCount, maxLines) else lineCount
    }
}
