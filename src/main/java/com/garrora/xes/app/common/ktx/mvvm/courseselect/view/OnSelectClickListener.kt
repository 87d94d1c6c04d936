package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

/**
 * A click on an item of a select bar: its position in the bar (-1 when it is not there) and its
 * data.
 */
interface OnSelectClickListener<T> {
    fun onSelectClick(position: Int, itemData: T?)
}
