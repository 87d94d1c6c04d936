/*
 * Bundles a code, a success flag and a message, and calls onReceivePenMcuTestCode with all three
 * in that order whenever invoked on a listener.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenMcuTestCode(
        private val code: String,
        private val success: Boolean,
        private val message: String
): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) =
            it.onReceivePenMcuTestCode(code, success, message)
}
