/*
 * Stores the offline-download flag given at construction and forwards it unchanged to
 * onFinishedOfflineDownload on each applied listener.
 */
package com.garrora.xes.app.common.utils.pen

/**
 *PenSignalFinishedOfflineDownloadAction
 */
class PenSignalFinishedOfflineDownloadAction(private val finishedOfflineDownload: Boolean) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onFinishedOfflineDownload(finishedOfflineDownload)
    }
}
