/*
 * When run, removes any foreground drawable set on the given surface view.
 */
package com.elbevio.sdk.rabbitplayer.player

import android.view.SurfaceView

internal class SurfaceForegroundClearRunnable(private val surfaceView: SurfaceView) : Runnable {

    override fun run() {
        surfaceView.foreground = null
    }
}
