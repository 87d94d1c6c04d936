/*
 * Holds a PenStatus and forwards it unchanged to a listener's onReceivePenAllStatus.
 */
package com.garrora.xes.app.common.utils.pen

import com.tqltech.tqlpencomm.bean.PenStatus

private class OnReceivePenAllStatus(private val status: PenStatus): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenAllStatus(status)
}
