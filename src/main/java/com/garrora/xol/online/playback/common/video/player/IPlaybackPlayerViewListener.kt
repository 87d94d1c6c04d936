/*
 * Surface lifecycle callbacks, raised one to one by PlaybackExoPlayer's SurfaceHolder callbacks.
 */
package com.garrora.xol.online.playback.common.video.player

interface IPlaybackPlayerViewListener {
    fun onPlayerViewCreated()
    fun onPlayerViewChanged()
    fun onPlayerViewDestroyed()
}
