/*
 * Holds the penMac string and passes it to onReceivePenMac when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenMac(private val penMac: String): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenMac(penMac)
}
