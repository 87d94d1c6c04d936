/*
 * Keeps a type Byte and passes it to onReceivePenDataType when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenDataType(private val type: Byte): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenDataType(type)
}
