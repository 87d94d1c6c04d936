/*
 * Paints a background whose top 88 percent is solid topColor and whose bottom strip fades
 * vertically from topColor to endColor. onSizeChanged builds both rectangles and the gradient from
 * the new size, and onDraw only reuses them. Changing the colors after layout therefore affects
 * the solid part but not the gradient until the size changes again.
 */
package com.garrora.xes.business.course.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class MultiDoubleColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var topColor: Int = Color.parseColor("#FFFFFF")
    var endColor: Int = Color.parseColor("#F7F9FC")
    var bottomShader: LinearGradient? = null
    val mPaint = Paint()
    var topRect: RectF? = null
    var bottomRect: RectF? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For h = 200 the split falls at 176, giving a 176-pixel solid band and a 24-pixel
        // gradient strip.
        val top = (h * 0.88).toFloat()
        topRect = RectF(0f, 0f, w.toFloat(), top)
        bottomRect = RectF(0f, top, w.toFloat(), h.toFloat())
        //渐变器
        bottomShader = LinearGradient(0f, top, 0f, h.toFloat(), topColor, endColor, Shader.TileMode.CLAMP)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = topColor
        topRect?.let {
            canvas.drawRect(it, mPaint)
        }
        // Before the first size change both rectangles are null, so nothing is drawn.
        mPaint.shader = bottomShader
        bottomRect?.let {
            canvas.drawRect(it, mPaint)
        }
    }
}
