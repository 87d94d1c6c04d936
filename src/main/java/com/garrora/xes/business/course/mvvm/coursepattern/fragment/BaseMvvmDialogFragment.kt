/*
 * Base bottom-animated dialog fragment that builds its ViewBinding and ViewModel from its two
 * generic types and shows a loading dialog when the ViewModel's loading events fire. onCreateView
 * inflates the binding by reflection. onActivityCreated then creates the ViewModel, registers the
 * loading observers and calls the subclass hooks initDialogView and setListener, in that order.
 * Timestamps taken in onCreate and showLoading feed one-shot APM reports of page-load and loading
 * durations. The loading dialog is created on first use and released in onDestroyView.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.dialog.dismissLoadingExt
import com.garrora.xes.app.common.ktx.ext.dialog.isLoading
import com.garrora.xes.app.common.ktx.ext.dialog.showLoadingExt
import com.garrora.xes.app.common.ktx.ext.getVmClazz
import com.garrora.xes.app.common.ktx.ext.viewbinding.ext.inflateMethods
import com.garrora.xes.app.common.ktx.ext.viewbinding.getVBClazz
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils.PageType
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.resource.widget.LoadingDialog

/**
 * text explain: Fragment基类:Dialog样式
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseMvvmDialogFragment<VB : ViewBinding, VM : BaseViewModel> :
    BottomAnimDialog() {
    /**
     * Set in onCreate and reset to 0 after the page-load report, so apmPageLoadTimeTracker reports
     * at most once per instance.
     */
    private var viewStartTime = 0L
    /**
     * Used as a flag rather than a time: nonzero from onCreate until apmLoadingTracker has
     * reported once.
     */
    private var loadingIsTracker = 0L
    /**
     * startTime and showTime change only inside showLoading, and only when tracking is requested.
     * Any duration that depends on a timestamp still at 0 is reported as 0.
     */
    var showTime = 0L
    var hideTime = 0L
    var startTime = 0L

    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    protected var onViewHeightChanged: OnViewHeightChanged? = null

    // 在initEventAndData中创建
    private var emptyView: EmptyView? = null
    /**
       * @descript:匹配布局参数
       */
    private val matchLayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        viewStartTime = System.currentTimeMillis()
        loadingIsTracker = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId() = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initEventAndData()
    }
    /**
     * @descript:初始化事件
     */
    fun initEventAndData() {
        // The ViewModel must exist before registerUiChange observes it and before the subclass
        // hooks run, since those hooks may use mViewModel.
        mViewModel = createViewModel()
        mViewModel.setOwner(this)
        registerUiChange()
        initDialogView()
        setListener()
        // Created after the subclass hooks, so emptyView is still null while initDialogView and
        // setListener run.
        emptyView = EmptyView(requireContext())
    }

    /**
     * @descript:初始化View
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        try {
            // getVBClazz resolves the VB class from the generic arguments. Its static
            // inflate(LayoutInflater, ViewGroup, Boolean) is invoked with a null receiver and
            // attachToParent false, so the caller attaches the returned root.
            val method = getVBClazz<VB>(this).inflateMethods()
            mBinding = method.invoke(null, LayoutInflater.from(context), container, false) as VB
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown after logging, because returning with mBinding uninitialized would fail at
            // mBinding.root anyway.
            throw e
        }
        return mBinding.root
    }

    /**
     * @descript:创建ViewModel
     */
    private fun createViewModel(): VM {
        //得到class
        return ViewModelProvider(this).get(getVmClazz(this) as Class<out ViewModel>) as VM
    }

    /**
     * @descript:初始化View
     */
    abstract fun initDialogView()

    /**
     * @descript:实现监听事件
     */
    abstract fun setListener()

    override fun onDestroyView() {
        super.onDestroyView()

        // The dialog is dismissed before its reference is dropped; afterwards, showLoading builds
        // a new dialog.
        dismissLoading()
        loadingDialog = null
    }
    /***********----------------------统一公共事件------------------------**********/
    /**
     * @descript:点灯loading弹窗
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 显示等待加载loading
     * isNeedLoadingTrack 是否需要记录loading耗时,默认不记录
     */
    fun showLoading(
        msg: String? = "", isNeedLoadingTrack: Boolean = false,
    ) {
        if (!isAdded) return
        var finalMsg = msg
        if (finalMsg.isNullOrBlank()) {
            // Null, empty or whitespace-only messages all fall back to the default loading text.
            finalMsg = resources.getString(R.string.common_ktx_loading)
        }
        if (isNeedLoadingTrack) {
            startTime = System.currentTimeMillis()
        }
        if (loadingDialog == null) {
            // Created once and reused for later calls until onDestroyView clears it.
            loadingDialog = LoadingDialog(context, R.style.loadingStyle)
        }
        // finalMsg is non-null here, because blank or null input was replaced above.
        showLoadingExt(loadingDialog, finalMsg!!)
        if (isNeedLoadingTrack) {
            showTime = System.currentTimeMillis()
        }

    }

    /**
     * @descript:隐藏点灯loading
     */
    fun dismissLoading() {
        dismissLoadingExt(loadingDialog)
    }

    /**
     * @descript:判断是否在加载中
     */
    fun isLoading(): Boolean {
        return isLoading(loadingDialog)
    }

    /**
     * @descript:统一处理公共的点灯事件
     */
    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(this) {
            // Loading shown from ViewModel events always uses isNeedLoadingTrack false, so it
            // never updates startTime or showTime.
            showLoading(it)
        }

        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }
    }
    /**
     * @descript:点灯上报统计
     */
    fun apmLoadingTracker(pageType: PageType, isNetSuccess: Boolean) {
        //已经统计过，则不需要再统计
        if (loadingIsTracker == 0L) return
        // Example: startTime 1000, showTime 1050 and hideTime 1400 give show 50, hide 350 and
        // total 400.
        val showDuration = if (startTime == 0L || showTime == 0L) {
            0L
        } else {
            showTime - startTime
        }
        val hideDuration = if (showTime == 0L || hideTime == 0L) {
            0L
        } else {
            hideTime - showTime
        }
        val totalDuration = if (startTime == 0L || hideTime == 0L) {
            0L
        } else {
            hideTime - startTime
        }
        ApmViewCountUtils.apmLoading(pageType, javaClass.name, showDuration, hideDuration, totalDuration, isNetSuccess)
        //统计完成后，需要置为0
        loadingIsTracker = 0L
    }
    /**
     * @descript:页面加载完毕上报信息
     */
    protected fun apmPageLoadTimeTracker(
        pageType: PageType,
        isNetSuccess: Boolean,
        isCache: Boolean = false
    ) {
        // Cached loads return before viewStartTime is cleared, so a later non-cached call can
        // still report.
        if (isCache) {
            return
        }
        if (viewStartTime == 0L) return
        // The duration runs from onCreate to this call. For example, onCreate at 5000 and a call
        // at 5800 report 800.
        ApmViewCountUtils.uploadViewCount(
            pageType,
            javaClass.name,
            System.currentTimeMillis() - viewStartTime,
            isNetSuccess
        )
        //统计完成后，需要置为0
        viewStartTime = 0L
    }

    //视图高度变化回调
    fun interface OnViewHeightChanged {
        fun onHeightChanged(subjectId: String, height: Int)
    }
}
