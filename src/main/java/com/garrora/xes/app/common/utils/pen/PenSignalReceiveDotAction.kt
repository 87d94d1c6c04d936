/*
 * Holds one Dot and passes that same instance to onReceiveDot on each listener the action is
 * applied to.
 */
package com.garrora.xes.app.common.utils.pen

import com.tqltech.tqlpencomm.bean.Dot

/**
 * PenSignalReceiveDotAction
 */
internal class PenSignalReceiveDotAction(private val dot: Dot) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onReceiveDot(dot)
    }
}
