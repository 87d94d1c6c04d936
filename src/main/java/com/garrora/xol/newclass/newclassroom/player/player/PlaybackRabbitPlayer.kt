/*
 * Adapts a RabbitPlayer to IPlaybackPlayer so that a list of video segments plays as one timeline.
 * setDataSource wraps all segments into a single combined media item. prepareAsync then prepares
 * it at an offset and sets whether playback starts on its own, and changeLine runs both with
 * offset 0 and autoplay. setPlayerListener attaches one RabbitPlayer listener that turns its
 * events into callbacks on whichever IPlaybackPlayerListener is current. Most calls catch
 * exceptions, report them through aliyunLog and return fallback values instead of throwing, and
 * getSurfaceView returns null until bingView has run.
 */
package com.garrora.xol.newclass.newclassroom.player.player

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout

import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.newclass.newclassroom.player.LiveVideoPlayerModel
import com.elbevio.sdk.rabbitplayer.RabbitPlayer
import com.elbevio.sdk.rabbitplayer.RabbitPlayerView
import com.elbevio.sdk.rabbitplayer.base.CombinedMediaItem
import com.elbevio.sdk.rabbitplayer.base.PlaybackState
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem
import com.elbevio.sdk.rabbitplayer.player.PlayerType
import com.elbevio.sdk.rabbitplayer.utils.LogLevel

import java.util.Collections

class PlaybackRabbitPlayer(val context: Context) : IPlaybackPlayer {

  private val TAG = "PlaybackRabbitPlayer"

  private var mRabbitPlayer: RabbitPlayer
  private var mPlayerListener: IPlaybackPlayerListener? = null
  /**
   * Set on the first setPlayerListener call so that addListener runs only once per instance.
   */
  private var mRabbitListenerAdded = false

  private var mRabbitPlayerView: RabbitPlayerView? = null
  private var mPlaybackPlayerViewListener: IPlaybackPlayerViewListener? = null
  /**
   * Base unit in MB for the disk limits below: 1024 * 2 = 2048 MB kept for preloads, and preloads
   * are deleted below 1024 * 3 = 3072 MB free.
   */
  private val spaceMinMb = (1024).toLong()

  /**
   * Builds the player once per instance; when no user info is set, an empty user id is passed.
   */
  init {
    val build = RabbitPlayer.Builder()
      .setProjectName("LeDu")
      .setUserId(
        if (AppGlobal.getInstance().userInfo == null) "" else AppGlobal.getInstance().userInfo.stuId
          .toString()
      )
      .setDebug(false)
      .setShowPreloadView(true)
      .setPlayType(PlayerType.PsMediaPlayer)
      .setEnablePreload(false)
      .setPlayBid(82)
      .setPlanId(AppGlobal.getInstance().getmLiveInfo().liveId)
      .setEnableAnalytics(true)
      .setLogLevel(LogLevel.INFO)
      .setEnablePreloadByPs(true)
      //预下载保留的磁盘空间限制
      .setSpaceLimitMb(spaceMinMb * 2)
      //当剩余空间小于该配置时，删除已预下载的视频。
      .setMinFreeDistLimtMb(spaceMinMb * 3)
      //播放失败时重试一次
      .setRetryMaxCount(1)
      //点播开启后台播放
      .setEnableBackgroundPlay(true)
      .build(OnlineApplication.APPLICATION)
    mRabbitPlayer = build;
  }

  override fun getCurrentUrl(): String? {
    return ""
  }

  override fun setDisplay() {

  }

  /**
   * Each call creates a new transparent RabbitPlayerView that fills the given parent, and replaces
   * the stored reference that getSurfaceView reads.
   */
  override fun bingView(view: ViewGroup) {
    mRabbitPlayerView = RabbitPlayerView(context)
    mRabbitPlayerView?.setBackgroundColor(Color.parseColor("#00000000"))
    val layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
    view.addView(mRabbitPlayerView, layoutParams)
    // Binds the player only after the view is in the parent.
    mRabbitPlayerView!!.setPlayer(mRabbitPlayer)
  }

  /**
   * Replaces the segments and restarts at position 0 with autoplay; errors are logged, not thrown.
   */
  override fun changeLine(url: List<LiveVideoPlayerModel>) {
    try {
      setDataSource(url)
      prepareAsync(0, true)
    } catch (e: Exception) {
      aliyunLog("changeLine", e.message)
    }
  }

  /**
   * Turns each model into a SingleMediaItem and sums their durations, for example segments of
   * 60000 and 30000 give videoTime 90000. An empty list yields a combined item with no segments
   * and a span of 0.
   */
  override fun setDataSource(playbackPlayerModels: List<LiveVideoPlayerModel>) {
    try {
      var singleMediaItemList = ArrayList<SingleMediaItem>()
      var videoTime: Long = 0;
      val strLog = StringBuilder()
      for (item in playbackPlayerModels) {
        videoTime += item.duration
        val singleMediaItem = SingleMediaItem(
          item.url,
          "",
          item.decKey,
          item.decIv,
          0,
          item.duration,
          item.mediaId,
        )
        singleMediaItemList.add(singleMediaItem)
        strLog.append(
          "视频url:" + item.url + "---start:" + item.offset + "---duration:" + item.duration
        )
      }
      strLog.append("总时长：" + videoTime)
      aliyunLog("setDataSource", strLog.toString())
      // 把mediaItem设置给播放器
      val singleMedia = CombinedMediaItem(
        singleMediaItemList,
        0,
        videoTime,
        "PlaybackRabbitPlayer",
        null
      )
      // The player receives exactly one item, a combined item running from 0 to the summed
      // duration, so positions and seeks refer to that joint timeline.
      mRabbitPlayer.setMediaItems(Collections.singletonList(singleMedia))
    } catch (e: Exception) {
      aliyunLog("setDataSource-err", e.message)
    }

  }

  /**
   * prepare runs before playWhenReady is set, and any exception is only logged.
   */
  override fun prepareAsync(offset: Long, autoPlayer: Boolean) {
    try {
      mRabbitPlayer.prepare(offset)
      mRabbitPlayer.playWhenReady = autoPlayer
    } catch (e: Exception) {
      aliyunLog("prepareAsync", e.message)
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
   * Prepares again from position 0 and does not change playWhenReady.
   */
  override fun reset() {
    try {
      mRabbitPlayer.prepare(0)
    } catch (e: Exception) {
      aliyunLog("reset", e.message)
    }
  }

  override fun release() {
    mRabbitPlayer.release()
  }

  override fun seekTo(toTime: Long) {
    try {
      // Logs the requested time before seeking so the request is on record even if the seek
      // throws.
      aliyunLog("seekTo", "seekTime" + toTime)
      mRabbitPlayer.seekTo(toTime)
    } catch (e: Exception) {
      aliyunLog("seekTo-err", e.message)
    }
  }

  override fun seekToNoPlay(toTime: Long) {
    try {
      aliyunLog("seekToNoPlay", "seekTime" + toTime)
      mRabbitPlayer.seekToNotPlay(toTime)
    } catch (e: Exception) {
      aliyunLog("seekToNoPlay-err", e.message)
    }
  }

  /**
   * The flag maps straight to muted: true silences output and false restores it.
   */
  override fun setVolume(volume: Boolean) {
    try {
      mRabbitPlayer.muted = volume
    } catch (e: Exception) {
      aliyunLog("setVolume", e.message)
    }
  }

  override fun setSpeed(speed: Float) {
    try {
      mRabbitPlayer.playbackSpeed = speed
    } catch (e: Exception) {
      aliyunLog("setSpeed", e.message)
    }
  }

  override fun getSpeed(): Float {
    return mRabbitPlayer.playbackSpeed;
  }

  /**
   * Returns 0 when the player throws.
   */
  override fun getCurrentPosition(): Long {
    try {
      return mRabbitPlayer.currentPosition
    } catch (e: Exception) {
      e.printStackTrace()
      aliyunLog("getCurrentPosition", e.message)
      return 0;
    }
  }

  /**
   * Returns 0 when the player throws.
   */
  override fun getBufferedPosition(): Long {
    try {
      return mRabbitPlayer.bufferedPosition
    } catch (e: Exception) {
      e.printStackTrace()
      aliyunLog("getBufferedPosition", e.message)
      return 0;
    }
  }

  override fun isPlaying(): Boolean {
    return mRabbitPlayer.isPlaying()
  }

  /**
   * Returns -1 when the player throws, so callers can tell a failure from a real duration.
   */
  override fun getDuration(): Long {
    try {
      return mRabbitPlayer.duration
    } catch (e: Exception) {
      e.printStackTrace()
      aliyunLog("getDuration", e.message)
      return -1
    }
  }

  /**
   * Returns -1L when the player throws.
   */
  override fun getCurrentPlayId(): Long {
    try {
      return mRabbitPlayer.currentPlayId
    } catch (e: Exception) {
      e.printStackTrace()
      aliyunLog("getCurrentPlayId", e.message)
      return -1L
    }
  }

  /**
   * Returns -1f when the player throws.
   */
  override fun getVolum(): Float {
    try {
      return mRabbitPlayer.volume
    } catch (e: Exception) {
      e.printStackTrace()
      aliyunLog("getVolum", e.message)
      return -1f
    }
  }

  /**
   * The player listener is registered once. Later calls only replace the listener that events are
   * delivered to.
   */
  override fun setPlayerListener(listener: IPlaybackPlayerListener?) {
    mPlayerListener = listener
    if (mRabbitListenerAdded) return
    mRabbitListenerAdded = true
    mRabbitPlayer.addListener(object : RabbitPlayer.Listener {
      override fun onEvents(
        player: RabbitPlayer,
        events: RabbitPlayer.Events,
        eventState: RabbitPlayer.EventState
      ) {
        // Reads the field once, so that if the listener is replaced during dispatch, every event
        // in this batch still reaches the same listener.
        val listener = mPlayerListener
        if (events.contains(RabbitPlayer.Event.EVENT_PLAYBACK_ERROR)) {
          Log.e(TAG, "RabbitPlayer.Event.EVENT_PLAYBACK_ERROR");
          val error = mRabbitPlayer.playbackError
          // The message may be null when the player has no stored error.
          listener?.onPlayError(error?.errorMsg)
        }

        if (events.contains(RabbitPlayer.Event.EVENT_PLAYBACK_STATE_CHANGED)) {
          Log.e(TAG, "RabbitPlayer.Event.EVENT_PLAYBACK_STATE_CHANGED");
          if (eventState.playbackState == PlaybackState.STATE_ENDED) {
            // 当有playbackError 时 不再回调onComplete
            if (!mRabbitPlayer.isPlaybackError) {
              aliyunLog(TAG, "onComplete")
              listener?.onComplete()
            }

          }
          // Every state change other than BUFFERING fires onEndLoading. READY fires onEndLoading,
          // then onPlay, then onEndBuffer, and ENDED fires onComplete, when allowed, before
          // onEndLoading.
          if (eventState.playbackState == PlaybackState.STATE_BUFFERING) {
            aliyunLog("STATE_BUFFERING", "onStartBuffer")
            listener?.onStartBuffer()
          } else {
            listener?.onEndLoading()
          }
          if (eventState.playbackState == PlaybackState.STATE_READY) {
            aliyunLog("STATE_READY", "onPlay")
            listener?.onPlay()
            listener?.onEndBuffer()
          }
        }

        // Play-when-ready changes and preparing events are only logged and reach no callback.
        if (events.contains(RabbitPlayer.Event.EVENT_PLAY_WHEN_READY_CHANGED)) {
          Log.e(TAG, "RabbitPlayer.Event.EVENT_PLAY_WHEN_READY_CHANGED");
        }
        if (events.contains(RabbitPlayer.Event.EVENT_RENDERED_FIRST_FRAME)) {
          Log.e(TAG, "RabbitPlayer.Event.EVENT_RENDERED_FIRST_FRAME");
          aliyunLog("EVENT_RENDERED_FIRST_FRAME", "onFirstFrameLoad")
          listener?.onFirstFrameLoad()
        }
        if (events.contains(RabbitPlayer.Event.EVENT_PREPARING)) {
          Log.e(TAG, "RabbitPlayer.Event.EVENT_PREPARING");
        }
      }

    })


  }

  /**
   * The view listener is only stored here, and no event in this class calls it.
   */
  override fun setPlayerViewListener(iPlaybackPlayerViewListener: IPlaybackPlayerViewListener) {
    mPlaybackPlayerViewListener = iPlaybackPlayerViewListener
  }

  override fun getSurfaceView(): SurfaceView? {
    return mRabbitPlayerView?.getVideoSurfaceView()
  }

  /**
   * The mode goes to the player's builder and is ignored when that builder is null.
   */
  override fun setContent(mode: Int) {
    if (mRabbitPlayer != null) {
      val builder = mRabbitPlayer.builder
      builder?.setContentMode(mode);
    }
  }

  /**
   * Writes to Logcat only when content is non-null, but always sends a remote log record tagged
   * with this class, even with null content.
   */
  private fun aliyunLog(subModule: String, content: String?) {
    content?.let {
      Log.e(subModule, content)
    }
    val logModule = AliyunLogModel().apply {
      mainModule = TAG
      this.subModule = subModule
      this.content = content
    }
    AliyunLogManager.log(logModule)
  }
}
