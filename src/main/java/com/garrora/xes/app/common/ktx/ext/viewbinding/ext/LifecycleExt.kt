package com.garrora.xes.app.common.ktx.ext.viewbinding.ext

import androidx.lifecycle.Lifecycle

/**
 * @method   Lifecycle.addObserver
 * @desc     将传入的方法注册为 Lifecycle 的观察者，
 *           在销毁时回调
 */
internal inline fun Lifecycle.addObserver(noinline destroyed: () -> Unit) =
    this.addObserver(LifecycleObserver(this, destroyed))
