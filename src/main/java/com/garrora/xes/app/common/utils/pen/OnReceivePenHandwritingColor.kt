/*
 * Captures a color Int and delivers it to onReceivePenHandwritingColor each time it is invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenHandwritingColor(private val color: Int): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenHandwritingColor(color)
}
