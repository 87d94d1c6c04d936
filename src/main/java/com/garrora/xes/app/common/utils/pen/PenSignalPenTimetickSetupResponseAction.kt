/*
 * Captures the timetick setup result and passes it to onPenTimetickSetupResponse on whichever
 * listener it is applied to.
 */
package com.garrora.xes.app.common.utils.pen

/**
 *PenSignalPenTimetickSetupResponseAction
 */
class PenSignalPenTimetickSetupResponseAction(private val result:Boolean) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onPenTimetickSetupResponse(result)
    }
}
