package com.garrora.xes.app.common.ktx.mvvm.nps.constant

/** Told when an NPS survey dialog is closed (its back button, or the page's close call). */
interface DialogCallBack {
    fun callBack()
}
