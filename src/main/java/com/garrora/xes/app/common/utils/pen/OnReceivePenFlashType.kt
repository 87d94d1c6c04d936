/*
 * Holds an Int type and passes it to onReceivePenFlashType on each call.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenFlashType(private val type: Int): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenFlashType(type)
}
