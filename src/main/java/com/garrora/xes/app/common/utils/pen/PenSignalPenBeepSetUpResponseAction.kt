/*
 * Stores the beep setup result and delivers it unchanged to onPenBeepSetUpResponse on any listener
 * applied.
 */
package com.garrora.xes.app.common.utils.pen

/**
 *PenSignalPenBeepSetUpResponseAction
 */
class PenSignalPenBeepSetUpResponseAction(private val result: Boolean) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onPenBeepSetUpResponse(result)
    }
}
