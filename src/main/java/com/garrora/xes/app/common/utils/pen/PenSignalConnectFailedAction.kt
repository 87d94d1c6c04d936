/*
 * Stateless singleton that, applied to a PenSignalListener, calls that listener's onConnectFailed
 * callback.
 */
package com.garrora.xes.app.common.utils.pen

/**
 * PenSignalConnectFailedAction
 */
internal object PenSignalConnectFailedAction : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onConnectFailed()
    }
}
