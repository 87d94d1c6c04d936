/*
 * Stores a Long time and forwards it to onReceivePenTime when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenTime(private val time: Long): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenTime(time)
}
