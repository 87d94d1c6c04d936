/*
 * Keeps a reference to a byte array and passes that same array to onReceivePenBothCommandData.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenBothCommandData(private val data: ByteArray): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenBothCommandData(data)
}
