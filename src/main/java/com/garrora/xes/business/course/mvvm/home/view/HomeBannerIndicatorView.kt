/*
 * Draws a row of small rounded bars as a banner page indicator, with the wrapped width sized for
 * at most three bars and the row sliding sideways as pages advance. initIndicatorCount sets the
 * count that measurement depends on, and the host forwards scroll callbacks to onPageScrolled,
 * which stores the page and fraction and redraws. onDraw shifts the canvas by getTranslateOffset,
 * paints every bar unselected, then draws the selected bar shrinking at the current position and
 * growing at the next.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.RelativeLayout

import com.elbevio.basedatasupport.asm.MethodAgent

class HomeBannerIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private val interpolator: Interpolator = DecelerateInterpolator()
    private var pagerCount = 0
    private var unColor = Color.parseColor("#66FFFFFF")
    private var selectedColor = Color.parseColor("#E0FFFFFF")
    /**
     * Page index and scroll fraction (0 to 1 toward the next page) last given to onPageScrolled;
     * onDraw and getTranslateOffset read both.
     */
    private var selectedPage = 0
    private var offset = 0f
    private val maxShowCount = 3


    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private val itemHeight = dip2px(2F).toFloat()//指示高度
    private val spacingSize = dip2px(6F).toFloat()//间隔大小
    private val selectedWidth = dip2px(8F).toFloat()//选中指示点宽度
    private val unSelectedWidth = dip2px(4F).toFloat()//未选中指示点宽度
    /**
     * dip2px truncates, so at density 3 this is 0.6 cut to 0 and the corners draw square.
     */
    private val radiusSize = dip2px(0.2F).toFloat()//圆角大小
    private var viewWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidth = measureWidth(widthMeasureSpec)
        val measureHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(measureWidth, measureHeight)
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var result = 0
        when (specMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                // Room for up to three bars plus 2 * ratioRadius so a selected bar at either end
                // fits; at density 1 with five pages this is 8 + 4 + 10 * 2 = 32 px.
                result = (selectedWidth + (selectedWidth - unSelectedWidth) + (unSelectedWidth + spacingSize) * (pagerCount.coerceAtMost(
                    maxShowCount
                ) - 1)).toInt()
            }
            MeasureSpec.EXACTLY -> {
                result = MeasureSpec.getSize(measureSpec)
            }
        }
        viewWidth=result
        return result
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var result = 0
        when (specMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                result = itemHeight.toInt()
            }
            MeasureSpec.EXACTLY -> {
                result = MeasureSpec.getSize(measureSpec)
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skipping here also keeps the modulo and the integer division in getTranslateOffset from
        // seeing a zero count.
        if (pagerCount == 0) {
            return
        }

        val interpolatedOffset = interpolatedOffset()
        val currentStartX = indicatorStartX(selectedPage)
        // Wraps to bar 0 past the last page, so the growing bar appears at the start of the row.
        val nextStartX = indicatorStartX((selectedPage + 1) % pagerCount)

        val translate = getTranslateOffset(interpolatedOffset)

        // All drawing below uses this left-shifted canvas, which keeps the selected region inside
        // the visible three-bar window.
        canvas.translate(-translate, 0f)
        drawPagerCountCircle(canvas)

        indicatorPaint.color = selectedColor
        // The bars are selectedWidth * (1 - t) and selectedWidth * t wide; each is skipped when
        // nearly zero, so at t = 0 only the current bar is drawn, at full 8dp.
        if (interpolatedOffset < 0.99f) {
            rectF.set(
                currentStartX - (selectedWidth / 2) * (1 - interpolatedOffset),
                0f,
                currentStartX + (selectedWidth / 2) * (1 - interpolatedOffset),
                itemHeight
            )
            canvas.drawRoundRect(rectF, radiusSize, radiusSize, indicatorPaint)
        }
        if (interpolatedOffset > 0.1f) {
            rectF.set(
                nextStartX - (selectedWidth / 2) * interpolatedOffset,
                0f,
                nextStartX + (selectedWidth / 2) * interpolatedOffset,
                itemHeight
            )
            canvas.drawRoundRect(rectF, radiusSize, radiusSize, indicatorPaint)
        }
    }

    private fun getTranslateOffset(interpolatedOffset: Float): Float {
        val itemWidth = viewWidth / pagerCount.coerceAtMost(maxShowCount)
        val maxWidth = (selectedWidth + (unSelectedWidth + spacingSize) * (pagerCount - 1)+ratioRadius*2).toInt()
        // Overflow of the full row past the measured width: at density 1 with five pages, slots
        // are 32 / 3 = 10 px and overflow is 52 - 32 = 20 px; with three or fewer pages and
        // wrapped width it is 0.
        val translate = maxWidth - viewWidth
        // Page 0 never shifts and the last two pages pin to the full overflow; pages between slide
        // one slot per page, so page 2 at rest gives 10 px and page 1 at interpolated fraction 0.5
        // gives 5 px, clamped to 0..translate.
        if (selectedPage < 1) {
            return 0f
        }
        if (selectedPage >= pagerCount - 2) {
            return translate.toFloat()
        }
        val offset = selectedPage - 1
        var result =
            (offset * itemWidth) + (if (interpolatedOffset > 0.99f) 1f else interpolatedOffset) * itemWidth
        if (result < 0f) result = 0f
        if (result > translate) result = translate.toFloat()
        return result
    }

    private fun drawPagerCountCircle(canvas: Canvas) {
        indicatorPaint.color = unColor
        for (i in 0 until pagerCount) {
            val startX = indicatorStartX(i)
            rectF.set(
                startX - (unSelectedWidth / 2),
                0f,
                startX + (unSelectedWidth / 2),
                itemHeight
            )
            canvas.drawRoundRect(
                rectF,
                radiusSize,
                radiusSize,
                indicatorPaint
            )
        }
    }

    private fun indicatorStartX(position: Int): Float {
        // Centre x of a bar: ratioRadius of margin, half an unselected bar, then one bar plus one
        // gap per step, i.e. 2 + 2 + 10 * i px at density 1.
        return ratioRadius + unSelectedWidth / 2 + (unSelectedWidth + spacingSize) * position
    }

    private fun interpolatedOffset(): Float = interpolator.getInterpolation(offset)

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        selectedPage = position
        offset = positionOffset
        invalidate()
    }

    fun onPageSelected(position: Int) {
        MethodAgent.onViewPagerPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * 根据数量初始化指示器的个数
     */
    fun initIndicatorCount(pagerCount: Int, currentPage: Int) {
        this.pagerCount = pagerCount
        // A single page hides the indicator; requestLayout re-measures because the wrapped width
        // depends on the count.
        visibility = if (pagerCount > 1) VISIBLE else GONE
        requestLayout()
    }

    fun setIndicatorColor(indicatorColor: Int): HomeBannerIndicatorView {
        unColor = indicatorColor
        return this
    }

    fun setIndicatorSelectorColor(indicatorSelectorColor: Int): HomeBannerIndicatorView {
        selectedColor = indicatorSelectorColor
        return this
    }

    /**
     * Half the difference between selected and unselected widths (2dp), reserved at both row ends
     * so a selected bar centred on an end bar is not clipped.
     */
    private val ratioRadius: Float
        get() = (selectedWidth - unSelectedWidth) / 2f

    private var _params: RelativeLayout.LayoutParams? = null
    /**
     * Built on first read and cached, so every caller gets one instance pinned bottom-start with
     * 12dp margins.
     */
    val params: RelativeLayout.LayoutParams?
        get() {
            if (_params == null) {
                _params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                _params?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                _params?.addRule(RelativeLayout.ALIGN_PARENT_START)
                _params?.bottomMargin = dip2px(12f)
                _params?.leftMargin = dip2px(12f)
            }
            return _params
        }

    private fun dip2px(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }
}
