package com.garrora.xes.app.common.ktx.widget.dialogfragment

import androidx.lifecycle.ViewModelProvider
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.getFirstVmClazz
import com.garrora.xes.app.common.ktx.ext.dialog.dismissLoadingExt
import com.garrora.xes.app.common.ktx.ext.dialog.showLoadingExt
import com.garrora.xes.app.resource.widget.LoadingDialog

/**
 * Adds a ViewModel to the bottom dialog. initView, reached from onViewCreated, gets the ViewModel
 * from a fragment-scoped ViewModelProvider for the class from getFirstVmClazz. It sets the
 * fragment as owner and observes the loading LiveData. That LiveData shows or hides one
 * LoadingDialog, which is created lazily, dismissed, and dropped in onDestroyView.
 */
open class MVVMBottomAnimDialog<VM : BaseViewModel> : com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog() {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     * Subclass initView overrides must call super before using it.
     */
    lateinit var mViewModel: VM

    override
    fun initView() {
        super.initView()
        mViewModel = createViewModel()
        mViewModel.setOwner(this)
        registerUiChange()
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getFirstVmClazz(this))
    }


    override
    fun onDestroyView() {
        // super runs first, so the base dismiss listener fires before the loading dialog is
        // dismissed and released.
        super.onDestroyView()
        dismissLoading()
        loadingDialog = null
    }

    private var loadingDialog: LoadingDialog? = null

    /**
     * 显示加载框
     */
    open fun showLoading(msg: String = this.resources.getString(R.string.common_ktx_loading)) {
        // Created once and reused by later calls until onDestroyView sets it back to null.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context, R.style.loadingStyle)
        }
        showLoadingExt(loadingDialog, msg)
    }

    /**
     * 隐藏加载框
     */
    open fun dismissLoading() {
        dismissLoadingExt(loadingDialog)
    }

    /**
     * 注册UI事件
     */
    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(this) {
            showLoading(it)
        }
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(this, {
            dismissLoading()
        })
    }

}
