/*
 * Stateless singleton function value that calls onConnected on whichever listener it is applied
 * to.
 */
package com.garrora.xes.app.common.utils.pen

/**
 * PenSignalConnectedAction
 */
internal object PenSignalConnectedAction : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onConnected()
    }
}
