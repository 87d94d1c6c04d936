/*
 * Provides a white, full-area empty-state layout with one centred grey "no data" label at 18sp. It
 * starts GONE, so the caller must make it visible. Because it is clickable, it consumes touches
 * instead of letting them reach views underneath while shown.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.R

//空状态布局
class SelectEmptyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) :
    LinearLayoutCompat(context, attributeSet, defaultStyle) {

    init {
        initView()
    }

    private fun initView() {
        visibility = View.GONE
        setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
        // A clickable view takes the touch events, so items below this overlay cannot be tapped
        // while it is visible.
        isClickable = true
        gravity = Gravity.CENTER
        addCenterText()
    }

    //中间的文字
    private fun addCenterText() {
        val textView = TextView(context)
        // The label wraps its text, and the parent's CENTER gravity places it in the middle.
        textView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textView.text = context?.getString(R.string.common_ktx_no_select_data)
        textView.textSize = 18f
        textView.setTextColor(ContextCompat.getColor(context, R.color.COMMON_KTX_COLOR_8E8E93))
        addView(textView)
    }

}
