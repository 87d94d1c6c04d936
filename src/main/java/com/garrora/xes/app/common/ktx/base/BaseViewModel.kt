/*
 * Base ViewModel that signals loading-dialog show and dismiss through two LiveData fields for an
 * observer to act on, and keeps a LifecycleOwner that is set from outside.
 */
package com.garrora.xes.app.common.ktx.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * postValue lets this be called off the main thread, and observers receive the latest posted
     * value later on the main thread.
     */
    fun showLoading(msg: String = "加载中") {
        loadingChange.showDialog.postValue(msg)
    }

    fun dismissLoading() {
        loadingChange.dismissDialog.postValue(false)
    }

    /**
     * Reading owner before setOwner has been called throws UninitializedPropertyAccessException.
     */
    lateinit var owner: LifecycleOwner
        private set

    fun setOwner(owner: LifecycleOwner) {
        this.owner = owner
    }

    //loading加载框
    inner class UiLoadingChange {
        val showDialog by lazy { MutableLiveData<String>() }
        val dismissDialog by lazy { MutableLiveData<Boolean>() }
    }
}
