/*
 * Wraps one RabbitPlayer behind IPlaybackPlayer, so playback screens can drive it without touching
 * the player SDK. The player is built once, when the object is created, from the global live and
 * user info. A caller binds a view, passes a list of models that is merged into one combined media
 * item, and then prepares it; changeLine does those last two steps together. Player events reach
 * whichever IPlaybackPlayerListener was set most recently, and decoded PCM audio can be forwarded
 * to the Lelink SDK. Most calls catch their own exceptions and report them through aliyunLog
 * instead of throwing.
 */
package com.garrora.xol.online.playback.common.video.player

import android.content.Context
import android.util.Log
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.AudioFrameBean
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.LiveInfo
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel
import com.elbevio.sdk.rabbitplayer.RabbitPlayer
import com.elbevio.sdk.rabbitplayer.RabbitPlayerView
import com.elbevio.sdk.rabbitplayer.base.CombinedMediaItem
import com.elbevio.sdk.rabbitplayer.base.PlaybackState
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem
import com.elbevio.sdk.rabbitplayer.player.PlayerType
import com.elbevio.sdk.rabbitplayer.player.VersionType
import com.elbevio.sdk.rabbitplayer.utils.LogLevel
import java.util.Collections
import tv.danmaku.ijk.media.psplayer.PSMediaPlayer

/**
 * context is used only to create the player view; the player itself is built with the application
 * object.
 */
class PlaybackRabbitPlayer(val context: Context) : IPlaybackPlayer {
    private val TAG = "PlaybackRabbitPlayer"
    private val mRabbitPlayer: RabbitPlayer
    var audioDataCallback: PSMediaPlayer.AudioPCMCallback? = null
    /**
     * Used as a unit: the cache space limit becomes 2048 MB and the minimum free disk space
     * becomes 3072 MB.
     */
    private val spaceMinMb = 1024L
    /**
     * Media id of the last sub item seen by the transition handler; it is "" until the first
     * EVENT_MEDIA_ITEM_TRANSITION arrives.
     */
    private var currentMediaId = ""

    /**
     * Evaluated once, at construction, by reference comparison (===) against three live types. It
     * must stay declared above the init block, because Kotlin runs initializers in source order
     * and the builder reads it to choose play bid 81 or 83.
     */
    private val isRealRecordClass =
        AppGlobal.getInstance().getmLiveInfo()
            .getLiveType() === LiveInfo.LiveType.REAL_RECORD_CLASS
                || AppGlobal.getInstance().getmLiveInfo()
            .getLiveType() === LiveInfo.LiveType.RECORD_CLASS_SKU
                || AppGlobal.getInstance().getmLiveInfo()
            .getLiveType() === LiveInfo.LiveType.RECORD_V2_MODE

    private var mIPlaybackPlayerListener: IPlaybackPlayerListener? = null
    private var mRabbitListenerAdded = false
    private var mPlaybackPlayerViewListener: IPlaybackPlayerViewListener? = null

    private var mRabbitPlayerView: RabbitPlayerView? = null

    init {
        // When there is no user info the user id is "". The plan id is the current live id.
        mRabbitPlayer = RabbitPlayer.Builder()
            .setProjectName("LeDu")//项目id
            .setUserId(
                if (AppGlobal.getInstance().getUserInfo() == null) "" else AppGlobal.getInstance().getUserInfo().stuId.toString() + ""
            )//用户id
            .setDebug(false) //日志开关
            .setShowPreloadView(false) //预加载提示
            .setEnablePreload(true) //文件下载边下边播功能
            .setVersion(VersionType.V1)
            .setPlayBid(if (isRealRecordClass) 81 else 83)
            .setPlayType(PlayerType.PsMediaPlayer)
            .setPlanId(AppGlobal.getInstance().getmLiveInfo().liveId)//直播id
            .setEnableAnalytics(true) //埋点分析
            .setEnableMediaCodec(false) //关闭硬解
            .setLogLevel(LogLevel.INFO)
            .setEnablePreloadByPs(true) /////开启ps边下边播功能
            .setSpaceLimitMb(2 * spaceMinMb) //存储 最大可用空间值限制,单位M
            .setMinFreeDistLimtMb(3 * spaceMinMb) //设置最小剩余磁盘空间
            .setRetryMaxCount(1) //自定义重试次数
            .setEnableBackgroundPlay(false) //后台播放功能
            .build(OnlineApplication.APPLICATION)
    }

    /**
     * Each call creates a new RabbitPlayerView, adds it to the given group with width and height
     * of -1 (match parent) and attaches the shared player. Only the newest view is kept for
     * surfaceView, and views added earlier are not removed.
     */
    override fun bingView(view: ViewGroup) {
        val rabbitPlayerView = RabbitPlayerView(context)
        mRabbitPlayerView = rabbitPlayerView
        view.addView(rabbitPlayerView, FrameLayout.LayoutParams(-1, -1))
        rabbitPlayerView.setPlayer(mRabbitPlayer)
    }

    /**
     * setDataSource and prepareAsync each catch their own exceptions, so a failure while building
     * the source does not stop the prepare from running.
     */
    override fun changeLine(url: List<PlaybackPlayerModel>) {
        try {
            setDataSource(url)
            prepareAsync()
        } catch (e: Exception) {
            aliyunLog("changeLine", e.message)
        }
    }

    /**
     * Joins every model into one CombinedMediaItem whose length is the sum of the durations. For
     * example, durations of 600000 and 300000 give a totalTime of 900000. An empty list gives an
     * item with no sub items and a length of 0.
     */
    override fun setDataSource(playbackPlayerModels: List<PlaybackPlayerModel>) {
        try {
            var totalTime = 0L
            val sourcePathList = ArrayList<SingleMediaItem>()
            val logContent = StringBuilder()
            for (model in playbackPlayerModels) {
                // Writes a media id back into the caller's model, built from videoId and
                // classStatus. Later reads of currentPlayVideoId and the transition check depend
                // on it.
                if (model.getMediaId() == null) {
                    model.setMediaId(model.videoId + model.classStatus)
                }
                totalTime += model.duration
                // Arguments in order: url, an empty string, key, iv, offset, duration, media id.
                sourcePathList.add(
                    SingleMediaItem(
                        model.url,"", model.encKey,model.encIv,model.offset,model.duration,model.getMediaId()
                    )
                )
                logContent.append("视频url:" + model.url +"---start:" + model.offset +"---duration:" + model.duration)
            }

            aliyunLog("setDataSource", logContent.append("总时长：$totalTime").toString())

            val combinedMediaItem =
                CombinedMediaItem(
                    sourcePathList,
                    0,
                    totalTime,"PlaybackRabbitPlayer",
                    null
                )
            // Replaces the player's whole item list with this single combined item; nothing is
            // appended.
            mRabbitPlayer.setMediaItems(Collections.singletonList(combinedMediaItem))
        } catch (e: Exception) {
            aliyunLog("setDataSource", e.message)
        }
    }

    /**
     * Does nothing; the display is attached through bingView.
     */
    override fun setDisplay() {
    }

    override fun prepareAsync() {
        try {
            mRabbitPlayer?.prepare()
            // Set after prepare, so playback begins on its own once the player is ready and no
            // separate play() call is needed.
            mRabbitPlayer?.playWhenReady = true
        } catch (e: Exception) {
            aliyunLog("prepareAsync", e.message)
        }
    }

    override fun play() {
        LogUtil.d(TAG){ "play called....." }
        mRabbitPlayer?.play()
    }

    override fun pause() {
        mRabbitPlayer?.pause()
    }

    override fun stop() {
        mRabbitPlayer?.stop()
    }

    override fun reset() {
        try{
            // Calls prepare(0) on the same player instead of stopping or releasing it, so the
            // player can still be used afterwards.
            mRabbitPlayer.prepare(0)
        }catch (e:Exception){
            aliyunLog("reset", e.message)
        }
    }

    override fun release() {
        mRabbitPlayer?.release()
        // Dropping the callback means that a later enablePlaybackAudioPost(true) builds a new one.
        audioDataCallback = null
    }

    override fun seekTo(toTime: Long) {
        try {
            aliyunLog("seekTo", "seekTime" + toTime)
            mRabbitPlayer.seekTo(toTime)
        } catch (e: Exception) {
            aliyunLog("seekTo-err", e.message)
        }
    }

    override fun seekToNoPlay(toTime: Long) {
        try {
            aliyunLog("seekToNoPlay", "seekToNotPlay" + toTime)
            // Calls the player's seekToNotPlay, unlike seekTo above, which calls seekTo.
            mRabbitPlayer.seekToNotPlay(toTime)
        } catch (e: Exception) {
            aliyunLog("seekToNoPlay-err", e.message)
        }
    }

    override fun setVolume(volume: Boolean) {
        try {
            // The flag goes straight to setMuted, so passing true mutes and false unmutes.
            mRabbitPlayer?.setMuted(volume)
        } catch (e: Exception) {
            aliyunLog("setVolume", e.message)
        }
    }

    override fun setSpeed(speed: Float) {
        try {
            mRabbitPlayer?.setPlaybackSpeed(speed)
        } catch (e: Exception) {
            aliyunLog("setSpeed", e.message)
        }
    }

    /**
     * Not wrapped in try/catch, so player exceptions reach the caller, unlike most getters here.
     */
    override val speed: Float get() = mRabbitPlayer.getPlaybackSpeed()

    /**
     * Gives "" when there is no current sub item.
     */
    override val currentUrl: String get() = mRabbitPlayer.getSubMediaItem()?.url ?: ""

    override val currentPosition: Long get() {
        return try {
            mRabbitPlayer?.let {
                var currentPosition = it.currentPosition
                // Logs on every read, which can be frequent if a UI timer polls this value.
                LogUtil.e { "mRabbitPlayer=currentPosition=$currentPosition" }
                currentPosition
            } ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            aliyunLog("getCurrentPosition", e.message)
            0L
        }
    }

    override val pSCurrentPosition: Long get() {
        return try {
            mRabbitPlayer?.let {
                var psCurrentPosition = it.getPSMedia()?.getCurrentPosition() ?: 0L
                // Integer division: a PS position of 12999 gives 12. It is 0 when there is no PS
                // media.
                psCurrentPosition / 1000
            } ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            aliyunLog("getPSCurrentPosition", e.message)
            0L
        }
    }

    override val currentPlayVideoId: String get() {
        return try {
            // Reads the media id by round-tripping the sub item through JSON into a
            // SingleMediaItem. Any exception along the way returns "0".
            val itemJson = GsonUtils.toJsonWithSerializeNulls(mRabbitPlayer.getSubMediaItem())
            val singleMediaItem = GsonUtils.parseJsonWithGson(itemJson, SingleMediaItem::class.java)
            val currentPlayVideoId = singleMediaItem.mediaId
            currentPlayVideoId
        } catch (e: Exception) {
            e.printStackTrace()
            aliyunLog("getCurrentPlayVideoId", e.message)
            "0"
        }
    }

    override val bufferedPosition: Long get() {
        return try {
            mRabbitPlayer.bufferedPosition
        } catch (e: Exception) {
            e.printStackTrace()
            aliyunLog("getBufferedPosition", e.message)
            // A failure returns 0 here, while duration and currentPlayId return -1.
            0L
        }
    }

    /**
     * Unguarded, like speed.
     */
    override val isPlaying: Boolean get() = mRabbitPlayer.isPlaying()

    override val duration: Long get() {
        return try {
            mRabbitPlayer.duration
        } catch (e: Exception) {
            e.printStackTrace()
            aliyunLog("getDuration", e.message)
            -1
        }
    }

    override val currentPlayId: Long get() {
        return try {
            mRabbitPlayer.getCurrentPlayId()
        } catch (e: Exception) {
            e.printStackTrace()
            aliyunLog("getCurrentPlayId", e.message)
            -1
        }
    }

    override fun setPlayerListener(iPlaybackPlayerListener: IPlaybackPlayerListener?) {
        LogUtil.d(TAG){ "setPlayerListener....." }
        mIPlaybackPlayerListener = iPlaybackPlayerListener
        // The player listener is registered once. Later calls only replace the listener that
        // events are delivered to.
        if (mRabbitListenerAdded) return
        mRabbitListenerAdded = true
        mRabbitPlayer.addListener(object : RabbitPlayer.Listener{
            override fun onEvents(
                player: RabbitPlayer,
                events: RabbitPlayer.Events,
                eventState: RabbitPlayer.EventState
            ) {
                // Read once per batch, so every callback in one batch goes to the same listener
                // even if setPlayerListener swaps it during the batch.
                val iPlaybackPlayerListener = mIPlaybackPlayerListener
                // One batch can carry several events. Each is checked on its own, so callbacks
                // fire in this order: error, state, first frame, transition.
                if (events.contains(RabbitPlayer.Event.EVENT_PLAYBACK_ERROR)) {
                    Log.e(TAG, "RabbitPlayer.Event.EVENT_PLAYBACK_ERROR")
                    iPlaybackPlayerListener?.onPlayError()
                }
                if (events.contains(RabbitPlayer.Event.EVENT_PLAYBACK_STATE_CHANGED)) {
                    val playbackState = eventState.getPlaybackState()
                    Log.e(TAG, "RabbitPlayer.Event.EVENT_PLAYBACK_STATE_CHANGED")
                    Log.e(TAG, "playbackState:$playbackState---videoCurrentPosition:${mRabbitPlayer.currentPosition}-----videoDuration:${mRabbitPlayer.duration}")
                    if (playbackState == PlaybackState.STATE_ENDED) {
                        // An ended state that the player flags as a playback error does not
                        // produce onComplete.
                        if (!mRabbitPlayer.isPlaybackError()) {
                            aliyunLog("STATE_ENDED", "onComplete")
                            iPlaybackPlayerListener?.onComplete()
                        }
                    }
                    if (playbackState == PlaybackState.STATE_BUFFERING) {
                        aliyunLog("STATE_BUFFERING", "onStartBuffer")
                        iPlaybackPlayerListener?.onStartBuffer()
                    }
                    // Every READY, including the one after a buffering stall, calls onPlay and
                    // then onEndBuffer.
                    if (playbackState == PlaybackState.STATE_READY) {
                        aliyunLog("STATE_READY", "onPlay")
                        iPlaybackPlayerListener?.onPlay()
                        LogUtil.e("chy") { "${mRabbitPlayer?.getPSMedia()}" }
                        iPlaybackPlayerListener?.onEndBuffer()
                        LogUtil.d(TAG){ "STATE_READY" }
                    }
                }
                if (events.contains(RabbitPlayer.Event.EVENT_PLAY_WHEN_READY_CHANGED)) {
                    Log.e(TAG, "RabbitPlayer.Event.EVENT_PLAY_WHEN_READY_CHANGED")
                }
                if (events.contains(RabbitPlayer.Event.EVENT_RENDERED_FIRST_FRAME)) {
                    Log.e(TAG, "RabbitPlayer.Event.EVENT_RENDERED_FIRST_FRAME")
                    aliyunLog("EVENT_RENDERED_FIRST_FRAME", "onFirstFrameLoad")
                    iPlaybackPlayerListener?.onFirstFrameLoad()
                }
                if(events.contains(RabbitPlayer.Event.EVENT_PREPARING)){
                    Log.e("EVENT_PREPARING", "RabbitPlayer.Event.EVENT_PREPARING")
                }
                if (events.contains(RabbitPlayer.Event.EVENT_MEDIA_ITEM_TRANSITION)) {
                    LogUtil.e(TAG){ "currentMediaId=${currentMediaId}  mRabbitPlayer.getCurrentPlayId()=${mRabbitPlayer.getCurrentPlayId()}" }
                    // The first transition only records the id, because currentMediaId is still "".
                    // After that, the listener is told only when the id differs. A sub item with
                    // no media id is read as "", so no notice is sent for it and tracking restarts
                    // from it.
                    if (currentMediaId != ""
                        && currentMediaId != mRabbitPlayer.getSubMediaItem()?.mediaId ?: ""
                    ) {
                        LogUtil.e(TAG){ "RabbitPlayer.Event.EVENT_MEDIA_ITEM_TRANSITION" }
                        iPlaybackPlayerListener?.onVideoTransition()
                    }
                     // Updated after the comparison so that the check above compares against the
                     // previous id.
                     currentMediaId = mRabbitPlayer.getSubMediaItem()?.mediaId ?: ""
                }
            }
        })
    }

    /**
     * The callback is created only once and reused on later enables. Each call hands the current
     * value, null when disabling, to addAudioPCMCallback. If there is no PS media yet, the
     * callback is kept but not attached, and a later call can attach it.
     */
    fun enablePlaybackAudioPost(enable: Boolean) {
        LogUtil.e(TAG){ "enablePlaybackAudioPost $enable" }
        if (enable) {
            if (audioDataCallback == null) {
                audioDataCallback = PSMediaPlayer.AudioPCMCallback { _, buffer, sampleRate, channels, samples ->
                    handleAudioPCMData(buffer, sampleRate, channels, samples)
                }
            }
        } else {
            audioDataCallback = null
        }
        mRabbitPlayer.getPSMedia()?.addAudioPCMCallback(audioDataCallback)
    }

    /**
     * 处理 播放音频数据
     */
    private fun handleAudioPCMData(buffer: ByteArray?, sampleRate: Int, channels: Int, samples: Int): Int {
        // The samples argument is logged under the name format.
        LogUtil.d(TAG){ "onPCM: sampleRate = $sampleRate, channels = $channels, format = $samples" }

        // Every frame uses fixed type and format values.
        val audioFrameBean = AudioFrameBean()
        audioFrameBean.type = 1
        audioFrameBean.audioFormat = 2
        // A channel count of 2 maps to 12; any other count, mono included, maps to 16.
        audioFrameBean.channel = if(channels==2) 12 else 16
        audioFrameBean.sampleRate = sampleRate
        audioFrameBean.offset = 0
        // When buffer is null, length keeps the bean's default, and the null buffer is still
        // passed to the SDK.
        if (buffer != null) {
            audioFrameBean.length = buffer.size
        }


        LelinkSourceSDK.getInstance().updateAudioData(buffer, audioFrameBean)
        // Returns 0 for every frame, whatever the SDK call did.
        return 0
    }

    override fun setPlayerViewListener(iPlaybackPlayerViewListener: IPlaybackPlayerViewListener) {
        mPlaybackPlayerViewListener = iPlaybackPlayerViewListener
    }

    override val surfaceView: SurfaceView? get() {
        // Null until bingView has run; after that it reflects the most recently bound view.
        return mRabbitPlayerView?.getVideoSurfaceView()
    }

    override val rabbitPlayer: RabbitPlayer get() {
        // Calls made directly on this player skip the try/catch and logging that the wrapper
        // methods add.
        return mRabbitPlayer
    }

    /**
     * 阿里日志上报
     */
    private fun aliyunLog(subModule: String, content: String?) {
        // Logcat gets a line only when content is non-null, but a model is always sent to
        // AliyunLogManager, with null content when an exception had no message.
        if (content != null) {
            Log.e(subModule, content)
        }
        val aliyunLogModel = AliyunLogModel()
        aliyunLogModel.mainModule = TAG
        aliyunLogModel.subModule = subModule
        aliyunLogModel.content = content
        AliyunLogManager.log(aliyunLogModel)
    }
}
