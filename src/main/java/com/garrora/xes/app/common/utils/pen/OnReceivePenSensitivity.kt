/*
 * Captures a sensitivity Int and delivers it to onReceivePenSensitivity each time it runs.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenSensitivity(private val sensitivity: Int): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenSensitivity(sensitivity)
}
