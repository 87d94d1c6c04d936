/*
 * Saves an enabled flag and forwards it to onReceivePenBeepModel when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenBeepModel(private val enabled: Boolean): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenBeepModel(enabled)
}
