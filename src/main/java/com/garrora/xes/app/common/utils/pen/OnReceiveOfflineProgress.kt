/*
 * Captures a progress Int, then delivers it to onReceiveOfflineProgress on each invocation.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceiveOfflineProgress(private val progress: Int): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceiveOfflineProgress(progress)
}
