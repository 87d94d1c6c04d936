/*
 * Gives activities a layout inflated through ViewBinding, a ViewModel whose loading events drive a
 * LoadingDialog, and one-shot APM timing reports. initEventAndData inflates the binding and sets
 * the content view first. It then creates the ViewModel, subscribes to its loadingChange events
 * and calls the subclass's initView, so mBinding and mViewModel are both ready there. onCreate
 * records the start stamps that the two tracker methods turn into durations; each tracker then
 * clears its stamp, so it reports at most once per instance.
 */
package com.garrora.xes.app.common.ktx.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.getVmClazz
import com.garrora.xes.app.common.ktx.ext.dialog.dismissLoadingExt
import com.garrora.xes.app.common.ktx.ext.dialog.showLoadingExt
import com.garrora.xes.app.common.ktx.ext.viewbinding.getVBClazz
import com.garrora.xes.app.common.ktx.ext.viewbinding.ext.inflateMethod
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.resource.base.BaseActivity
import com.garrora.xes.app.resource.widget.LoadingDialog

abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    /** 布局 View  */
    lateinit var mBinding: VB

    /** ViewModel  */
    lateinit var mViewModel: VM
    /**
     * Created by the first showLoading and dropped in onDestroy, so it stays null until loading is
     * first shown.
     */
    private var mLoadingDialog: LoadingDialog? = null

    fun loadingIsShowing(): Boolean {
        return mLoadingDialog?.isShowing ?: false
    }

    var startTime = 0L
    var showTime = 0L
    var hideTime = 0L
    private var loadingIsTracker: Long = 0L
    private var viewStartTime = 0L

    /**
     * No layout resource id is given; the views come from the binding added in initViewBinding.
     */
    override fun getLayout(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stamped before super.onCreate runs, so the page time also covers everything that call
        // does.
        viewStartTime = System.currentTimeMillis()
        loadingIsTracker = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    override fun initEventAndData() {
        initViewBinding()
        // Created after the binding so initView can use both; registerUiChange needs mViewModel to
        // be set first.
        mViewModel = createViewModel()
        mViewModel.setOwner(this)
        registerUiChange()
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Hides any open dialog and drops it, so a later showLoading builds a new one.
        dismissLoading()
        mLoadingDialog = null
    }

    abstract fun initView()


    private fun createViewModel(): VM {
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    /**
     * 创建viewBinding
     */
    private fun initViewBinding() {
        try {
            // The inflate method is invoked with a null receiver, as a static method that takes
            // only the LayoutInflater.
            val method = getVBClazz<VB>(this).inflateMethod()
            mBinding = method.invoke(null, this.layoutInflater) as VB
        } catch (account: Exception) {
            account.printStackTrace()
        }
        contentView.addView(mBinding.root)
        setContentView(baseView)
    }

    fun showLoading(
        msg: String = resources.getString(R.string.common_ktx_loading),
        isNeedLoadingTrack: Boolean = false
    ) {
        // With tracking on, startTime and showTime bracket the dialog's creation and display, and
        // their difference becomes readyTime.
        if (isNeedLoadingTrack)
            startTime = System.currentTimeMillis()
        if (mLoadingDialog == null)
            mLoadingDialog = LoadingDialog(mContext, R.style.loadingStyle)
        showLoadingExt(
            mLoadingDialog,
            msg
        )
        if (isNeedLoadingTrack)
            showTime = System.currentTimeMillis()
    }

    fun dismissLoading() {
        dismissLoadingExt(
            mLoadingDialog
        )
    }

    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(this) { s ->
            showLoading(s)
        }
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }
    }

    /**
     * A duration is 0 unless both of its stamps are set; for example, startTime 1000, showTime
     * 1200 and hideTime 1700 give readyTime 200, loadingTime 500 and timeConsume 700. Zeroing
     * loadingIsTracker makes later calls return early.
     */
    fun apmLoadingTracker(
        pageType: ApmViewCountUtils.PageType,
        isNetSuccess: Boolean
    ) {
        if (loadingIsTracker == 0L)
            return
        //需要监听
        val readyTime = if (startTime == 0L || showTime == 0L) {
            0L
        } else
            showTime - startTime
        val loadingTime = if (showTime == 0L || hideTime == 0L)
            0L
        else
            hideTime - showTime
        val timeConsume = if (startTime == 0L || hideTime == 0L)
            0L
        else
            hideTime - startTime
        ApmViewCountUtils.apmLoading(
            pageType,
            javaClass.name,
            readyTime,
            loadingTime,
            timeConsume,
            isNetSuccess
        )
        loadingIsTracker = 0
    }

    /**
     * apm 监听页面加载时间
     */
    protected fun apmPageLoadTimeTracker(
        pageType: ApmViewCountUtils.PageType,
        isNetSuccess: Boolean,
        isCache: Boolean = false
    ) {
        // A cached result skips the upload but keeps viewStartTime, so the first non-cache call
        // still measures from onCreate: onCreate at 5000 and a call at 5800 upload 800.
        if (isCache)
            return
        if (viewStartTime == 0L)
            return
        LogUtil.e("viewStartTime : $viewStartTime")
        ApmViewCountUtils.uploadViewCount(
            pageType,
            javaClass.name,
            System.currentTimeMillis() - viewStartTime,
            isNetSuccess
        )
        viewStartTime = 0
    }
}
