/*
 * Adds a reusable loading dialog and two APM timings to the app-layout screen. Tracked showLoading
 * and dismissLoading calls stamp start, show and hide times. apmLoadingTracker turns these into
 * durations and reports once. apmPageLoadTimeTracker reports the time from onCreate to the first
 * non-cached result once.
 */
package com.garrora.xes.app.common.ktx.base

import android.os.Bundle
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.dialog.dismissLoadingExt
import com.garrora.xes.app.common.ktx.ext.dialog.showLoadingExt
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.resource.widget.LoadingDialog

/**
 * The app-layout screen (collapsing app bar, toolbar view, list) of BaseAppLayoutBindingActivity with the
 * loading dialog and the loading/page-time APM reports its screens use.
 */
abstract class BaseAppLayoutActivity @JvmOverloads constructor(isAddInNestedScrollView: Boolean = true) :
    BaseAppLayoutBindingActivity(isAddInNestedScrollView) {

    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Stamped by showLoading only when isNeedLoadingTrack is true; zero means no tracked loading,
     * which also stops dismissLoading from stamping hideTime.
     */
    var startTime = 0L
    var showTime = 0L
    var hideTime = 0L
    private var loadingIsTracker = 0L
    private var viewStartTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stamped before super.onCreate so the page-load time includes the parent's own setup;
        // loadingIsTracker is only a nonzero flag that apmLoadingTracker clears after its one
        // report.
        viewStartTime = System.currentTimeMillis()
        loadingIsTracker = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed after super.onDestroy and then dropped, so the dialog does not outlive the
        // screen.
        dismissLoading()
        mLoadingDialog = null
    }

    fun showLoading(msg: String? = null, isNeedLoadingTrack: Boolean = false, cancelOnTouchOutside: Boolean = false) {
        if (isNeedLoadingTrack) startTime = System.currentTimeMillis()
        // Built once and reused; setCanceledOnTouchOutside runs on every call so the reused dialog
        // follows the latest call's flag.
        val dialog = mLoadingDialog ?: LoadingDialog(mContext, R.style.loadingStyle).also { mLoadingDialog = it }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        showLoadingExt(dialog, if (msg.isNullOrBlank()) resources.getString(R.string.common_ktx_loading) else msg)
        if (isNeedLoadingTrack) showTime = System.currentTimeMillis()
    }

    fun dismissLoading() {
        if (mLoadingDialog?.isShowing == true && startTime != 0L) hideTime = System.currentTimeMillis()
        dismissLoadingExt(mLoadingDialog)
    }

    /** Reports the tracked loading's times once per screen. */
    fun apmLoadingTracker(pageType: ApmViewCountUtils.PageType, isNetSuccess: Boolean) {
        if (loadingIsTracker == 0L) return
        // Example: start 1000, show 1040, hide 1540 gives readyTime 40, loadingTime 500,
        // timeConsume 540; any stamp still zero makes each duration that uses it 0.
        val readyTime = if (startTime != 0L && showTime != 0L) showTime - startTime else 0L
        val loadingTime = if (showTime != 0L && hideTime != 0L) hideTime - showTime else 0L
        val timeConsume = if (startTime != 0L && hideTime != 0L) hideTime - startTime else 0L
        ApmViewCountUtils.apmLoading(pageType, javaClass.name, readyTime, loadingTime, timeConsume, isNetSuccess)
        loadingIsTracker = 0L
    }

    /** Reports the time from creation to the first shown data once per screen; a cached answer reports nothing. */
    protected fun apmPageLoadTimeTracker(pageType: ApmViewCountUtils.PageType, isNetSuccess: Boolean, isCache: Boolean = false) {
        // A cached answer leaves viewStartTime set, so the later network answer still reports,
        // measured from creation.
        if (isCache || viewStartTime == 0L) return
        ApmViewCountUtils.uploadViewCount(pageType, javaClass.name, System.currentTimeMillis() - viewStartTime, isNetSuccess)
        viewStartTime = 0L
    }
}
