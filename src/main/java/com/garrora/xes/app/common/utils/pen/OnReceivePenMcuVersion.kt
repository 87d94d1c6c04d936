/*
 * Stores a version string and forwards it to onReceivePenMcuVersion when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenMcuVersion(private val version: String): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenMcuVersion(version)
}
