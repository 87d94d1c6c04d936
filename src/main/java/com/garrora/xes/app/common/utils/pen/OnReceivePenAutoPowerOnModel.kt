/*
 * Captures the enabled flag and passes it to onReceivePenAutoPowerOnModel whenever invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenAutoPowerOnModel(private val enabled: Boolean): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenAutoPowerOnModel(enabled)
}
