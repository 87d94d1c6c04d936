/*
 * Removes any foreground drawable from the wrapper's surface view when run, and does nothing when
 * the wrapper has no surface view.
 */
package com.elbevio.sdk.rabbitplayer.player

internal class ListenerSurfaceForegroundClearRunnable(private val wrapper: PsMediaPlayerWrapper) : Runnable {

    override fun run() {
        wrapper.surfaceView?.foreground = null
    }
}
