/*
 * Holds two pressure readings and, invoked on a listener, passes them to onReceivePresssureValue
 * in constructor order.
 */
package com.garrora.xes.app.common.utils.pen

internal class OnReceivePresssureValueCall(private val pressure: Int, private val value: Int) : Function1<PenSignalListener, Unit> {

    override fun invoke(penSignalListener: PenSignalListener) {
        penSignalListener.onReceivePresssureValue(pressure, value)
    }
}
