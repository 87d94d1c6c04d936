/*
 * Provides an abstract top bar for half-screen handwriting, where each subclass supplies a layout
 * id and binds the protected child views in initView. Each constructor calls init, which inflates
 * that layout, binds the views, disables submit, prepares the tools view and wires listeners, in
 * that order. Pen, eraser, draft, undo and redo clicks from HandwritingToolsView are relayed to
 * the host's HalfHwTopBarCallback, and the submit button sends it the displayed answer.
 * setAnswerShow enables or disables submit, and destroy detaches the callbacks and the children.
 */
package com.garrora.xol.newclass.interact.handwriting.view.subview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import com.elbevio.basedatasupport.asm.MethodAgent

abstract class AbstractHalfHandwritingTopBarView : FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    /**
     * initView must follow inflation so the subclass can find the inflated children, and
     * initListener must follow initView so the views it wires are already assigned; submit starts
     * disabled until a non-empty answer arrives.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        initView()
        ibHandwritingSubmit?.isEnabled = false
        handwritingToolsView?.initMyView()
        initListener()
    }

    /**
     * 顶部栏布局资源id
     */
    abstract fun getLayoutId(): Int

    /**
     * These stay null until the subclass's initView assigns them; every use goes through a safe
     * call, so an unassigned view is simply skipped.
     */
    protected var handwritingToolsView: HandwritingToolsView? = null
    protected var ibHandwritingSubmit: AppCompatImageButton? = null
    protected var tvHandwritingAnswerShow: AppCompatTextView? = null
    protected var tvHandwritingAnswerHint: AppCompatTextView? = null

    private var callBack: HalfHwTopBarCallback? = null
    private var hwFunctionCallback: HandwritingToolsView.HwFunctionCallback? = null

    abstract fun initView()

    fun initListener() {
        if (hwFunctionCallback == null) {
            // The adapter is built once and reused; it reads callBack only at click time, so a
            // host callback set after construction still receives the clicks.
            hwFunctionCallback = object : HandwritingToolsView.HwFunctionCallback {
                override fun clickPen() {
                    callBack?.clickPen()
                }

                override fun clickEraser() {
                    callBack?.clickEraser()
                }

                override fun clickDraft() {
                    callBack?.clickDraft()
                }

                override fun clickBackward() {
                    callBack?.clickBackward()
                }

                override fun clickForward() {
                    callBack?.clickForward()
                }
            }
        }
        handwritingToolsView?.setHwFunctionCallback(hwFunctionCallback!!)
        ibHandwritingSubmit?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // When trackSwitch is true, the click is only reported to MethodAgent and never reaches
        // the host.
        if (MethodAgent.trackSwitch) {
            return
        }
        if (v?.id == ibHandwritingSubmit?.id) {
            callBack?.submitClick(tvHandwritingAnswerShow?.text.toString())
        }
    }

    fun commit() {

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

    /**
     * 根据答案是否为空控制提交按钮是否可用
     */
    fun setAnswerShow(answer: String, probs: Double) {
        // An answer of "" disables submit, while "7" enables it and also becomes the text that
        // getAnswer and submit clicks return.
        ibHandwritingSubmit?.isEnabled = !TextUtils.isEmpty(answer)
        tvHandwritingAnswerShow?.text = answer
    }

    /**
     * 获取显示的答案
     */
    fun getAnswer(): String {
        return tvHandwritingAnswerShow?.text.toString()
    }

    /**
     * 此view销毁
     */
    fun destroy() {
        // Clearing both callbacks stops tool and submit clicks from reaching the host; calling
        // initListener again would build a fresh adapter.
        callBack = null
        hwFunctionCallback = null
        handwritingToolsView?.destroy()
        removeAllViews()
    }

    fun setHwTopBarCallback(callback: HalfHwTopBarCallback) {
        this.callBack = callback
    }


    /**
     * The host implements this interface; the tool methods arrive through the adapter, and
     * submitClick comes from the submit button.
     */
    interface HalfHwTopBarCallback {
        //画笔
        fun clickPen()

        //橡皮
        fun clickEraser()

        //草稿
        fun clickDraft()

        fun clickBackward()

        fun clickForward()

        fun onExitInteract()

        fun onShowAddTimeView(content: String)

        fun onTimerFinish()

        /**
         * 提交手写
         */
        fun submitClick(answer: String)
    }

}
