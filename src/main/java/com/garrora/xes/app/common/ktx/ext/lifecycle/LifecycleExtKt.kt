package com.garrora.xes.app.common.ktx.ext.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState

/**
 * LiveData扩展可以观察多种不同的状态 减少重复代码
 * @param liveData LiveData
 * @param observer Function1<BaseMvvmUiState<T>, Unit>
 */
fun <T> LifecycleOwner.observe(
    liveData: LiveData<BaseMvvmUiState<T>>,
    observer: (BaseMvvmUiState<T>) -> Unit
) {
    // The observer is bound to this owner, so it stops receiving updates once the owner is
    // destroyed. Null values are skipped.
    liveData.observe(this, Observer {
        it?.run { observer(this) }
    })
}

/**
 * The same with the owner passed first, the form its callers use (observe(this, liveData, ::onData)).
 */
@JvmName("observeOn")
fun <T> observe(
    owner: LifecycleOwner,
    liveData: LiveData<BaseMvvmUiState<T>>,
    observer: (BaseMvvmUiState<T>) -> Unit
) = owner.observe(liveData, observer)
