/*
 * Stores one Boolean and passes it to a listener's onReceiveInvalidSetCode when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceiveInvalidSetCode(private val value: Boolean): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceiveInvalidSetCode(value)
}
