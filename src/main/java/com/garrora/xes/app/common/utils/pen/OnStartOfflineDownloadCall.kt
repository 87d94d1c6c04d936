/*
 * Wraps a start-of-offline-download outcome as a function value that delivers it to any listener's
 * onStartOfflineDownload.
 */
package com.garrora.xes.app.common.utils.pen

internal class OnStartOfflineDownloadCall(private val success: Boolean) : Function1<PenSignalListener, Unit> {

    override fun invoke(penSignalListener: PenSignalListener) {
        penSignalListener.onStartOfflineDownload(success)
    }
}
