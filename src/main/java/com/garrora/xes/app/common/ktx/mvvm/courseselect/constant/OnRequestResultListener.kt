package com.garrora.xes.app.common.ktx.mvvm.courseselect.constant

/** Told when a condition query ends: whether it was the first query and whether it succeeded. */
interface OnRequestResultListener {
    fun onCallback(isFirstRequest: Boolean, isSuccess: Boolean)
}
