/*
 * Sets a screen up in a fixed order: onCreate stamps start times, then initEventAndData inflates
 * the view binding, places its root in the base contentView, builds the view model, ties its
 * loading LiveData to a LoadingDialog that is created only once, and only then calls initView. The
 * loading dialog is dismissed and dropped in onDestroy. The two timing trackers each report at
 * most once, since each clears its own stamp after sending.
 */
package com.garrora.xes.app.common.ktx.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.dialog.dismissLoadingExt
import com.garrora.xes.app.common.ktx.ext.dialog.showLoadingExt
import com.garrora.xes.app.common.ktx.ext.getVmClazz
import com.garrora.xes.app.common.ktx.ext.viewbinding.ext.inflateMethod
import com.garrora.xes.app.common.ktx.ext.viewbinding.getVBClazz
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils.PageType
import com.garrora.xes.app.resource.base.BaseFullScreenActivity
import com.garrora.xes.app.resource.widget.LoadingDialog

/**
 * 描述： 包含了绑定viewModel和viewBinding
 */
abstract class BaseFullScreenMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseFullScreenActivity() {

    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    //界面打点用
    private var viewStartTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        //界面打点，用于记录界面时间耗时
        viewStartTime = System.currentTimeMillis()
        // Any nonzero value arms apmLoadingTracker for a single report.
        loadingIsTracker = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    override fun initEventAndData() {
        // The binding must exist before initView, which may read mBinding.
        initViewBinding()
        mViewModel = createViewModel()
        mViewModel.setOwner(this)
        registerUiChange()
        initView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before the reference is cleared, so it is not left showing.
        dismissLoading()
        mLoadingDialog = null
    }

    /**
     * 创建
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * 相当于getLayout
     * 创建 viewBinding
     */
    private fun initViewBinding() {
        try {
            val method = getVBClazz<VB>(this).inflateMethod()
            // The inflate method is static, so it is invoked with a null receiver and only the
            // layoutInflater.
            mBinding = method.invoke(null, layoutInflater) as VB
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //把binding的根布局加入内容区域
        contentView.addView(mBinding.root)
        setContentView(baseView)
    }

    private var mLoadingDialog: LoadingDialog? = null
    fun showLoading(msg: String = resources.getString(R.string.common_ktx_loading)) {
        // Created on first use and reused for every later showLoading call.
        if (mLoadingDialog==null){
            mLoadingDialog = LoadingDialog(mContext, R.style.loadingStyle)
        }
        showLoadingExt(mLoadingDialog, msg)
    }

    fun dismissLoading() {
        dismissLoadingExt(mLoadingDialog)
    }

    /**
     * 创建liveData观察者
     */
    private fun registerUiChange() {
        //显示dialog

        mViewModel.loadingChange.showDialog.observe(this) {
            showLoading(it)
        }

        //隐藏弹到你
        mViewModel.loadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }
    }

    /**
     * Zero, because the layout comes from the view binding and not from a resource id.
     */
    override fun getLayout(): Int {
        return 0
    }

    abstract fun initView()


    //-----------------------loading  网络请求时长打点
    var startTime:Long = 0
    var showTime:Long = 0
    var hideTime:Long = 0
    private var loadingIsTracker:Long = 0
    /**
     * loading 打点
     */
    fun apmLoadingTracker(pageType: PageType, isNetSuccess:Boolean){
        if (loadingIsTracker == 0L) return
        // Each span is zero unless both of its stamps are set: with start 1000, show 1200 and hide
        // 1800, it gives 200, 600 and 800.
        val showLoadingTime = if (startTime !=0L && showTime != 0L) showTime - startTime else 0L
        val showHideLoadingTime = if (showTime != 0L && hideTime != 0L) hideTime -showTime else 0L
        val apiTime = if (startTime != 0L && hideTime != 0L) hideTime - startTime else 0L
        ApmViewCountUtils.apmLoading(
            pageType,
            this::class.java.name,
            showLoadingTime,
            showHideLoadingTime,
            apiTime,
            isNetSuccess
        )
        // Clearing the stamp makes later calls return at the guard above.
        loadingIsTracker = 0L

    }

    /**
     * 界面打点
     */
    protected fun apmPageLoadTimeTracker(pageType: PageType, isNetSuccess:Boolean, isCache:Boolean=false){
        // Pages shown from a local cache are not timed.
        if (isCache) return //本地Cache,，界面会瞬间展示完成
        if (viewStartTime == 0L) return
        val endTime = System.currentTimeMillis()
        val time = endTime - viewStartTime
        ApmViewCountUtils.uploadViewCount(
            pageType,
            this::class.java.name,
            time,
            isNetSuccess

        )
        // Reset so that each screen creation reports its load time once.
        viewStartTime = 0

    }
}
