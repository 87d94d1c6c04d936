/*
 * Keeps a memory Int and passes it to onReceivePenMemory on invocation.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenMemory(private val memory: Int): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenMemory(memory)
}
