/*
 * Base for fragments that inflate their view through ViewBinding and take a ViewModel whose
 * loading events drive a LoadingDialog, with the same one-shot APM timings as the activity base.
 * It keeps one visibility flag, currentVisible, which onResume, onPause, onHiddenChanged and
 * setUserVisibleHint update. onVisible or onInvisible is called only when that flag actually
 * flips. Those two methods pass the change down to on-screen child fragments of this type, which
 * repeat it for their own children.
 */
package com.garrora.xes.app.common.ktx.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.getVmClazz
import com.garrora.xes.app.common.ktx.ext.dialog.dismissLoadingExt
import com.garrora.xes.app.common.ktx.ext.dialog.isLoading
import com.garrora.xes.app.common.ktx.ext.dialog.showLoadingExt
import com.garrora.xes.app.common.ktx.ext.viewbinding.getVBClazz
import com.garrora.xes.app.common.ktx.ext.viewbinding.ext.inflateMethods
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.resource.base.BaseFragment
import com.garrora.xes.app.resource.widget.LoadingDialog

abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {

    companion object {
        private const val TAG = "TAG_BaseMvvmFragment"
    }

    /* 布局 View  */
    lateinit var mBinding: VB

    /** ViewModel  */
    lateinit var mViewModel: VM
    /**
     * Built by the first showLoading and dropped in onDestroyView, so each view lifetime gets its
     * own dialog.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * mViewModel is lateinit and is set only in initEventAndData; checking this first avoids the
     * uninitialized-property exception.
     */
    fun isVMInitialized(): Boolean {
        return this::mViewModel.isInitialized
    }

    var startTime = 0L
    var showTime = 0L
    override fun getLayoutId(): Int {
        return 0
    }

    var hideTime = 0L
    private var loadingIsTracker: Long = 0L
    private var viewStartTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        // apmPageLoadTimeTracker measures from this stamp, and apmLoadingTracker runs only while
        // loadingIsTracker is non-zero.
        viewStartTime = System.currentTimeMillis()
        loadingIsTracker = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    override fun initEventAndData() {
        // mViewModel must exist before registerUiChange observes it; initView and setListener run
        // before emptyView is created, so emptyView is still null inside them.
        mViewModel = createViewModel()
        mViewModel.setOwner(this)
        registerUiChange()
        initView()
        setListener()
        emptyView = EmptyView(requireContext())
    }

    /** 显示的 Fragment 是否可见  */
    var currentVisible: Boolean = false
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            /* 创建 ViewBinding */
            val method = getVBClazz<VB>(this).inflateMethods()
            // Inflates with attachToParent false, as ViewBinding's static inflate(inflater,
            // parent, attach) allows; the fragment framework attaches the returned root.
            mBinding = method.invoke(null, inflater, container, false) as VB
        } catch (account: Exception) {
            account.printStackTrace()
            // Rethrown after printing, so a failed inflation stops view creation instead of
            // leaving mBinding unset.
            throw account
        }
        return mBinding.root
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        mLoadingDialog = null
    }

    abstract fun initView()

    abstract fun setListener()

    fun showLoading(msg: String? = "", isNeedLoadingTrack: Boolean = false) {
        // Returns silently when the fragment is detached or its activity is finishing or
        // destroyed.
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) return
        if (!isAdded) return
        // Null or blank text, including the default, falls back to the common loading string.
        val loadingMsg = if (msg.isNullOrBlank()) {
            resources.getString(R.string.common_ktx_loading)
        } else {
            msg
        }
        if (isNeedLoadingTrack)
            startTime = System.currentTimeMillis()
        if (mLoadingDialog == null)
            mLoadingDialog = LoadingDialog(mContext, R.style.loadingStyle)
        showLoadingExt(
            mLoadingDialog,
            loadingMsg
        )
        if (isNeedLoadingTrack)
            showTime = System.currentTimeMillis()
    }

    fun dismissLoading() {
        dismissLoadingExt(
            mLoadingDialog
        )
    }

    fun isLoading(): Boolean {
        return isLoading(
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

    fun apmLoadingTracker(
        pageType: ApmViewCountUtils.PageType,
        isNetSuccess: Boolean
    ) {
        // Only the first call after onCreate reports; a missing stamp makes its durations 0, so
        // showTime 1200 with hideTime still 0 gives loadingTime 0 and timeConsume 0.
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
        // A cache hit skips the upload but keeps viewStartTime, so the first non-cache result is
        // still timed from onCreate.
        if (isCache)
            return
        if (viewStartTime == 0L)
            return
        ApmViewCountUtils.uploadViewCount(
            pageType,
            javaClass.name,
            System.currentTimeMillis() - viewStartTime,
            isNetSuccess
        )
        viewStartTime = 0
    }

    private val matchLayoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )



    override fun onPause() {
        super.onPause()
        // 检查当前 Fragment 是否应显示
        if (!userVisibleHint || isHidden) return
        if (currentVisible) {
            LogUtil.i(TAG, javaClass.name + ".onInvisible by onPause")
            onInvisible()
        }
        currentVisible = false
    }

    override fun onResume() {
        super.onResume()
        // 检查当前 Fragment 是否应显示
        if (!userVisibleHint || isHidden) return
        if (!currentVisible) {
            LogUtil.i(TAG, javaClass.name + ".onVisible by onResume")
            onVisible()
        }
        currentVisible = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing update the flag directly, whatever the resume state.
        if (hidden) {
            if (currentVisible) {
                LogUtil.i(TAG, javaClass.name + ".onInvisible by onHiddenChanged")
                onInvisible()
            }
            currentVisible = false
        } else {
            if (!currentVisible) {
                LogUtil.i(TAG, javaClass.name + ".onVisible by onHiddenChanged")
                onVisible()
            }
            currentVisible = true
        }
    }

    /**
     * 通过此方法可以判断当前页显示状态变化
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Compared before super updates userVisibleHint, so only a real change counts.
        val isChanged = isVisibleToUser != userVisibleHint
        super.setUserVisibleHint(isVisibleToUser)
        // Before resume nothing fires; onResume applies the new hint later.
        if (isResumed && isChanged) {
            if (userVisibleHint) {
                if (!currentVisible) {
                    LogUtil.i(TAG, this.javaClass.name + ".onVisible by setUserVisibleHint")
                    onVisible()
                }
                currentVisible = true
            } else {
                if (currentVisible) {
                    LogUtil.i(TAG, this.javaClass.name + ".onInvisible by setUserVisibleHint")
                    onInvisible()
                }
                currentVisible = false
            }
        }
    }

    /**
     * 子 Fragment 不可见
     */
    open fun onInvisible() {
        // Only children that are visible, have part of their view on screen and extend this base
        // are told; children already off screen keep their flags.
        for (child in childFragmentManager.fragments) {
            var isVisible = false
            if (child.isVisible) {
                val r = Rect()
                // getGlobalVisibleRect returns false when no part of the view is on screen, and a
                // child without a view counts as not visible.
                isVisible = child.view?.getGlobalVisibleRect(r) ?: false
            }
            if (isVisible && child is BaseMvvmFragment<*, *>) {
                if (child.currentVisible) {
                    // 当前子 Fragment 显示状态，直接调用它的 onInvisible
                    LogUtil.i(TAG, child.javaClass.name + ".onInvisible by " + javaClass.simpleName)
                    child.onInvisible()
                }
                // Allowed despite the private setter because the child is the same class.
                child.currentVisible = false
            }
        }
    }

    /**
     * 子 Fragment 可见
     */
    open fun onVisible() {
        // Mirrors onInvisible: an on-screen child gets onVisible, which then reaches its own
        // on-screen children.
        for (child in childFragmentManager.fragments) {
            var isVisible = false
            if (child.isVisible) {
                val r = Rect()
                //only when child fragment is attached to view tree
                isVisible = child.view?.getGlobalVisibleRect(r) ?: false
            }

            if (isVisible && child is BaseMvvmFragment<*, *>) {
                if (!child.currentVisible) {
                    // 当前子 Fragment 不是显示状态，直接调用它的 onVisible 方法
                    LogUtil.i(TAG, child.javaClass.name + ".onVisible by " + javaClass.simpleName)
                    child.onVisible()
                }
                child.currentVisible = true
            }
        }
    }

    private var emptyView: EmptyView? = null

    interface OnViewHeightChanged {
        fun onHeightChanged(subjectId: String, height: Int)
    }

    protected var onViewHeightChanged: OnViewHeightChanged? = null


}
