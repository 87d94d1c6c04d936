/*
 * Stores a command write result and hands it to onWriteCmdResult of whichever listener it is
 * applied to.
 */
package com.garrora.xes.app.common.utils.pen

internal class OnWriteCmdResultCall(private val result: Int) : Function1<PenSignalListener, Unit> {

    override fun invoke(penSignalListener: PenSignalListener) {
        penSignalListener.onWriteCmdResult(result)
    }
}
