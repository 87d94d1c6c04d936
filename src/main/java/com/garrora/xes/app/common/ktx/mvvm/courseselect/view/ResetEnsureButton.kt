/*
 * A reset and confirm button bar whose buttons forward clicks to onButtonClickListener.
 * setEnsureNum writes a count into the confirm label. At zero it stops forwarding confirm clicks
 * and switches the button's background.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.garrora.xes.app.common.ktx.R

/**
 * 重置和确定按钮
 */
class ResetEnsureButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var onButtonClickListener: OnButtonClickListener? = null
    /**
     * Starts true, so confirm clicks reach the listener until setEnsureNum(0) is called.
     */
    private var isCanEnsureClick = true

    interface OnButtonClickListener {
        fun onEnsureClick()
        fun onResetClick()
    }

    private fun initView() {
        inflate(context, R.layout.common_ktx_item_reset_ensure_botton_layout, this)
        findViewById<TextView>(R.id.reset).setOnClickListener {
            onButtonClickListener?.onResetClick()
        }
        findViewById<TextView>(R.id.ensure).setOnClickListener {
            if (isCanEnsureClick) onButtonClickListener?.onEnsureClick()
        }
    }

    /**
     * With num 3, the label is the format string filled with 3 and the button uses the ff4b4b
     * drawable. With num 0, confirm clicks are dropped and the f5f6f7 drawable is used.
     */
    fun setEnsureNum(num: Int) {
        findViewById<TextView>(R.id.ensure)?.also {
            it.text = String.format(context.resources.getString(R.string.common_ktx_btn_ok_str), num)
        }
        isCanEnsureClick = num != 0
        findViewById<TextView>(R.id.ensure)?.background = ContextCompat.getDrawable(
            context,
            if (isCanEnsureClick) R.drawable.common_ktx_shape_rect_8_color_ff4b4b else R.drawable.common_ktx_shape_rect_radius_8_color_f5f6f7
        )
    }

    fun setEnsureText(ensureText: String) {
        findViewById<TextView>(R.id.ensure).text = ensureText
    }

    fun setResetText(resetText: String) {
        findViewById<TextView>(R.id.reset).text = resetText
    }

    /**
     * Declared after the properties, so the fields are already initialized when the views are
     * inflated and wired.
     */
    init {
        initView()
    }
}
