/*
 * Runs a timed auto-advance for one banner RecyclerView, held in a singleton on the main thread.
 * init stores the view, and start clears any pending advance before it posts one new delayed
 * advance. The post only happens when the view has a LinearLayoutManager and a
 * NationwideClassHomeBannerAdapter. stop cancels whatever is pending.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.helper

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeBannerAdapter

object NationwideBannerHelper {
    /**
     * Bound to the main looper, so scrollToNext runs on the UI thread and can touch the
     * RecyclerView directly.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    // 替换前先解除旧 RecyclerView 的 adapter 与 layoutManager
    private var bannerView: RecyclerView? = null
        set(value) {
            field?.adapter = null
            field?.layoutManager = null
            field = value
        }

    private fun getLayoutManager(): LinearLayoutManager? {
        return bannerView?.layoutManager as? LinearLayoutManager
    }

    private fun getAdapter(): NationwideClassHomeBannerAdapter? {
        return bannerView?.adapter as? NationwideClassHomeBannerAdapter
    }

    private var scrollRunnable: Runnable = Runnable {
        scrollToNext()
    }

    private const val SCROLL_INTERVAL_MS = 3000L

    fun init(bannerView: RecyclerView) {
        this.bannerView = bannerView
    }

    fun start() {
        // Clearing the pending runnable first means repeated start calls leave at most one advance
        // queued, not several.
        stop()
        if (bannerView != null && getAdapter() != null && getLayoutManager() != null) {
            val adapter = getAdapter()
            // A banner with zero or one item gets nothing scheduled.
            if ((adapter?.itemCount ?: 0) > 1) {
                mHandler.postDelayed(scrollRunnable, SCROLL_INTERVAL_MS)
            }
        }
    }

    fun stop() {
        mHandler.removeCallbacks(scrollRunnable)
    }

    private fun scrollToNext() {
        bannerView?.apply {
            // If nothing is visible, findFirstVisibleItemPosition gives -1 and the pre-increment
            // scrolls to 0. If there is no LinearLayoutManager, index falls back to 0 and the view
            // scrolls to 1.
            var index = this@NationwideBannerHelper.getLayoutManager()?.findFirstVisibleItemPosition() ?: 0
            smoothScrollToPosition(++index)
        }
    }
}
