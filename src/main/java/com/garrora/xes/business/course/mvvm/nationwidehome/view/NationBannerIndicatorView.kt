/*
 * Draws a page indicator as a row of small rounded bars, one per page, with at most three fitting
 * the default width. onPageScrolled records the left page and the swipe fraction, and each draw
 * paints every bar in the unselected colour. It then paints a selected bar that shrinks on the
 * current page and grows on the next one, eased by a decelerate curve. The canvas is shifted left
 * so the active bars stay in view. measureWidth stores viewWidth, and onDraw reads it for that
 * shift, so drawing relies on an earlier measure.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.elbevio.basedatasupport.asm.MethodAgent
import kotlin.math.max
import kotlin.math.min

/**
 * @ClassName [NationBannerIndicatorView]
 * @Description 全国页 banner 指示器
 */
class NationBannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Turns the raw swipe fraction into eased progress, which drives both the selected bar sizes
     * and the horizontal shift.
     */
    private val interpolator: Interpolator = DecelerateInterpolator() //滚动的速度
    private var unColor = Color.parseColor("#66FFFFFF") //未选中
    private var selectedColor = Color.parseColor("#E0FFFFFF")  //选中

    /**
     * Index of the page on the left of the current swipe, set by onPageScrolled or
     * initIndicatorCount.
     */
    private var selectedPage = 0
    private var pagerCount = 0
    private val maxShowCount = 3
    private var indicatorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Swipe fraction from 0 to 1 toward selectedPage + 1.
     */
    private var offset = 0F
    /**
     * Created lazily once by getParams and reused on later calls.
     */
    private var params: FrameLayout.LayoutParams? = null
    private var rectF = RectF()
    private var viewWidth = 0

    /**
     * These sizes are converted once, at construction, and dp2px truncates: 3dp at density 2.75
     * gives 8.25, then 8px.
     */
    private val itemHeight = 3.dp2px().toFloat()

    private val spacingSize = 6.dp2px().toFloat()
    private val selectedWidth = 12.dp2px().toFloat()
    private val unSelectedWidth = 6.dp2px().toFloat()
    private val radiusSize = 5.dp2px().toFloat()

    private fun Int.dp2px(): Int = (this * context.resources.displayMetrics.density).toInt()

    /**
     * 设置指示器总数，数量不大于1时隐藏
     */
    fun initIndicatorCount(pagerCount: Int, currentPage: Int) {
        this.pagerCount = pagerCount
        selectedPage = currentPage
        offset = 0F
        invalidate()
        // With one page or none, the view is GONE and takes no layout space.
        visibility = if (pagerCount > 1) VISIBLE else GONE
        requestLayout()
    }

    fun setIndicatorColor(indicatorColor: Int): NationBannerIndicatorView {
        unColor = indicatorColor
        return this
    }

    fun setIndicatorSelectorColor(indicatorSelectorColor: Int): NationBannerIndicatorView {
        selectedColor = indicatorSelectorColor
        return this
    }

    fun getParams(): FrameLayout.LayoutParams? {
        if (params == null) {
            params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            )
            // This margin is raw pixels and is not passed through dp2px.
            params?.bottomMargin = 20
        }
        return params
    }

    fun onPageSelected(position: Int) {
        // Only forwards the position to MethodAgent. The selected bar moves through
        // onPageScrolled, not here.
        MethodAgent.onViewPagerPageSelected(position)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        selectedPage = position
        offset = positionOffset
        invalidate()
    }

    fun onPageScrollStateChanged(state: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    //选中的+不选中的
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        var sizeWidth = 0
        when (modeWidth) {
            // At density 2 with five pages: (min(5,3) - 1) * (12 + 12) + 24 = 72px. One page gives
            // 24px and zero pages give 0.
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> sizeWidth =
                ((pagerCount.coerceAtMost(maxShowCount) - 1) * (unSelectedWidth + spacingSize) + selectedWidth).toInt()
            MeasureSpec.EXACTLY -> sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
        viewWidth = sizeWidth
        return sizeWidth
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val sizeHeight: Int
        when (modeHeight) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> sizeHeight = itemHeight.toInt()
            MeasureSpec.EXACTLY -> sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
            else -> sizeHeight = 0
        }
        return sizeHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With zero pages nothing is drawn, which also keeps the modulo below and the division in
        // getTranslateOffset away from zero.
        if (pagerCount == 0) return
        val driverOffset = interpolate()
        val start = indicatorStartX(selectedPage)
        // The modulo wraps the last page back to 0, so a swipe past the end grows the first bar.
        val next = indicatorStartX((selectedPage + 1) % pagerCount)
        val tranOffSet = getTranslateOffset(driverOffset)
        canvas.translate(-tranOffSet, 0F)

        //画底色
        drawPagerCountCircle(canvas)
        indicatorPaint.color = selectedColor
        //画正在(上一个)选中
        if (driverOffset < 0.99f) {
            val progress = 1 - driverOffset
            rectF[start - selectedWidth / 2 * progress, 0f, start + selectedWidth / 2 * progress] =
                itemHeight
            canvas.drawRoundRect(rectF, radiusSize, radiusSize, indicatorPaint)
        }
        //画下一个，已选中
        if (driverOffset > 0.1f) {
            rectF[next - selectedWidth / 2 * driverOffset, 0f, next + selectedWidth / 2 * driverOffset] =
                itemHeight
            canvas.drawRoundRect(rectF, radiusSize, radiusSize, indicatorPaint)
        }
    }

    //最大只允许展示==3
    private fun getTranslateOffset(driverOffset: Float): Float {
        // Integer division: a 72px view with five pages gives 72 / 3 = 24px per step.
        var viewPagerViewWidth = viewWidth / pagerCount.coerceAtMost(maxShowCount)
        // For example, five pages at density 2 give 24 + 24 * 4 = 120px. Against a 72px
        // view that leaves 48px to scroll.
        var totalItemWidth =
            (selectedWidth + (unSelectedWidth + spacingSize) * (pagerCount - 1)).toInt()
        //指示器总的宽度-显示出来的区域宽度
        var canMoveWidth = totalItemWidth - viewWidth
        //选中第一张图不移动
        if (selectedPage < 1) return 0F
        //最后2张图，移动到最右侧
        if (selectedPage >= pagerCount - 2) return canMoveWidth.toFloat()
        // Five pages, density 2, selectedPage 2, eased 0.5: (2 - 1) * 24 + 24 * 0.5 = 36, which
        // stays inside the 0 to 48 clamp.
        var tranOffset =
            (selectedPage - 1) * viewPagerViewWidth + viewPagerViewWidth * (if (driverOffset > 0.99f) 1f else driverOffset)
        // The clamps keep the shift between no movement and the point where the last bar meets the
        // right edge.
        tranOffset = max(0f, tranOffset)
        tranOffset = min(tranOffset, canMoveWidth.toFloat())
        return tranOffset
    }

    //画所有未选中的点
    private fun drawPagerCountCircle(canvas: Canvas) {
        indicatorPaint.color = unColor
        for (index in 0 until pagerCount) {
            // Each unselected bar is unSelectedWidth wide and centred on the point returned for
            // its index.
            val indicatorStartX = indicatorStartX(index)
            rectF[indicatorStartX - unSelectedWidth / 2, 0F, indicatorStartX + unSelectedWidth / 2] =
                itemHeight
            canvas.drawRoundRect(rectF, radiusSize, radiusSize, indicatorPaint)
        }
    }

    //第index个点的中心x
    private fun indicatorStartX(index: Int): Float {
        //宽度差的一半 + 未选中宽度的一半 + 每个点的间隔位移
        return getRatioRadius() + unSelectedWidth / 2 + (unSelectedWidth + spacingSize) * index
    }

    //选中与未选中宽度差的一半
    private fun getRatioRadius(): Float {
        // At density 2 this gives (24 - 12) / 2 = 6. Bar 0 is then centred at 12px, so a
        // full-width selected bar on it starts exactly at x = 0.
        return (selectedWidth - unSelectedWidth) / 2
    }

    private fun interpolate(): Float {
        return interpolator.getInterpolation(offset)
    }
}
