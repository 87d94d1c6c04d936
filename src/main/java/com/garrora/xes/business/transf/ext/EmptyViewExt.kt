/*
 * Makes the EmptyView visible, chooses a no-data, network-unavailable or system-error view for
 * state 0, 1 or 2, then sets the click listener.
 */
package com.garrora.xes.business.transf.ext

import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.EmptyView

fun EmptyView.showEmptyView(
    msg: String?,
    state: Int,
    listener: EmptyView.ErrorClickListener?=null
){
    visible()
    // Any other state keeps the current content but still shows the view and replaces the
    // listener.
    when (state) {
        0 -> {
            setNoDataView(msg, null)
        }
        1 -> {
            setNetUnAvailableView(msg)
        }
        2 -> {
            setSystemErrorView(msg)
        }
    }
    setErrorClickListener(listener)
}
