/*
 * Wraps a battery level and a charging flag, and calls onReceivePenBattery with both, in
 * constructor order, on each invocation.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenBattery(
        private val level: Int, private val charging: Boolean
) : (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) =
            it.onReceivePenBattery(level, charging)
}
