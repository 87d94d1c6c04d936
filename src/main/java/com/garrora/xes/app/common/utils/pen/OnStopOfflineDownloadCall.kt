/*
 * Wraps a stop-of-offline-download outcome as a function value that delivers it to any listener's
 * onStopOfflineDownload.
 */
package com.garrora.xes.app.common.utils.pen

internal class OnStopOfflineDownloadCall(private val success: Boolean) : Function1<PenSignalListener, Unit> {

    override fun invoke(penSignalListener: PenSignalListener) {
        penSignalListener.onStopOfflineDownload(success)
    }
}
