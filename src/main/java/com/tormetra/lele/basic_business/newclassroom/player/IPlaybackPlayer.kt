/*
 * Declares what a playback player offers: binding to a view container, a list of
 * PlaybackPlayerModel sources, prepare and transport calls, two kinds of seek, line changes,
 * timing and SEI queries, and state reporting to an IPlaybackPlayerListener.
 */
package com.tormetra.lele.basic_business.newclassroom.player

import android.view.SurfaceView
import android.view.ViewGroup

interface IPlaybackPlayer {
    /**
     * 播放器播放速度,1.0是正常
     */
    fun setSpeed(speed: Float)

    fun getSpeed(): Float

    /**
     * 绑定视图容器。
     *
     * @param view
     */
    fun bingView(view: ViewGroup)

    /**
     * 设置数据源
     * @param playbackPlayerModels
     */
    fun setDataSource(playbackPlayerModels: List<PlaybackPlayerModel>)

    /**
     * 手动prepareAsync方法
     */
    fun prepareAsync()

    fun play()

    fun pause()

    fun stop()

    fun seekTo(toTime: Long)


    fun seekToNoPlay(toTime: Long)

    fun reset()

    fun release()

    fun getCurrentUrl(): String?

    fun isPlaying(): Boolean

    fun isFinish(): Boolean

    /** 监听播放器状态  */
    fun setPlayerListener(iPlaybackPlayerListener: IPlaybackPlayerListener?)

    fun setVideoContentMode(contentMode: Int)

    /**
     * Takes an on/off flag, not a volume level.
     */
    fun setVolume(volume: Boolean)

    /**
     * Takes the same list of models as setDataSource.
     */
    fun changeLine(playbackPlayerModels: List<PlaybackPlayerModel>)

    fun getDuration(): Long

    fun getCurrentPosition(): Long

    fun getBufferedPosition(): Long


    fun setDisplay()

    fun getSurfaceView(): SurfaceView?

    fun getSEIData(): ByteArray?

    fun getCurrentPlayId(): Long
}
