/*
 * Wraps a third-party RabbitPlayer behind the IPlaybackPlayer interface for classroom playback,
 * turning playback segments into media items and engine events into listener callbacks. The usual
 * order is bingView to attach a render view, setDataSource then prepareAsync (or changeLine for
 * both), then play. One engine listener registered by setPlayerListener forwards error,
 * play/pause, buffering, completion and first-frame events to whichever IPlaybackPlayerListener is
 * current. SEI payloads arrive through a class-level PSMediaPlayer callback and are cached in
 * mSEIData for polling through getSEIData. Most calls catch exceptions, log them and return a
 * default value instead of throwing.
 */
package com.tormetra.lele.basic_business.newclassroom.player

import android.content.Context
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.utility.LogUtil
import com.elbevio.sdk.rabbitplayer.RabbitPlayer
import com.elbevio.sdk.rabbitplayer.RabbitPlayerView
import com.elbevio.sdk.rabbitplayer.base.PlaybackState
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem
import com.elbevio.sdk.rabbitplayer.player.PlayerType
import com.elbevio.sdk.rabbitplayer.player.VersionType
import com.elbevio.sdk.rabbitplayer.utils.LogLevel
import tv.danmaku.ijk.media.psplayer.PSMediaPlayer

class PlaybackRabbitPlayer : IPlaybackPlayer {

    private val TAG = "PlaybackRabbitPlayer"
    private var mRabbitPlayer: RabbitPlayer
    private var mPlayerListener: IPlaybackPlayerListener? = null
    /**
     * Guards engine listener registration so repeated setPlayerListener calls never add a second
     * RabbitPlayer.Listener.
     */
    private var mRabbitListenerAdded = false
    private var mRabbitPlayerView: RabbitPlayerView?= null
    /**
     * Written by the SEI callback and read by getSEIData; null until the first payload, and not
     * cleared by setDataSource or release.
     */
    private var mSEIData: ByteArray? = null
    val context: Context

    constructor(context: Context) {
        this.context = context
        // The user id falls back to an empty string when no user info is loaded; the engine is
        // built with the application object, not the context passed in.
        mRabbitPlayer = RabbitPlayer.Builder()
            .setProjectName("LeLe")
            .setUserId(if (AppGlobal.getInstance().userInfo == null) "" else AppGlobal.getInstance().userInfo.stuId.toString())
            .setDebug(false)
            .setShowPreloadView(false)
            .setEnablePreload(true)
            .setVersion(VersionType.V1)
            .setPlayType(PlayerType.PsMediaPlayer)
            .setEnableAnalytics(true)
            .setEnableMediaCodec(false)
            .setLogLevel(LogLevel.INFO)
            .setRetryMaxCount(1)
            .setEnableBackgroundPlay(false)
            .setContentMode(2)
            .build(AppGlobal.application)
    }

    /**
     * Each call creates a new render view and clears the target container first, so the container
     * holds only this player's view.
     */
    override fun bingView(view: ViewGroup) {
        mRabbitPlayerView = RabbitPlayerView(context)
        val layoutParams: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.removeAllViews()
        view.addView(mRabbitPlayerView, layoutParams)
        mRabbitPlayerView!!.setPlayer(mRabbitPlayer)
    }

    /**
     * The SEI listener is set on PSMediaPlayer itself rather than on this instance, so another
     * player that registers later replaces it; release resets it to null.
     */
    private fun handleSEIData() {
        LogUtil.e(TAG, "[setPlayerListener] getPSMedia == " + mRabbitPlayer.psMedia)
        // Enabling SEI is skipped silently when psMedia is null.
        mRabbitPlayer.psMedia?.enableSEICallBack(true)
        // Keeps the most recent SEI payload so it can be read through getSEIData()
        PSMediaPlayer.setSEIInfoListener { seiData, seiDataSize, seiPts, curPresentPts ->
            LogUtil.e(TAG, "[setPlayerListener] seidata == " + seiData + ", sei_data_size == " + seiDataSize + ", sei_pts == " + seiPts + " , cur_present_pts == " + curPresentPts)
            mSEIData = seiData
        }
    }

    /**
     * Replaces the sources and prepares again; setDataSource and prepareAsync each catch and log
     * their own failures.
     */
    override fun changeLine(playbackPlayerModels: List<PlaybackPlayerModel>) {
        try {
            setDataSource(playbackPlayerModels)
            prepareAsync()
        } catch (e: Exception) {
            PlayerLog.logE(TAG, e.message)
        }
    }

    override fun setDataSource(playbackPlayerModels: List<PlaybackPlayerModel>) {
        try {
            val singleMediaItems = ArrayList<SingleMediaItem>()
            var sum_time: Long = 0
            val stringBuilder = StringBuilder()
            // Segments become media items in list order, keeping each model's url, key, iv,
            // offset, duration and media id.
            for (model in playbackPlayerModels) {
                sum_time += model.duration
                singleMediaItems.add(SingleMediaItem(model.url, "", model.encKey, model.encIv, model.offset, model.duration, model.mediaId))
                stringBuilder.append("视频url:").append(model.url).append("---start:").append(model.offset)
                    .append("---duration:").append(model.duration)
            }
            // The logged total is the sum of segment durations, e.g. 30000 and 45000 give 75000;
            // an empty list logs 0 and sets an empty item list.
            stringBuilder.append("总时长：").append(sum_time)
            PlayerLog.logE(TAG, stringBuilder.toString())
            mRabbitPlayer.setMediaItems(singleMediaItems)
        } catch (e: Exception) {
            PlayerLog.logE(TAG, e.message)
        }
    }

    /**
     * SEI hookup comes after prepare so it reads psMedia from the prepared engine; playWhenReady
     * is left false, so playback waits for play().
     */
    override fun prepareAsync() {
        try {
            mRabbitPlayer.prepare()
            handleSEIData()
            mRabbitPlayer.playWhenReady = false
        } catch (e: Exception) {
            PlayerLog.logE(TAG, e.message)
        }
    }

    override fun play() {
        mRabbitPlayer.play()
    }

    override fun pause() {
        mRabbitPlayer.pause()
    }

    override fun stop() {
        mRabbitPlayer.stop()
    }

    /**
     * Re-prepares with prepare(0); a failure is only logged.
     */
    override fun reset() {
        try {
            mRabbitPlayer.prepare(0)
        } catch (e: Exception) {
            PlayerLog.logE(TAG, e.message)
        }
    }

    override fun release() {
        // Clearing the class-level callback first stops it writing into this instance after
        // release.
        PSMediaPlayer.setSEIInfoListener(null)
        mRabbitPlayer.release()
    }

    override fun seekTo(toTime: Long) {
        try {
            PlayerLog.logE(TAG, "seekTime: $toTime")
            mRabbitPlayer.seekTo(toTime)
        } catch (e: java.lang.Exception) {
            PlayerLog.logE(TAG, e.message)
        }
    }

    override fun seekToNoPlay(toTime: Long) {
        try {
            PlayerLog.logE(TAG, "seekToNotPlay: $toTime")
            mRabbitPlayer.seekToNotPlay(toTime)
        } catch (e: java.lang.Exception) {
            PlayerLog.logE(TAG, e.message)
        }
    }

    /**
     * The flag goes straight to setMuted, so true mutes and false unmutes.
     */
    override fun setVolume(volume: Boolean) {
        try {
            mRabbitPlayer.setMuted(volume)
        } catch (e: Exception) {
            PlayerLog.logE(TAG, e.message)
        }
    }

    override fun setSpeed(speed: Float) {
        try {
            mRabbitPlayer.playbackSpeed = speed
        } catch (e: Exception) {
            PlayerLog.logE(TAG, e.message)
        }
    }

    override fun getSpeed(): Float {
        return mRabbitPlayer.playbackSpeed
    }

    /**
     * Null when the engine has no current sub media item.
     */
    override fun getCurrentUrl(): String? {
        return mRabbitPlayer.subMediaItem?.url
    }

    /**
     * Returns 0 on failure, which callers cannot tell apart from a position at the very start.
     */
    override fun getCurrentPosition(): Long {
        return try {
            mRabbitPlayer.currentPosition
        } catch (e: Exception) {
            e.printStackTrace()
            PlayerLog.logE(TAG, e.message)
            0
        }
    }

    override fun getBufferedPosition(): Long {
        return try {
            mRabbitPlayer.bufferedPosition
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            PlayerLog.logE(TAG, e.message)
            0
        }
    }

    override fun isPlaying(): Boolean {
        return mRabbitPlayer.isPlaying
    }

    /**
     * Returns -1 on failure so callers can detect an unknown duration.
     */
    override fun getDuration(): Long {
        return try {
            mRabbitPlayer.getDuration()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            PlayerLog.logE(TAG, e.message)
            -1
        }
    }

    override fun getCurrentPlayId(): Long {
        return try {
            mRabbitPlayer.currentPlayId
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            PlayerLog.logE(TAG, e.message)
            -1
        }
    }

    /**
     * Returns the last cached payload, the same array the SEI callback delivered, or null if none
     * has arrived.
     */
    override fun getSEIData(): ByteArray? {
        return mSEIData
    }

    /**
     * An errored player never reports finished: an ENDED state with isPlaybackError true yields
     * false.
     */
    override fun isFinish(): Boolean {
        return if (mRabbitPlayer.isPlaybackError) {
            false
        } else mRabbitPlayer.playbackState == PlaybackState.STATE_ENDED
    }

    override fun setVideoContentMode(contentMode: Int) {
        mRabbitPlayer.builder.setContentMode(contentMode)
    }

    override fun setDisplay() {

    }

    override fun setPlayerListener(playerListener: IPlaybackPlayerListener?) {
        // The player listener is registered once. Later calls only replace the listener that
        // events are delivered to.
        mPlayerListener = playerListener
        if (mRabbitListenerAdded) return
        mRabbitListenerAdded = true
        mRabbitPlayer.addListener(object : RabbitPlayer.Listener {
            override fun onEvents(player: RabbitPlayer, events: RabbitPlayer.Events, eventState: RabbitPlayer.EventState) {
                // Reading the field once keeps every callback in this batch on the same listener
                // even if setPlayerListener swaps it meanwhile.
                val playerListener = mPlayerListener
                // A batch can carry several events; each is checked separately in a fixed order,
                // so an error and an ENDED state in one batch call onPlayError(0) and then
                // onPlayError().
                if (events.contains(RabbitPlayer.Event.EVENT_PLAYBACK_ERROR)) {
                    LogUtil.e(TAG, "RabbitPlayer.Event.EVENT_PLAYBACK_ERROR")
                    val playbackError = player.playbackError
                    if (playbackError != null)
                        PlayerLog.logE(TAG, "RabbitPlayer errorMsg == " + playbackError?.errorMsg)
                    playerListener?.onPlayError(0)
                }
                if (events.contains(RabbitPlayer.Event.EVENT_IS_PLAYING_CHANGED)) {

                    // Playing means playWhenReady is set and the state is not ENDED; playWhenReady
                    // true with STATE_ENDED reports onPause.
                    val isPlaying = player.playWhenReady && player.playbackState != PlaybackState.STATE_ENDED
                    LogUtil.e(TAG, "[RabbitPlayer.Event] isPlaying == $isPlaying")
                    if (isPlaying) {
                        playerListener?.onPlaying()
                    } else {
                        playerListener?.onPause()
                    }

                }
                if (events.contains(RabbitPlayer.Event.EVENT_PLAYBACK_STATE_CHANGED)) {
                    LogUtil.e(TAG, "RabbitPlayer.Event.EVENT_PLAYBACK_STATE_CHANGED")
                    LogUtil.e(TAG, "playbackState:" + eventState.playbackState + "---videoCurrentPosition:" + mRabbitPlayer.currentPosition + "-----videoDuration:" +
                            mRabbitPlayer.getDuration())
                    // Reaching the end splits on the error flag, giving onComplete for a clean end
                    // and onPlayError otherwise.
                    if (eventState.playbackState == PlaybackState.STATE_ENDED) {
                        if (!mRabbitPlayer.isPlaybackError) {
                            LogUtil.e("samlee", "播放完成")
                            PlayerLog.logE(TAG, "onComplete")
                            playerListener?.onComplete()
                        } else {
                            playerListener?.onPlayError()
                        }
                    }
                    if (eventState.playbackState == PlaybackState.STATE_BUFFERING) {
                        PlayerLog.logE(TAG, "onStartBuffer")
                        playerListener?.onStartBuffer()
                    }
                    // Every STATE_READY report calls onEndBuffer, whether or not onStartBuffer
                    // came before it.
                    if (eventState.playbackState == PlaybackState.STATE_READY) {
                        PlayerLog.logE(TAG, "onEndBuffer")
                        playerListener?.onEndBuffer()
                    }
                }
                // This event and EVENT_PREPARING are only logged and reach no listener callback.
                if (events.contains(RabbitPlayer.Event.EVENT_PLAY_WHEN_READY_CHANGED)) {
                    LogUtil.e(TAG, "RabbitPlayer.Event.EVENT_PLAY_WHEN_READY_CHANGED")
                    LogUtil.e(TAG, "getDuration:" + player.getDuration() + ",  eventState:" + eventState.toString())
                }
                // The first rendered frame is forwarded as onFirstFrameLoad for each batch that
                // contains it.
                if (events.contains(RabbitPlayer.Event.EVENT_RENDERED_FIRST_FRAME)) {
                    LogUtil.e(TAG, "RabbitPlayer.Event.EVENT_RENDERED_FIRST_FRAME")
                    PlayerLog.logE(TAG, "onFirstFrameLoad")
                    playerListener?.onFirstFrameLoad()
                }
                if (events.contains(RabbitPlayer.Event.EVENT_PREPARING)) {
                    LogUtil.e(TAG, "RabbitPlayer.Event.EVENT_PREPARING")
                }
            }
        })
    }

    /**
     * Null until bingView has created a RabbitPlayerView.
     */
    override fun getSurfaceView(): SurfaceView? {
        return mRabbitPlayerView?.videoSurfaceView
    }

}
