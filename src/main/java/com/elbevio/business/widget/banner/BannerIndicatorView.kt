package com.elbevio.business.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.elbevio.basedatasupport.asm.MethodAgent

/**
 * The dots under a BannerView: one a banner, the shown one brighter. bindBanner follows the
 * banner's pager, and when it settles on one of the two copy pages (see BannerBaseAdapter) moves
 * it to the real page without animation.
 */
class BannerIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = context.resources.displayMetrics.density
    private val dotSize = 6 * density
    private val spacing = 6 * density
    private val unColor = Color.parseColor("#66FFFFFF")
    private var selectedColor = Color.parseColor("#FFFFFFFF")

    var indicatorCount = 0
        private set
    var selectedIndex = 0
        private set

    fun bindBanner(bannerView: BannerView) {
        val pager = bannerView.viewPager2
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapter = pager.adapter as? BannerBaseAdapter ?: return
                MethodAgent.onViewPagerPageSelected(position)
                setSelected(adapter.getRealPosition(position))
                // A jump without scrolling ends at once: move off a copy page right after it.
                if (pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    pager.post { moveOffCopyPage(pager) }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    moveOffCopyPage(pager)
                }
            }
        })
    }

    /** On the copy of the last (first) banner, shows the real one instead, without animation. */
    private fun moveOffCopyPage(pager: ViewPager2) {
        val adapter = pager.adapter as? BannerBaseAdapter ?: return
        val count = adapter.bannerItemCount
        if (count <= 1) return
        when (pager.currentItem) {
            0 -> pager.setCurrentItem(count, false)
            count + 1 -> pager.setCurrentItem(1, false)
        }
    }

    /** The colour of the current page's dot. */
    fun setIndicatorColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setIndicatorCount(count: Int) {
        indicatorCount = count
        if (selectedIndex >= count) {
            selectedIndex = 0
        }
        // One banner needs no dots.
        visibility = if (count > 1) VISIBLE else GONE
        requestLayout()
        invalidate()
    }

    private fun setSelected(index: Int) {
        selectedIndex = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (indicatorCount > 0) indicatorCount * dotSize + (indicatorCount - 1) * spacing else 0f
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2
        for (i in 0 until indicatorCount) {
            paint.color = if (i == selectedIndex) selectedColor else unColor
            canvas.drawCircle(radius + i * (dotSize + spacing), radius, radius, paint)
        }
    }
}
