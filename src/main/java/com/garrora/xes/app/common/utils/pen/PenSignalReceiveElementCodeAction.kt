/*
 * Holds an ElementCode together with a Long value and forwards both, in that order, to
 * onReceiveElementCode on each listener applied.
 */
package com.garrora.xes.app.common.utils.pen

import com.tqltech.tqlpencomm.bean.ElementCode

/**
 * PenSignalReceiveElementCodeAction
 */
internal class PenSignalReceiveElementCodeAction(
        private val code: ElementCode,
        private val value: Long
) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onReceiveElementCode(code, value)
    }
}
