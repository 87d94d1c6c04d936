/*
 * Holds a penName string and hands it to onReceivePenName when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenName(private val penName: String): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenName(penName)
}
