/*
 * Contract for a player that draws into a view it adds to a host ViewGroup, loads sources from
 * lists of PlaybackPlayerModel, and reports playback and surface events through two listener
 * types. In the shown implementation, bingView must run first, because it creates the surface
 * whose holder setDisplay and changeLine later pass on.
 */
package com.garrora.xol.online.playback.common.video.player

import android.view.SurfaceView
import android.view.ViewGroup
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel
import com.elbevio.sdk.rabbitplayer.RabbitPlayer

interface IPlaybackPlayer {
    fun bingView(view: ViewGroup)
    /**
     * PlaybackExoPlayer reads only the first model's url and does nothing for an empty list.
     */
    fun setDataSource(url: List<PlaybackPlayerModel>)
    fun changeLine(url: List<PlaybackPlayerModel>)
    fun prepareAsync()
    fun setDisplay()
    fun play()
    fun pause()
    fun stop()
    fun reset()
    fun release()
    fun seekTo(toTime: Long)
    fun seekToNoPlay(toTime: Long)
    fun setVolume(volume: Boolean)
    fun setSpeed(volume: Float)
    val speed: Float
    val isPlaying: Boolean
    val duration: Long
    val currentUrl: String
    val currentPosition: Long
    val bufferedPosition: Long
    /**
     * PlaybackExoPlayer returns fixed -1 values for the ids and pSCurrentPosition and null for
     * rabbitPlayer, so callers must accept these.
     */
    val currentPlayId: Long
    val currentPlayVideoId: String
    val pSCurrentPosition: Long

    fun setPlayerListener(iPlaybackPlayerListener: IPlaybackPlayerListener?)
    fun setPlayerViewListener(iPlaybackPlayerViewListener: IPlaybackPlayerViewListener)
    val surfaceView: SurfaceView?
    val rabbitPlayer: RabbitPlayer?
}
