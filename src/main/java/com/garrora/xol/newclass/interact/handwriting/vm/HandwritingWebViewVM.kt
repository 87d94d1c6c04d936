/*
 * Exposes the handwriting toolbar state as five observable streams. Pen, eraser, backward and
 * forward carry a Boolean, and draft carries an HwLayerType.
 */
package com.garrora.xol.newclass.interact.handwriting.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garrora.xol.newclass.interact.handwriting.HwLayerType

/**
 * No stream gets an initial value, so observers see nothing until a caller sets one.
 */
class HandwritingWebViewVM(application: Application) : BaseHandwritingWebViewVM(application) {

    /**
     * 笔的使用
     */
    val penLiveData = MutableLiveData<Boolean>()

    /**
     * 橡皮的使用
     */
    val eraserLiveData = MutableLiveData<Boolean>()

    /**
     * 草稿的使用
     */
    val draftLiveData = MutableLiveData<HwLayerType>()

    /**
     * 回退的使用
     */
    val backwardLiveData = MutableLiveData<Boolean>()

    /**
     * 前进的使用
     */
    val forwardLiveData = MutableLiveData<Boolean>()
}
