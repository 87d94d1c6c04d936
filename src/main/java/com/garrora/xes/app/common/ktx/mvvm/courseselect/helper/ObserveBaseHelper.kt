/*
 * Default helpers that turn a screen context into the fragment manager, lifecycle owner and view
 * model store owner it provides, plus a thin LiveData observe wrapper.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState

interface ObserveBaseHelper {
    /**
     * Any context that is not a Fragment is cast to AppCompatActivity, so other contexts throw
     * ClassCastException; the same holds for the two owner getters below.
     */
    fun getFragmentManager(context: Context): FragmentManager {
        return if (context is Fragment) {
            context.childFragmentManager
        } else {
            (context as AppCompatActivity).supportFragmentManager
        }
    }

    fun getLifecycleOwner(context: Context): LifecycleOwner {
        return if (context is Fragment) {
            context
        } else {
            context as AppCompatActivity
        }
    }

    fun getViewModelStoreOwner(context: Context): ViewModelStoreOwner {
        return if (context is Fragment) {
            context
        } else {
            context as AppCompatActivity
        }
    }


    fun <T> observe(
        owner: LifecycleOwner,
        liveData: LiveData<BaseMvvmUiState<T>>,
        observer: (BaseMvvmUiState<T>) -> Unit
    ) {
        // LiveData calls the observer only while owner is at least started and drops it once owner
        // is destroyed.
        liveData.observe(owner) { observer.invoke(it) }
    }
}
