/*
 * A text view that fills a white shape behind its text while isSelect is true. It draws nothing
 * extra when isSelect is false. The shape is rebuilt from the current size and radius on every
 * draw. setItemSelect is the way to toggle selection so that the view redraws.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class SelectTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, isSelect: Boolean = false, radius: Float = 20f) : AppCompatTextView(context, attrs) {

    /**
     * Assigning this directly does not call invalidate, so the change shows only on the next draw.
     */
    var isSelect: Boolean = isSelect

    var radius: Float = radius

    private val mPaint = Paint().apply {
        color = Color.parseColor("#FFFFFF")
        // 抗锯齿
        isAntiAlias = false
        style = Paint.Style.FILL
        // 图像抖动处理
        isDither = true
    }

    init {
        // 使用硬件图层
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(Color.parseColor("#10000000"))
    }

    override fun onDraw(canvas: Canvas) {
        // The shape is drawn before super.onDraw, so the text is painted over it.
        if (isSelect) {
            canvas.drawPath(getBackGroup(), mPaint)
        } else {
            // A fully transparent colour blended over the canvas leaves it visibly unchanged.
            canvas.drawARGB(0, 0, 0, 0)
        }
        super.onDraw(canvas)
    }

    /**
     * 获取需要绘制的形状 Path
     *
     * @return Path
     */
    private fun getBackGroup(): Path {
        // The shape extends past the view's bounds. For example, with width 300, height 80 and
        // radius 20, right is 200 and bottom is 180.
        val right = width.toFloat() - 100
        val bottom = height.toFloat() + 100
        val path = Path()
        path.moveTo(right, -radius)
        path.arcTo(RectF(right - radius, -radius, right, 0f), 0f, 90f)
        path.lineTo(0f, 0f)
        path.lineTo(0f, bottom)
        path.lineTo(right - radius, bottom)
        // A sweep of 0 degrees adds no curve, only a line to the oval's top point. close() then
        // joins back to the start.
        path.arcTo(RectF(right - radius, bottom, right, bottom + radius), -90f, 0f)
        path.close()
        return path
    }

    fun setItemSelect(isSelect: Boolean) {
        this.isSelect = isSelect
        invalidate()
    }
}
