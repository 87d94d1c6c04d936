/*
 * ImageView that draws one stroked arc near its bottom edge, over its normal image. Attributes set
 * the color, stroke width, radius and angles once in init, and the paint is configured from them
 * at that point. onDraw rebuilds the arc's bounds on every draw from the current size, padding,
 * radius and line height.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

import com.elbevio.jazhanghui.activity.R

class HomeTabBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    //线的形状方向，false时弧线水平镜像
    var isPositive = true

    //线的颜色
    var lineColor = 0xFFFF0000.toInt()

    //圆圈的半径值
    var lineCircleRadius = 80

    //线的高度
    var lineHeight = 15

    //圆圈弧度 开始的角度
    var lineCircleStartAngle = defaultStartAngle.toFloat()

    //圆圈弧度 扫过的角度
    var lineCircleSweepAngle = defaultSweepAngle.toFloat()

    private val linePaint = Paint()

    private val lineRect = RectF()

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.HomeTabBottomView).apply {
            lineColor = getColor(R.styleable.HomeTabBottomView_lineColor, Color.GRAY)
            lineHeight = getDimensionPixelOffset(R.styleable.HomeTabBottomView_lineHeight, 15)
            lineCircleRadius =
                getDimensionPixelOffset(R.styleable.HomeTabBottomView_lineCircleRadius, 80)
            lineCircleStartAngle = getFloat(
                R.styleable.HomeTabBottomView_lineCircleStartAngle,
                defaultStartAngle.toFloat()
            )
            lineCircleSweepAngle = getFloat(
                R.styleable.HomeTabBottomView_lineCircleSweepAngle,
                defaultSweepAngle.toFloat()
            )
            isPositive = getBoolean(R.styleable.HomeTabBottomView_lineCircleIsPositive, true)

            // The TypedArray must be recycled once its values have been read.
            recycle()
        }
        initPaint()
        postInvalidate()
    }

    private fun initPaint() {
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = lineHeight.toFloat()
        linePaint.color = lineColor
        linePaint.strokeCap = Paint.Cap.ROUND//设置start到结束线的弧度
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centralX = (width / 2).toFloat()
        lineRect.set(
            centralX - lineCircleRadius + lineHeight + (paddingStart),
            (height - lineCircleRadius * 2 + lineHeight).toFloat(),
            centralX + lineCircleRadius - lineHeight - (paddingEnd),
            (height - lineHeight).toFloat()
        )

        // Angles are in degrees, clockwise from 3 o'clock. When isPositive is false, the start
        // becomes 180 − start − sweep, which mirrors the arc about the vertical axis: start 30
        // with sweep 60 (30–90) becomes 90–150, while the defaults 60/60 map to themselves.
        canvas.drawArc(
            lineRect, if (isPositive) {
                lineCircleStartAngle
            }else{
                (180-lineCircleStartAngle)-lineCircleSweepAngle
            }, lineCircleSweepAngle, false,
            linePaint
        )
    }

    companion object {
        val defaultStartAngle = 60
        val defaultSweepAngle = 60
    }
}
