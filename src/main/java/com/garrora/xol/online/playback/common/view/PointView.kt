/*
 * A FrameLayout base for showing a score. Each constructor inflates the subclass layout into this
 * frame and then calls initView, which must assign txt. setPoint then writes the score as decimal
 * text.
 */
package com.garrora.xol.online.playback.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread

/**
 * 基础积分父类，不同模式下的积分需要不同的UI处理
 */
abstract class PointView : FrameLayout {
    /**
     * lateinit: calling setPoint before initView assigns it throws.
     */
    protected lateinit var txt: TextView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    private fun init() {
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true)
        initView()
    }

    abstract fun initView()

    /**
     * 设置分数
     */
    @UiThread
    fun setPoint(point: Int) {
        // For example, 120 shows as "120" and -5 as "-5".
        txt.text = point.toString()
    }

}
