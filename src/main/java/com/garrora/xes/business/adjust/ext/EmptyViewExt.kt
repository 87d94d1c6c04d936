package com.garrora.xes.business.adjust.ext

import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.EmptyView

/*
 * Shows the empty view for the given state: 0 no data, 1 network unavailable, 2 system error.
 */
fun EmptyView.showEmptyView(
    errorMessage: String?,
    state: Int,
    errorListener: EmptyView.ErrorClickListener? = null
) {
    visible()

    // Any other state shows the view without changing its content; the click listener is still set
    // for every state, even when null.
    when (state) {
        0 -> {
            setNoDataView(errorMessage, null)
        }

        1 -> {
            setNetUnAvailableView(errorMessage)
        }

        2 -> {
            setSystemErrorView(errorMessage)
        }

        else -> {}
    }
    setErrorClickListener(errorListener)
}
