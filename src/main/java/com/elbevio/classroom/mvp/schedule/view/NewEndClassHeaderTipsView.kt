/*
 * Shows a tip line in which text between "#(" and ")#" is drawn bold in a highlight colour, with
 * the markers removed. Creating the view inflates its layout, sets its padding and finds the text
 * view. setTipsValue hands non-empty input to analysisValue2Span. That method splits the input on
 * the markers, rebuilds the plain string and records the highlighted ranges. It then turns each
 * range into a colour span and a bold span.
 */
package com.elbevio.classroom.mvp.schedule.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.classroom.R

class NewEndClassHeaderTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block, so its null initializer runs first and the lookup in init is
     * not overwritten.
     */
    private var tvText: TextView? = null
    fun setTipsValue(tips: String?) {
        // Empty or null tips return early, so the previous text stays shown.
        if (TextUtils.isEmpty(tips)) {
            return
        }
        tvText?.text = analysisValue2Span(tips)
    }

    /**
     * Text wrapped in "#(" and ")#" is shown highlighted and bold; the markers are removed.
     */
    private fun analysisValue2Span(content: String?): SpannableStringBuilder {
        if (content.isNullOrEmpty()) {
            return SpannableStringBuilder()
        }
        // Without a start marker the text is used as is, and a stray ")#" stays visible.
        if (!content.contains(ANALYSIS_START)) {
            return SpannableStringBuilder(content)
        }
        // Example: "a#(b)#c" splits into "a" and "b)#c". "a" is appended, then "b" is recorded at
        // range 1..2 and "c" follows, giving "abc".
        val splitList: List<String> = content.split(ANALYSIS_START)
        val strSb = StringBuilder()
        val highlightSections: ArrayList<HighlightSection> = ArrayList()
        for ((partIndex, s) in splitList.withIndex()) {
            if (partIndex == 0) {
                strSb.append(s)
                continue
            }
            var index = 0
            for (str in s.split(ANALYSIS_END)) {
                // Only the piece before the first ")#" is highlighted, and a start marker with no
                // end marker highlights the whole rest.
                if (index == 0) {
                    highlightSections.add(
                        HighlightSection(
                            strSb.length,
                            strSb.length + str.length
                        )
                    )
                }
                strSb.append(str)
                index++
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(strSb.toString())
        val highlightColor = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                com.elbevio.classroom.R.color.CLASSROOM_COLOR_F09000
            )
        )
        val boldStyleSpan = StyleSpan(Typeface.BOLD)
        // A new span object is made for each range because a span already set on the text would
        // only be moved, not added again.
        for (highlightSection in highlightSections) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(highlightColor.foregroundColor),
                highlightSection.startIndex,
                highlightSection.endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                StyleSpan(boldStyleSpan.style),
                highlightSection.startIndex,
                highlightSection.endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    companion object {
        private const val ANALYSIS_START = "#("
        private const val ANALYSIS_END = ")#"
    }

    init {
        LayoutInflater.from(context)
            .inflate(com.elbevio.classroom.R.layout.classroom_header_end_class, this, true)
        // Padding is 20dp on the left, top and right and 12dp at the bottom.
        val dp = ScreenUtil.dip2px(context, 20f)
        setPadding(dp, dp, dp, ScreenUtil.dip2px(context, 12f))
        tvText = findViewById(com.elbevio.classroom.R.id.tv_text)
    }

    class HighlightSection(var startIndex: Int, var endIndex: Int)
}
