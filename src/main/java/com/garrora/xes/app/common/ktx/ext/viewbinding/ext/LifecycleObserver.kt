/*
 * Runs the destroyed callback on any event that arrives while the source owner is DESTROYED, then
 * unregisters itself from the stored Lifecycle.
 */
package com.garrora.xes.app.common.ktx.ext.viewbinding.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @class  LifecycleObserver
 * @desc   观察者
 */
internal class LifecycleObserver(var lifecycle: Lifecycle?, val destroyed: () -> Unit) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroyed()
            // Nulling the field after removal limits unregistering to one pass and releases the
            // Lifecycle reference.
            lifecycle?.also {
                it.removeObserver(this)
                lifecycle = null
            }
        }
    }
}
