/*
 * Draft layer that places a tool panel over a full-size HalfHandwritingWebView. init builds and
 * attaches both children, then calls initMyView on the panel, so the panel's setup runs only after
 * it exists. destroy releases both children, then detaches them.
 */
package com.garrora.xol.newclass.interact.handwriting.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.newclass.interact.handwriting.view.subview.HalfHandwritingWebView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HandwritingDraftToolsView

/**
 * 功能描述:草稿层
 */
class HandwritingDraftView: FrameLayout {
    var draftWebView: HalfHandwritingWebView? = null
        private set

    var draftToolsView: HandwritingDraftToolsView? = null
        private set

    constructor(context: Context):super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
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
        // Runs after initView; initMyView is skipped if no panel was created.
        draftToolsView?.let {
            it.initMyView()
        }
    }

    fun initView() {
        val ctx: Context = context
        // The web view is added first and fills the frame, so the panel added later draws on top
        // of it.
        draftWebView = HalfHandwritingWebView(ctx)
        var params =
            LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        addView(draftWebView,params)

        draftToolsView = HandwritingDraftToolsView(ctx)
        // The panel wraps its content, and START gravity places it at the top-left corner because
        // FrameLayout defaults to top when no vertical gravity is set. It is then offset by the
        // two margins below.
        params = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.START
        params.topMargin = DensityUtil.dip2px(context, 16f)
        params.leftMargin = DensityUtil.dip2px(context, 24f)
        addView(draftToolsView, params)


    }


    /**
     * Children are destroyed before removeAllViews, and both references are kept, with no nulling
     * here.
     */
    fun destroy() {
        draftWebView?.apply {
            destroy()
        }

        draftToolsView?.apply {
            destroy()
        }

        removeAllViews()
    }

}
