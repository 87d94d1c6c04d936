/*
 * Holds the result for pausing offline data transfer and forwards it to
 * onPenPauseOfflineDataTransferResponse on each applied listener.
 */
package com.garrora.xes.app.common.utils.pen

/**
 *PenSignalPenPauseOfflineDataTransferResponseAction
 */
class PenSignalPenPauseOfflineDataTransferResponseAction(private val result:Boolean):(PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onPenPauseOfflineDataTransferResponse(result)
    }
}
