/*
 * Holds a byte array and hands that same array reference, uncopied, to
 * onReceiveInvalidCodeReportingRange on each applied listener.
 */
package com.garrora.xes.app.common.utils.pen

/**
 * PenSignalReceiveInvalidCodeReportingRangeAction
 */
internal class PenSignalReceiveInvalidCodeReportingRangeAction(private val data: ByteArray) : (PenSignalListener) -> Unit {
    /**
     * Every listener gets the same array object, so a change one listener makes is seen by later
     * ones.
     */
    override fun invoke(listener: PenSignalListener) {
        listener.onReceiveInvalidCodeReportingRange(data)
    }
}
