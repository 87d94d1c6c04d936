/*
 * Holds the auto-shutdown setup result and forwards it to onPenAutoShutdownSetUpResponse on each
 * listener it is applied to.
 */
package com.garrora.xes.app.common.utils.pen

/**
 *PenSignalPenAutoShutdownSetUpResponseAction
 */
class PenSignalPenAutoShutdownSetUpResponseAction(private val result: Boolean) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onPenAutoShutdownSetUpResponse(result)
    }
}
