/*
 * Captures a pen type number and, when invoked on a listener, forwards it to onReceivePenTypeInt.
 */
package com.garrora.xes.app.common.utils.pen

internal class OnReceivePenTypeIntCall(private val penType: Int) : Function1<PenSignalListener, Unit> {

    override fun invoke(penSignalListener: PenSignalListener) {
        penSignalListener.onReceivePenTypeInt(penType)
    }
}
