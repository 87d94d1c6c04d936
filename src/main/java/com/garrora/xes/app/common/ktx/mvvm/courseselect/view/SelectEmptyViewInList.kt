/*
 * Provides a one-line "no data" row for use inside lists. It is a plain text view, 44dp tall and
 * full width, with 14sp grey text.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.utils.ScreenUtil

class SelectEmptyViewInList @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    AppCompatTextView(context, attributeSet) {

    init {
        initView()
    }

    private fun initView() {
        // dip2px converts 44dp to pixels for the current screen density. A parent that assigns its
        // own layout params when adding this view would replace these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dip2px(context, 44f)
        )
        text = context.getString(R.string.common_ktx_no_select_data)
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.COMMON_KTX_COLOR_8E8E93))
    }
}
