/*
 * Centers a bold 16sp title in a Toolbar by setting its own Toolbar layout params when it is
 * created, so it fills the toolbar with centered text.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.utils.ScreenUtil

/**
 * 标题居中的 TextView
 */
class ToolbarTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        val params = Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        // Keeps a 50dp gap at the end of the toolbar, converted to pixels.
        params.marginEnd = ScreenUtil.dip2px(context, 50f)
        layoutParams = params
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
        textSize = 16f
        typeface = Typeface.DEFAULT_BOLD
    }

}
