/*
 * Shows the toolbar used in draft-paper mode. It inflates its layout, takes the embedded
 * HandwritingToolsView and a close button from it, sets their starting enabled states, and turns
 * clicks into HwDraftToolsCallback calls. The setPen to setRedo methods only pass the state on to
 * the embedded tool view. Every constructor runs init. The order inside init matters: each later
 * step reaches the views through fields that initView fills, and if run earlier its null-safe
 * calls would do nothing.
 */
package com.garrora.xol.newclass.interact.handwriting.view.subview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.interact.R
import com.elbevio.basedatasupport.asm.MethodAgent

/**
 * 草稿工具
 */
class HandwritingDraftToolsView : FrameLayout, View.OnClickListener {
    private val TAG = "HandwritingDraftToolsView"
    private var callBack: HwDraftToolsCallback? = null
    private var handwritingToolsView: HandwritingToolsView? = null
    private var ivHandwritingDraftClose: AppCompatImageView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(
            R.layout.online_xolsc_pad_handwriting_topbar_draft_tools, this, true
        )
        initView()
        initMyView()
        initListener()
    }

    /**
     * Public, so callers can run it again to return the buttons to these draft-mode starting
     * states.
     */
    fun initMyView() {
        // 进入草稿纸模式后初始状态为：笔没有选中，橡皮可以点，草稿可以点，撤回不能点
        handwritingToolsView?.ivHandWritingPen?.isEnabled = false
        handwritingToolsView?.ivHandWritingEraser?.isEnabled = true
        handwritingToolsView?.ivHandWritingDraft?.isEnabled = true
        handwritingToolsView?.ivHandWritingBackward?.isEnabled = false
        // 草稿那了没有可重做
        handwritingToolsView?.ivHandWritingForward?.isEnabled = false
    }

    private fun initListener() {
        handwritingToolsView?.ivHandWritingPen?.setOnClickListener(this)
        handwritingToolsView?.ivHandWritingEraser?.setOnClickListener(this)
        handwritingToolsView?.ivHandWritingDraft?.setOnClickListener(this)
        handwritingToolsView?.ivHandWritingBackward?.setOnClickListener(this)
        handwritingToolsView?.ivHandWritingForward?.setOnClickListener(this)
        ivHandwritingDraftClose?.setOnClickListener(this)
    }

    /**
     * Reports the click to MethodAgent first. When MethodAgent.trackSwitch is true, the method
     * returns there and no callback runs. A null view leaves id null, which matches no branch.
     */
    override fun onClick(v: View?) {
        // 点击埋点
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        if (MethodAgent.trackSwitch) {
            return
        }
        var id: Int? = null
        if (v != null) {
            id = v.id
        }
        if (id == R.id.iv_handwriting_pen) {
            callBack?.clickPen()
        } else if (id == R.id.iv_handwriting_eraser) {
            callBack?.clickEraser()
        } else if (id == R.id.iv_handwriting_draft) {
            LogUtil.e(TAG) { "点击草稿纸" }
            callBack?.clickDraft()
        } else if (id == R.id.iv_handwriting_backward) {
            callBack?.clickBackward()
        } else if (id == R.id.iv_handwriting_forward) {
            callBack?.clickForward()
        } else if (id == R.id.iv_handwriting_draft_close) {
            callBack?.onDraftClose()
        }
    }

    /**
     * Swaps the draft button's image for the draft-clear drawable. If the layout lacks these ids,
     * the lookups give null and later steps skip those views.
     */
    fun initView() {
        handwritingToolsView = findViewById(R.id.hw_topbar_tools)
        handwritingToolsView?.let {
            it.ivHandWritingDraft?.let { draft ->
                draft.setImageResource(R.drawable.online_xolsc_handwriting_topbar_draft_clear)
            }
        }

        ivHandwritingDraftClose = findViewById(R.id.iv_handwriting_draft_close)
    }


    fun setPen(enable: Boolean) {
        handwritingToolsView?.setPen(enable)
    }

    fun setEraser(enable: Boolean) {
        handwritingToolsView?.setEraser(enable)
    }

    fun setDraft(enable: Boolean) {
        handwritingToolsView?.setDraft(enable)
    }

    fun setUndo(enable: Boolean) {
        handwritingToolsView?.setUndo(enable)
    }

    fun setRedo(enable: Boolean) {
        handwritingToolsView?.setRedo(enable)
    }

    fun setHwDraftToolsCallback(callback: HwDraftToolsCallback) {
        callBack = callback
    }

    /**
     * Drops the callback, so later clicks reach no one, and removes the inflated children. The
     * handwritingToolsView and close-button fields still point at the removed views.
     */
    fun destroy() {
        callBack = null
        removeAllViews()
    }

    /**
     * Adds only onDraftClose. The pen, eraser, draft, backward and forward methods called in
     * onClick come from HandwritingToolsView.HwFunctionCallback.
     */
    interface HwDraftToolsCallback : HandwritingToolsView.HwFunctionCallback {

        fun onDraftClose();
    }
}
