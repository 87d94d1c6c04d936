/*
 * Adapts OnlineExoPlayer to IPlaybackPlayer, mostly by plain delegation. bingView adds a full-size
 * SurfaceView to the host and registers a SurfaceHolder callback that stores the current holder in
 * mSurfaceHolder, hands it to the player on every surface change and relays lifecycle events to
 * the view listener. setDisplay and changeLine read that shared holder, so they pass null before
 * surfaceCreated or after surfaceDestroyed. setPlayerListener wraps the caller's listener in
 * OnlineExoPlayer's state and error listeners.
 */
package com.garrora.xol.online.playback.common.video.player

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.online.player.OnlineExoPlayer
import com.garrora.xol.newclass.online.player.listener.IPlayerErrorListener
import com.garrora.xol.newclass.online.player.listener.IPlayerStateListener
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel
import com.elbevio.sdk.rabbitplayer.RabbitPlayer

class PlaybackExoPlayer(val context: Context) : IPlaybackPlayer {

    /**
     * Created with the instance; every playback call below forwards to this one player.
     */
    private val mPlayer = OnlineExoPlayer(context)
    /**
     * Last holder given by the surface callback; null before the surface exists and after it is
     * destroyed.
     */
    private var mSurfaceHolder: SurfaceHolder? = null
    private var mPlaybackPlayerViewListener: IPlaybackPlayerViewListener? = null

    private var mSurfaceView: SurfaceView? = null

    /**
     * Any exception is caught and dropped, so callers get no signal and should check surfaceView.
     * Each call creates a new SurfaceView and overwrites the reference to the previous one.
     */
    override fun bingView(view: ViewGroup) {
        try {
            mSurfaceView = SurfaceView(context)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            view.addView(mSurfaceView, params)
            // Must follow the assignment above, since initSurfaceView dereferences mSurfaceView
            // with !!.
            initSurfaceView()
        } catch (e: Exception) {
        }
    }

    /**
     * Only the first model's url is used; an empty list makes this a no-op.
     */
    override fun setDataSource(url: List<PlaybackPlayerModel>) {
        if (url.isNotEmpty()) {
            mPlayer.setDataSource(url[0].url)
        }
    }

    /**
     * Hands over the holder stored now, which is null if the surface is not yet created.
     */
    override fun changeLine(urls: List<PlaybackPlayerModel>) {
        if (urls.isNotEmpty()) {
            mPlayer.changeLine(urls[0].url, mSurfaceHolder)
        }
    }

    override fun prepareAsync() {
        mPlayer.prepareAsync()
    }

    /**
     * Sends whatever holder is stored now, which may be null.
     */
    override fun setDisplay() {
        mPlayer.setDisplay(mSurfaceHolder)
    }

    override fun play() {
        mPlayer.play()
    }

    override fun pause() {
        mPlayer.pause()
    }

    override fun stop() {
        mPlayer.stop()
    }

    override fun reset() {
        mPlayer.reset()
    }

    override fun release() {
        mPlayer.release()
    }

    override fun seekTo(toTime: Long) {
        mPlayer.seekTo(toTime)
    }

    override fun seekToNoPlay(toTime: Long) {

    }

    override fun setVolume(volume: Boolean) {
        mPlayer.setVolume(volume)
    }

    override fun setSpeed(volume: Float) {
        mPlayer.setSpeed(volume)
    }

    override val speed: Float
        get() = mPlayer.getspeed()

    override val currentUrl: String
        get() = mPlayer.getCurrentUrl()

    override val currentPosition: Long
        get() = mPlayer.getCurrentPosition()

    override val bufferedPosition: Long
        get() = mPlayer.getBufferedPosition()

    override val isPlaying: Boolean
        get() = mPlayer.isPlaying()

    override val duration: Long
        get() = mPlayer.getDuration()

    private fun initSurfaceView() {
        LogUtil.e("PlaybackExoPlayer") { "initSurfaceView" }
        // The !! throws if mSurfaceView is unset; bingView calls this right after creating it.
        mSurfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            //创建
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                LogUtil.e("PlaybackExoPlayer") { "surfaceCreated" }
                // Stored before notifying, so a listener reacting to onPlayerViewCreated can call
                // setDisplay or changeLine with a non-null holder.
                mSurfaceHolder = surfaceHolder
                mPlaybackPlayerViewListener?.onPlayerViewCreated()
            }

            //改变
            override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
                LogUtil.e("PlaybackExoPlayer") { "surfaceChanged" }
                mSurfaceHolder = surfaceHolder
                // Rebinds the player on every format or size change, so output follows the current
                // surface without callers calling setDisplay.
                mPlayer.setDisplay(mSurfaceHolder)
                mPlaybackPlayerViewListener?.onPlayerViewChanged()
            }

            //销毁
            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                LogUtil.e("PlaybackExoPlayer") { "surfaceDestroyed" }
                // The listener runs before the holder is cleared, so a setDisplay made inside
                // onPlayerViewDestroyed still passes the old holder.
                mPlaybackPlayerViewListener?.onPlayerViewDestroyed()
                mSurfaceHolder = null
            }
        })
    }

    /**
     * The id getters and pSCurrentPosition return -1 constants and rabbitPlayer returns null,
     * since OnlineExoPlayer is not asked for them.
     */
    override val currentPlayId: Long
        get() = -1

    override val currentPlayVideoId: String
        get() = "-1"

    override val pSCurrentPosition: Long
        get() = -1

    override val rabbitPlayer: RabbitPlayer?
        get() = null

    /**
     * Passing null still installs both wrappers; the safe calls then drop every event.
     */
    override fun setPlayerListener(iPlaybackPlayerListener: IPlaybackPlayerListener?) {
        mPlayer.setPlayerStateListener(object : IPlayerStateListener {
            // onPrepared, release and onPercentChanged have no IPlaybackPlayerListener counterpart
            // and are not forwarded.
            override fun onPrepared() {

            }

            override fun release() {

            }

            override fun onPlay() {
                iPlaybackPlayerListener?.onPlay()
            }


            override fun onComplete() {
                iPlaybackPlayerListener?.onComplete()
            }

            override fun onStartBuffer() {
                iPlaybackPlayerListener?.onStartBuffer()
            }

            override fun onEndBuffer() {
                iPlaybackPlayerListener?.onEndBuffer()
            }

            override fun onFirstFrameLoad() {
                iPlaybackPlayerListener?.onFirstFrameLoad()
            }

            override fun onPercentChanged(percent: Double) {

            }

        })
        // Only onPlayError reaches the caller, with its code; onError is not forwarded.
        mPlayer.setPlayerErrorListener(object : IPlayerErrorListener {
            override fun onPlayError(error: Int) {
                iPlaybackPlayerListener?.onPlayError(error)
            }

            override fun onError(error: Int) {

            }

        })
    }

    /**
     * Read at each surface callback, so it can be set before or after bingView; events fired
     * before it is set reach no one.
     */
    override fun setPlayerViewListener(iPlaybackPlayerViewListener: IPlaybackPlayerViewListener) {
        mPlaybackPlayerViewListener = iPlaybackPlayerViewListener
    }

    /**
     * Null until bingView creates a view; replaced by each later bingView call.
     */
    override val surfaceView: SurfaceView?
        get() = mSurfaceView


}
