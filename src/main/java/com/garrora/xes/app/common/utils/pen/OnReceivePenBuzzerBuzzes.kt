/*
 * Captures the buzzes flag and delivers it to onReceivePenBuzzerBuzzes whenever the function runs.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenBuzzerBuzzes(private val buzzes: Boolean): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenBuzzerBuzzes(buzzes)
}
