/*
 * Places a SelectResultView across the whole frame and lays a small reset text button over it, at
 * the end and vertically centered. Both children are built in init. One listener is shared by
 * both: assigning mOnResultChangeListener also passes it to the result view. Tapping reset calls
 * that listener's onChange with the result view's current data, or with an empty list when there
 * is none.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.R

class CourseSelectResultShowView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyle: Int = 0
) : FrameLayout(context, attributes, defaultStyle) {

    private var resultView: SelectResultView? = null
    private var resetBtn: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        addSelectResultView()
        addResetView()
    }

    private fun addSelectResultView() {
        resultView = SelectResultView(context)
        addView(
            resultView, LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun addResetView() {
        // The reset button is added after resultView, so FrameLayout draws it on top. Inside its
        // own area it also receives touches before the result view does.
        resetBtn = TextView(context).apply {
            gravity = Gravity.CENTER
            text = context?.getString(R.string.common_ktx_btn_reset_str)
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))

            // The listener is read when the click happens, not when the button is built. So a
            // listener assigned after construction is still called.
            setOnClickListener {
                mOnResultChangeListener?.onChange(resultView?.getData() ?: mutableListOf())
            }
        }
        addView(
            resetBtn, LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        )
    }

    /**
     * The setter stores the listener and forwards it to resultView. Since resultView already
     * exists after init, any assignment made later reaches both places.
     */
    var mOnResultChangeListener: SelectResultView.OnResultChangeListener? = null
        set(value) {
            field = value
            resultView?.mOnResultChangeListener = value
        }
}
