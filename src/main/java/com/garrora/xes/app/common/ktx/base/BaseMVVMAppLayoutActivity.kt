/*
 * Adds a view model to the app-bar layout activity, with the model's showDialog and dismissDialog
 * LiveData driving showLoading and dismissLoading.
 */
package com.garrora.xes.app.common.ktx.base

import androidx.lifecycle.ViewModelProvider
import com.garrora.xes.app.common.ktx.ext.getFirstVmClazz

abstract class BaseMVVMAppLayoutActivity<VM : BaseViewModel> @JvmOverloads constructor(
    isAddInNestedScrollView: Boolean = true,
) : BaseAppLayoutActivity(isAddInNestedScrollView) {
    lateinit var mViewModel: VM
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getFirstVmClazz(this))
    }

    override fun initEventAndData() {
        mViewModel = createViewModel()
        mViewModel.setOwner(this)
        registerUiChange()
        // The model and its observers are set before the base setup runs, so that setup can
        // already use mViewModel.
        super.initEventAndData()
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
}
