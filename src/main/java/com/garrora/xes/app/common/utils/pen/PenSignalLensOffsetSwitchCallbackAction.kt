/*
 * Captures the canUse flag and forwards it unchanged to onLensOffsetSwitchCallback on any listener
 * it is applied to.
 */
package com.garrora.xes.app.common.utils.pen

/**
 *PenSignalLensOffsetSwitchCallbackAction
 */
class PenSignalLensOffsetSwitchCallbackAction(private val canUse:Boolean):(PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onLensOffsetSwitchCallback(canUse)
    }
}
