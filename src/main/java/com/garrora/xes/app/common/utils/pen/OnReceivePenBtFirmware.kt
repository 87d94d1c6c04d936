/*
 * Stores a firmware string and forwards it to onReceivePenBtFirmware on each invocation.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenBtFirmware(private val firmware: String): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenBtFirmware(firmware)
}
