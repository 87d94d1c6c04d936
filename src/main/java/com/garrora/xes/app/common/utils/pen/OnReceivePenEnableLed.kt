/*
 * Captures an enabled flag and hands it to onReceivePenEnableLed when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenEnableLed(private val enabled: Boolean): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenEnableLed(enabled)
}
