/*
 * Holds one BLEException and passes that same instance to onException on each listener it is
 * applied to.
 */
package com.garrora.xes.app.common.utils.pen

import com.tqltech.tqlpencomm.BLEException

/**
 * PenSignalExceptionAction
 */
internal class PenSignalExceptionAction(private val e: BLEException) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onException(e)
    }
}
