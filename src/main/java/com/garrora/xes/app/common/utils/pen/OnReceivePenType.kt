/*
 * Holds a type string and passes it to onReceivePenType when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenType(private val type: String): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenType(type)
}
