/*
 * Keeps a time Int and passes it into onReceivePenAutoOffTime on each call.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenAutoOffTime(private val time: Int): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenAutoOffTime(time)
}
