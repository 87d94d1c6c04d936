/*
 * Stores an Int type and forwards it to onReceivePenDotType on invocation.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenDotType(private val type: Int): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenDotType(type)
}
