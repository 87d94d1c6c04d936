/*
 * Base frame for the full handwriting screen. A subclass builds the top bar, web view and draft
 * tools in initView, which every constructor runs before the subclass's own initialisers.
 * changeBar switches between the top bar and the draft tools by layer, and destroy releases the
 * top bar and web view before removing all children.
 */
package com.garrora.xol.newclass.interact.handwriting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.garrora.xol.newclass.interact.handwriting.HwLayerType
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHandWritingTopBarView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HandwritingDraftToolsView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HandwritingWebView

abstract class AbstractHandwritingView : FrameLayout {
    var topBarView: AbstractHandWritingTopBarView? = null
        protected set

    var handwritingWebView: HandwritingWebView? = null
        protected set

    var draftToolsView: HandwritingDraftToolsView? = null
        protected set

    constructor(context: Context) : super(context){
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
    }


    protected abstract fun initView()
    /**
     * HANDWRITING shows the top bar and hides the draft tools, DRAFT does the reverse, and any
     * other layer type leaves both as they are.
     */
    fun changeBar(layerType: HwLayerType) {
        when (layerType) {
            HwLayerType.HANDWRITING -> {
                topBarView?.visibility = View.VISIBLE
                draftToolsView?.visibility = View.GONE
            }
            HwLayerType.DRAFT -> {
                topBarView?.visibility = View.GONE
                draftToolsView?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
    /**
     * draftToolsView is neither destroyed nor nulled here; removeAllViews only detaches it.
     */
    fun destroy() {
        if (null != topBarView) {
            topBarView!!.destroy()
        }

        topBarView = null;
        if (null != handwritingWebView) {
            handwritingWebView!!.destroy()
        }
        handwritingWebView = null;

        removeAllViews();
    }
}
