package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The home page's banner: its pages in a ViewPager2 that turns to the next page every few seconds while turning is
 * on (the home starts it on resume and stops it on pause), wrapping round after the last page. The home hears the
 * page changes through the outer page-change listener.
 */
class HomeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var viewPager2: ViewPager2? = ViewPager2(context)
        private set
    private var outerPageChangeListener: ViewPager2.OnPageChangeCallback? = null
    private var turning = false
    private val turningTime = 5000L

    private val turnTask = object : Runnable {
        override fun run() {
            val pager = viewPager2 ?: return
            val count = pager.adapter?.itemCount ?: 0
            if (!turning || count <= 1) {
                if (turning) postDelayed(this, turningTime)
                return
            }
            pager.currentItem = (pager.currentItem + 1) % count
            postDelayed(this, turningTime)
        }
    }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOuterPageChangeListener(listener: ViewPager2.OnPageChangeCallback?) {
        outerPageChangeListener?.let { viewPager2?.unregisterOnPageChangeCallback(it) }
        outerPageChangeListener = listener
        listener?.let { viewPager2?.registerOnPageChangeCallback(it) }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        viewPager2?.adapter = adapter
    }

    fun startTurning() {
        if (turning) {
            return
        }
        turning = true
        postDelayed(turnTask, turningTime)
    }

    fun stopTurning() {
        turning = false
        removeCallbacks(turnTask)
    }
}
