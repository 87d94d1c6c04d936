/*
 * Holds one Dot and hands that same object to onReceiveOfflineStrokes when invoked.
 */
package com.garrora.xes.app.common.utils.pen

import com.tqltech.tqlpencomm.bean.Dot

private class OnReceiveOfflineStrokes(private val dot: Dot): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceiveOfflineStrokes(dot)
}
