/*
 * Base layout for the half handwriting screen, with slots for the web view, watermark, top bar and
 * toast that a subclass fills in initView. Every constructor calls initView during super
 * construction, so a subclass's own property initialisers have not yet run at that point. destroy
 * tears down the web view and top bar, drops both references and detaches all children.
 */
package com.garrora.xol.newclass.interact.handwriting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHalfHandwritingTopBarView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HalfHandwritingWebView

abstract class AbstractHalfHandwritingView : ConstraintLayout {

    var halfHandwritingWebView: HalfHandwritingWebView? = null
        protected set

    protected var halfHandWritingWaterMark: ImageView? = null

    var abstractHalfHandwritingTopBarView: AbstractHalfHandwritingTopBarView? = null
        protected set

    protected var tvToast: AppCompatTextView? = null



    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        initView()
    }

    abstract fun initView()

    /**
     * Has no effect when the subclass never assigned tvToast.
     */
    fun setToastView(enable: Boolean) {
        tvToast?.visibility = if (enable) View.VISIBLE else View.GONE
    }


    /**
     * Children are destroyed before removeAllViews. The watermark and toast get no destroy call
     * and are only detached.
     */
    fun destroy() {
        if (halfHandwritingWebView != null) {
            halfHandwritingWebView?.destroy()
        }
        halfHandwritingWebView = null

        if (abstractHalfHandwritingTopBarView != null) {
            abstractHalfHandwritingTopBarView?.destroy()
        }
        abstractHalfHandwritingTopBarView = null

        removeAllViews()
    }

}
