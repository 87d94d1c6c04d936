package com.synenix.signal.dispatcher.abs;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * 【Class desc】: 页面周期
 */
public class PageLifecycle implements DefaultLifecycleObserver {

}
