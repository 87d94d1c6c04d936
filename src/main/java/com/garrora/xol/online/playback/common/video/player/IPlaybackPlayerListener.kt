/*
 * Callbacks for playback state, buffering, first frame and errors, with onPlayError overloaded
 * with and without an error code.
 */
package com.garrora.xol.online.playback.common.video.player

import android.graphics.Bitmap

interface IPlaybackPlayerListener {
    fun onPreview(bitmap: Bitmap)
    fun onPlay()
    fun onComplete()
    fun onVideoTransition()
    fun onStartBuffer()
    fun onEndBuffer()
    fun onFirstFrameLoad()
    fun onPlayError()
    /**
     * PlaybackExoPlayer passes the code from its error listener into this overload.
     */
    fun onPlayError(error: Int)
}
