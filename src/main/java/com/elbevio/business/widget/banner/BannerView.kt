/*
 * Combines a ViewPager2 and an indicator from one layout into a banner that pages forward on a
 * timer. startTurning posts a runnable that turns one page and reposts itself, and stopTurning
 * removes it. Window attach and detach, touches and adapter changes start or stop that cycle.
 * setAdapter registers a data observer, so later adapter changes reset the indicator count and
 * restart the timer.
 */
package com.elbevio.business.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elbevio.business.R
import kotlin.math.abs

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private val DEFAULT_AUTO_TIME = 5000L

    /**
     * Read at each post, so a change takes effect from the next turn.
     */
    var turningTime = DEFAULT_AUTO_TIME

    /**
     * Lets stopTurning skip removeCallbacks when nothing was posted.
     */
    private var isTaskPostDelayed = false

    val viewPager2: ViewPager2
    val indicator: BannerIndicatorView

    private var startX: Float = 0f
    private var startY: Float = 0f
    var endX: Float = 0f
    private var endY: Float = 0f
    /**
     * Half the system touch slop, so a drag is classified sooner; a slop of 16 px gives a
     * threshold of 8 px.
     */
    private var scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop shr 1

    init {
        inflate(context, R.layout.commonbusiness_banner, this)
        viewPager2 = findViewById(R.id.banner)
        viewPager2.offscreenPageLimit = 7
        indicator = findViewById(R.id.indicator)
        indicator.bindBanner(this)
    }

    private val itemDataSetChangeObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Insertions at positions 0 or 1 are ignored; any other insertion refreshes as a full
            // change.
            if (positionStart > 1) {
                onChanged()
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }

        override fun onChanged() {
            onAdapterChanged()
        }
    }

    private fun onAdapterChanged() {
        val adapter = viewPager2.adapter
        if (adapter != null) {
            // The indicator uses bannerItemCount, while the timer checks the pager adapter's
            // itemCount; the cast expects the adapter that setAdapter installed.
            indicator.setIndicatorCount((adapter as BannerBaseAdapter).bannerItemCount)
        }
        startTurning()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTurning()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTurning()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only while the user can swipe: a finger down pauses turning, and lifting, cancelling or
        // touching outside restarts the full delay.
        if (viewPager2.isUserInputEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> stopTurning()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                    startTurning()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.rawX
                startY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                endX = ev.rawX
                endY = ev.rawY
                // When horizontal movement exceeds vertical movement and the slop, ancestors are
                // asked not to intercept, which keeps the swipe for the pager; a vertical move
                // beyond the slop lifts that request.
                if (abs(endX - startX) > abs(endY - startY) && abs(endX - startX) > scaledTouchSlop) {
                    requestDisallowInterceptTouchEvent(true)
                } else if (abs(endY - startY) > scaledTouchSlop) {
                    requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEvent(false)

            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    fun setOrientation(orientation: Int) {
        viewPager2.orientation = orientation
    }

    fun startTurning() {
        val itemCount = viewPager2.adapter?.itemCount ?: 0
        if (itemCount > 1) {
            // Removing any pending task first keeps at most one turn queued, so repeated calls
            // restart the delay instead of stacking turns.
            stopTurning()
            postDelayed(task, turningTime)
            isTaskPostDelayed = true
        }
    }

    fun stopTurning() {
        if (isTaskPostDelayed) {
            removeCallbacks(task)
            isTaskPostDelayed = false
        }
    }

    private val task: Runnable by lazy {
        Runnable {
            viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
            startTurning()
        }
    }

    fun setAdapter(adapter: BannerBaseAdapter) {
        // Detaching the observer from the old adapter first leaves only the current adapter
        // driving refreshes.
        viewPager2.adapter?.unregisterAdapterDataObserver(itemDataSetChangeObserver)
        viewPager2.adapter = adapter
        viewPager2.adapter?.registerAdapterDataObserver(itemDataSetChangeObserver)
        indicator.setIndicatorCount(adapter.bannerItemCount)
        if (adapter.bannerItemCount > 1) {
            // With more than one banner item, the pager starts at position 1 rather than 0.
            viewPager2.setCurrentItem(1, false)
        } else {
            viewPager2.setCurrentItem(0, false)
        }
        startTurning()
    }
}
