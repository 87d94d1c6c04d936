/*
 * Holds the auto power-on setup result and forwards it to onPenAutoPowerOnSetUpResponse on each
 * listener it is applied to.
 */
package com.garrora.xes.app.common.utils.pen

/**
 *PenSignalPenAutoPowerOnSetUpResponseAction
 */
class PenSignalPenAutoPowerOnSetUpResponseAction(private val result: Boolean) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onPenAutoPowerOnSetUpResponse(result)
    }
}
