/*
 * Builds a handwriting toolbar by inflating a layout into this FrameLayout, binding its five image
 * buttons and routing their clicks to a single registered callback. Every constructor runs init,
 * which inflates the layout, fills the button fields and then attaches this view as their click
 * listener. The host sets each button's enabled state, and the draft button's background, through
 * the setters. It detaches with destroy.
 */
package com.garrora.xol.newclass.interact.handwriting.view.subview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.interact.R
import com.elbevio.basedatasupport.asm.MethodAgent

/**
 * 功能描述：工具栏，橡皮、笔、草稿、前进、后退
 */
@SuppressLint("CustomViewStyleable")
class HandwritingToolsView : FrameLayout, View.OnClickListener {
    private val TAG = "HandwritingToolsView"
    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet) :super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        init()
    }

    /**
     * The order matters. The layout is inflated with attachToRoot true, so the children exist
     * before initView looks them up, and the fields are filled before initListener uses them.
     */
    private fun init(){
        LayoutInflater.from(getContext())
            .inflate(
                R.layout.online_xolsc_pad_handwriting_view_question_tools,
                this as ViewGroup,
                true
            )
        initView()
        initListener()
    }

    var ivHandWritingPen: AppCompatImageView? = null
    var ivHandWritingEraser: AppCompatImageView? = null
    var ivHandWritingForward: AppCompatImageView? = null
    var ivHandWritingBackward: AppCompatImageView? = null
    var ivHandWritingDraft: AppCompatImageView? = null
    private var callBack: HwFunctionCallback? = null

    /**
     * A button whose id is missing from the layout leaves its field null, so it gets no listener.
     */
    private fun initListener() {
        ivHandWritingPen?.setOnClickListener(this)
        ivHandWritingEraser?.setOnClickListener(this)
        ivHandWritingDraft?.setOnClickListener(this)
        ivHandWritingBackward?.setOnClickListener(this)
        ivHandWritingForward?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // click tracking switch short-circuits the handling
        if (MethodAgent.trackSwitch) {
            return
        }
        // If v is null, or its id matches none of the branches, no callback runs.
        val id = v?.id
        when(id){
            R.id.iv_handwriting_pen -> {
                callBack?.clickPen()
            }
            R.id.iv_handwriting_eraser -> {
                callBack?.clickEraser()
            }
            R.id.iv_handwriting_draft -> {
                LogUtil.d(TAG){"draft click..."}
                callBack?.clickDraft()
            }
            R.id.iv_handwriting_backward -> {
                callBack?.clickBackward()
            }
            R.id.iv_handwriting_forward -> {
                callBack?.clickForward()
            }
        }
    }

    /**
     * Sets the starting state: pen, undo and redo are disabled, while eraser and draft are
     * enabled.
     */
    fun initMyView(){
        ivHandWritingPen?.isEnabled = false
        ivHandWritingEraser?.isEnabled = true
        ivHandWritingDraft?.isEnabled = true
        ivHandWritingForward?.isEnabled = false
        ivHandWritingBackward?.isEnabled = false
    }

    fun setPen(enable: Boolean){
        ivHandWritingPen?.isEnabled = enable
    }

    fun setEraser(enable: Boolean){
        ivHandWritingEraser?.isEnabled = enable
    }

    /**
     * Only swaps the background drawable and never touches isEnabled, so the draft button stays
     * clickable either way. True picks the disable_bg shape and false picks the enable_bg shape.
     */
    fun setDraft(enable: Boolean){
        if (enable) {
            ivHandWritingDraft?.setBackgroundResource(R.drawable.online_xolsc_shape_handwriting_topbar_tools_disable_bg)
        } else {
            ivHandWritingDraft?.setBackgroundResource(R.drawable.online_xolsc_shape_handwriting_topbar_tools_enable_bg)
        }
    }

    /**
     * Undo drives the backward button and redo the forward button, matching the clickBackward and
     * clickForward callbacks.
     */
    fun setUndo(enable: Boolean){
        ivHandWritingBackward?.isEnabled = enable
    }

    fun setRedo(enable: Boolean){
        ivHandWritingForward?.isEnabled = enable
    }

    fun initView() {
        ivHandWritingPen = findViewById(R.id.iv_handwriting_pen)
        ivHandWritingEraser = findViewById(R.id.iv_handwriting_eraser)
        ivHandWritingDraft = findViewById(R.id.iv_handwriting_draft)
        ivHandWritingBackward = findViewById(R.id.iv_handwriting_backward)
        ivHandWritingForward = findViewById(R.id.iv_handwriting_forward)
    }

    /**
     * After this, clicks reach no callback. The button fields still point at the removed children.
     */
    fun destroy(){
        callBack = null
        removeAllViews()
    }

    /**
     * Passing null is allowed, and clicks are then ignored.
     */
    fun setHwFunctionCallback(callback: HwFunctionCallback?){
        callBack = callback
    }

    interface HwFunctionCallback{
        fun clickPen()
        fun clickEraser()
        fun clickForward()
        fun clickBackward()
        fun clickDraft()
    }
}
