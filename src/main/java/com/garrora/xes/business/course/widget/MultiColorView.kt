/*
 * Paints a vertical three-band background: a top gradient from startColor to centerColor over
 * length pixels, a middle band filled with centerColor, and a bottom gradient from centerColor to
 * endColor over length pixels. onSizeChanged builds all the rectangles and shaders, and onDraw
 * only paints them. The gradients therefore pick up new colors or a new length only on the next
 * size change.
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

import com.garrora.xes.app.common.utils.ScreenUtil

class MultiColorView : View {
    val mPaint: Paint = Paint()
    var startColor: Int = Color.parseColor("#F7F9FC")
    var centerColor: Int = Color.parseColor("#E2F4FE")
    var endColor: Int = Color.parseColor("#F7F9FC")
    /**
     * The default band height is 113dp converted to pixels.
     */
    private var length: Float = ScreenUtil.dip2px(context, 113f).toFloat()


    var topRect: RectF? = null
    var topShader: LinearGradient? = null


    var centerRect: RectF? = null

    var bottomRect: RectF? = null
    var bottomShader: LinearGradient? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(context, attributes, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * For example, with h = 400 and length = 100, the top band covers 0–100, the middle 100–300
     * and the bottom 300–400.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        setColor(startColor, centerColor, endColor)

        topRect = RectF(0f, 0f, w.toFloat(), length)
        topShader = LinearGradient(
            0f,
            0f,
            0f,
            length,
            startColor,
            centerColor,
            Shader.TileMode.CLAMP
        )

        centerRect = RectF(0f, length, w.toFloat(), h.toFloat() - length)

        bottomRect = RectF(0f, h.toFloat() - length, w.toFloat(), h.toFloat())
        bottomShader = LinearGradient(
            0f,
            h.toFloat() - length,
            0f,
            h.toFloat(),
            centerColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Painting order is the middle band, then the top, then the bottom, all with the same Paint
     * whose shader is swapped between draws.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 画中间色
        mPaint.color = centerColor
        centerRect?.let { canvas?.drawRect(it, mPaint) }

        mPaint.shader = topShader
        topRect?.let { canvas?.drawRect(it, mPaint) }

        mPaint.shader = bottomShader
        bottomRect?.let { canvas?.drawRect(it, mPaint) }
    }

    /**
     * This doesn't call invalidate, and the gradients already built keep the old colors until
     * onSizeChanged runs again.
     */
    fun setColor(start: Int, center: Int, end: Int) {
        startColor = start
        centerColor = center
        endColor = end
    }

    /**
     * length is read only in onSizeChanged, so a new value takes effect at the next size change.
     */
    fun setLength(lengt: Float) {
        length = lengt
    }
}
