/*
 * Contract for a player that plays a list of video segments. A caller sets the segments, prepares
 * them at a start offset with or without autoplay, then controls and queries playback. Events go
 * to an IPlaybackPlayerListener, and bingView attaches the video output to a view group.
 */
package com.garrora.xol.newclass.newclassroom.player.player

import android.view.SurfaceView
import android.view.ViewGroup

import com.garrora.xol.newclass.newclassroom.player.LiveVideoPlayerModel

interface IPlaybackPlayer {

  fun setDataSource(url: List<LiveVideoPlayerModel>)

  fun setDisplay()

  fun prepareAsync(offset: Long, autoPlayer: Boolean)

  fun play()

  fun pause()

  fun stop()

  fun reset()

  fun release()

  fun seekTo(toTime: Long)

  fun seekToNoPlay(toTime: Long)

  fun setVolume(volume: Boolean)

  fun setSpeed(volume: Float)

  fun getSpeed(): Float

  fun setPlayerListener(iPlaybackPlayerListener: IPlaybackPlayerListener?)

  fun setPlayerViewListener(iPlaybackPlayerViewListener: IPlaybackPlayerViewListener)

  fun getCurrentPosition(): Long

  fun getBufferedPosition(): Long

  fun isPlaying(): Boolean

  fun getDuration(): Long

  fun getCurrentPlayId(): Long

  fun getVolum(): Float

  fun getSurfaceView(): SurfaceView?

  fun setContent(mode: Int)

  fun bingView(view: ViewGroup)

  fun getCurrentUrl(): String?

  fun changeLine(url: List<LiveVideoPlayerModel>)
}
