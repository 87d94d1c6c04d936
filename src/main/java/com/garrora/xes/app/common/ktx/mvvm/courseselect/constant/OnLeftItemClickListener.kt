package com.garrora.xes.app.common.ktx.mvvm.courseselect.constant

/** Asked before a left-list item click is handled: false keeps the click from taking effect. */
interface OnLeftItemClickListener {
    fun canClick(): Boolean
}
