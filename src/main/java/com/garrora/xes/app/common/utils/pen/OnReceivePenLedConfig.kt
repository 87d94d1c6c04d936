/*
 * Stores an Int config and forwards it to onReceivePenLedConfig when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenLedConfig(private val config: Int): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenLedConfig(config)
}
