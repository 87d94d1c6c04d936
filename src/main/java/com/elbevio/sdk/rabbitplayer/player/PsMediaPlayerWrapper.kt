/*
 * Playback flows from setMediaItems through prepare and open to the engine's prepared callback;
 * onPrepareCompleted then seeks, reports READY and applies playWhenReady. While the item plays, a
 * main-looper timer watches for the clip end and moves to the next item or ends playback. The
 * prepared flag and pendingPosition are shared by most methods: while prepared is false, positions
 * are read from and written to pendingPosition, and stopEngine saves the engine position there
 * before clearing the flag. Listener callbacks always run over a copy of the list.
 */
package com.elbevio.sdk.rabbitplayer.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.SurfaceView
import android.view.TextureView

import com.elbevio.sdk.rabbitplayer.base.InternalPlayer
import com.elbevio.sdk.rabbitplayer.base.MediaItem
import com.elbevio.sdk.rabbitplayer.base.PlaybackException
import com.elbevio.sdk.rabbitplayer.base.PlaybackState
import com.elbevio.sdk.rabbitplayer.base.PlayerMonitorParams
import com.elbevio.sdk.rabbitplayer.base.RepeatMode
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem
import com.elbevio.sdk.rabbitplayer.base.VideoSize
import com.elbevio.sdk.rabbitplayer.utils.Log
import com.elbevio.sdk.rabbitplayer.view.RenderContainer

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer

/**
 * The player engine over PSMediaPlayer: plays a list of single items one after another. An item
 * is a clip of its url from startPosition for duration ms (a duration of 0 plays the url on);
 * positions given and reported are within the clip. At a clip's end the next item starts, or the
 * repeat mode decides, or playback ends. A source that fails to open is tried again from where it
 * stopped, up to retryMaxCount times, before the error is reported.
 */
class PsMediaPlayerWrapper(private val retryMaxCount: Int = 0) : InternalPlayer() {

    private val TAG = "PsMediaPlayerWrapper"

    /**
     * Main-looper handler that times clip ends; release clears everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each listener is held once; notifications iterate over a copy, so a listener may add or
     * remove listeners while it is being called.
     */
    private val listeners = mutableListOf<Listener>()
    private val items = mutableListOf<SingleMediaItem>()
    private var index = 0
    private var mediaPlayer: PSMediaPlayer? = null
    private var state = PlaybackState.STATE_IDLE
    private var playWhenReady = false
    /**
     * True only from the engine's prepared callback until the next stopEngine or engine error.
     */
    private var prepared = false
    /**
     * The clip-relative position to seek to once the engine is ready, or to report while it is
     * not.
     */
    private var pendingPosition = 0L
    private var playId = 0L
    private var error: PlaybackException? = null
    private var repeatMode = RepeatMode.OFF
    private var shuffleModeEnabled = false
    private var speed = 1f
    private var volume = 1f
    private var prepareStartedAt = 0L
    /**
     * Reopen attempts since the last prepare call.
     */
    private var retries = 0
    private val monitorParams = PlayerMonitorParams()

    /** Where the video is drawn; its foreground covers the view until the first frame. */
    var surfaceView: SurfaceView? = null
        private set

    /**
     * Kept as one instance so removeCallbacks can cancel the pending clip-end check.
     */
    private val clipEnd = Runnable { onClipEnd() }

    override fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun clearListener() {
        listeners.clear()
    }

    override fun getPlaybackState(): PlaybackState = state

    override fun setMediaItem(index: Int) {
        if (index in items.indices && index != this.index) {
            seekTo(index, 0)
        }
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        setMediaItems(listOf(mediaItem), 0)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int) {
        stopEngine()
        items.clear()
        // Only SingleMediaItem entries are kept and other item types are dropped, so indices can
        // differ from the caller's list.
        items.addAll(mediaItems.filterIsInstance<SingleMediaItem>())
        // With an empty list the index is 0, currentItem() returns null and most calls return
        // early.
        index = startIndex.coerceIn(0, maxOf(items.size - 1, 0))
        pendingPosition = 0
        changeState(PlaybackState.STATE_IDLE)
        // An empty list reports no transition.
        if (items.isNotEmpty()) {
            listeners.toList().forEach { it.onMediaItemTransition(this, TRANSITION_REASON_PLAYLIST_CHANGED) }
        }
    }

    private fun currentItem(): SingleMediaItem? = items.getOrNull(index)

    override fun getDuration(): Long = currentItem()?.duration ?: 0

    override fun getCurrentPosition(): Long {
        val player = mediaPlayer
        val item = currentItem() ?: return 0
        if (!prepared || player == null) {
            return pendingPosition
        }
        // Example: startPosition 30000 with the engine at 34500 gives 4500; with duration 3000 it
        // caps at 3000; an engine at 29000 gives 0.
        val position = (player.currentPosition - item.startPosition).coerceAtLeast(0)
        return if (item.duration > 0) minOf(position, item.duration) else position
    }

    override fun getCurrentPlayId(): Long = playId

    override fun getMediaPlayer(): PSMediaPlayer? = mediaPlayer

    /** The engine reports no read-ahead, so what is buffered is what has been played. */
    override fun getBufferedPosition(): Long = currentPosition

    override fun getTotalBufferedDuration(): Long = 0

    override fun seekTo(positionMs: Long) {
        val item = currentItem() ?: return
        // Example with duration 10000: -5 becomes 0 and 12000 becomes 10000; with duration 0 only
        // negatives are raised to 0.
        val target = if (item.duration > 0) positionMs.coerceIn(0, item.duration) else positionMs.coerceAtLeast(0)
        val player = mediaPlayer
        if (prepared && player != null) {
            player.seekTo(item.startPosition + target)
            // Seeking back from the end resumes the clip under the current playWhenReady.
            if (state == PlaybackState.STATE_ENDED) {
                changeState(PlaybackState.STATE_READY)
                applyPlayWhenReady()
            }
            // The time left has changed, so the clip-end check is posted again.
            scheduleClipEnd()
        } else {
            // Kept until onPrepareCompleted seeks the engine there.
            pendingPosition = target
        }
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        if (mediaItemIndex !in items.indices) {
            return
        }
        if (mediaItemIndex == index) {
            seekTo(positionMs)
            return
        }
        // An idle player only moves its index; an active one reopens at the new item.
        val wasActive = state != PlaybackState.STATE_IDLE
        moveTo(mediaItemIndex, TRANSITION_REASON_SEEK)
        if (wasActive) {
            prepare(positionMs)
        } else {
            // Set after moveTo, which zeroes it; open clamps it when prepare is called later.
            pendingPosition = positionMs
        }
    }

    override fun seekToPreviousMediaItem() {
        if (hasPreviousMediaItem()) {
            // With RepeatMode.ALL, stepping back from index 0 wraps to the last item, and stepping
            // on from the last wraps to 0.
            seekTo(if (index > 0) index - 1 else items.size - 1, 0)
        }
    }

    override fun seekToNextMediaItem() {
        if (hasNextMediaItem()) {
            seekTo(if (index < items.size - 1) index + 1 else 0, 0)
        }
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView) {
        this.surfaceView = surfaceView
        // Without an engine the surface is applied on the next open.
        mediaPlayer?.setDisplay(surfaceView.holder)
    }

    /** The PS engine draws into a SurfaceHolder only: a TextureView is not drawn into. */
    override fun setVideoTextureView(textureView: TextureView) {
        Log.w(TAG, "setVideoTextureView: the PS engine draws into a SurfaceView only")
    }

    override fun setVideoRenderContainer(renderContainer: RenderContainer) {
        setVideoSurfaceView(renderContainer.surfaceView)
    }

    override fun updateVideoRenderContainer(renderContainer: RenderContainer) {
        setVideoSurfaceView(renderContainer.surfaceView)
    }

    override fun onFlipCompleted() {
        listeners.toList().forEach { it.onPlayerFlip(this) }
    }

    /** The engine has opened the current item: go to its start position and report ready. */
    override fun onPrepareCompleted() {
        val player = mediaPlayer ?: return
        val item = currentItem() ?: return
        prepared = true
        // Measured from the uptime recorded in open.
        monitorParams.values["prepareTimeMs"] = SystemClock.uptimeMillis() - prepareStartedAt
        // The engine seeks in source time, so the clip's start is added.
        player.seekTo(item.startPosition + pendingPosition)
        changeState(PlaybackState.STATE_READY)
        applyPlayWhenReady()
    }

    override fun prepare(startAtPosition: Long) {
        // A caller's prepare starts a fresh retry budget; retries in onEngineError call open
        // directly and keep counting.
        retries = 0
        open(startAtPosition)
    }

    private fun open(startAtPosition: Long) {
        val item = currentItem() ?: return
        // Saves the position if prepared and cancels the clip-end check before the source changes.
        stopEngine()
        error = null
        pendingPosition = if (item.duration > 0) startAtPosition.coerceIn(0, item.duration) else startAtPosition.coerceAtLeast(0)
        // One engine is created lazily and reused across items and retries; release drops it, so
        // the next open builds a new one.
        val player = mediaPlayer ?: PSMediaPlayer().also {
            mediaPlayer = it
            // Each callback checks identity, so events from an engine this wrapper no longer holds
            // are ignored.
            it.setOnPreparedListener { p -> if (p === mediaPlayer) onPrepareCompleted() }
            it.setOnErrorListener { p, what, msg ->
                if (p === mediaPlayer) onEngineError(what, msg)
                true
            }
            it.setOnRenderingStartListener { p -> if (p === mediaPlayer) onFirstFrame() }
            listeners.toList().forEach { l -> l.onPlayerCreated(this, false) }
        }
        playId++
        prepareStartedAt = SystemClock.uptimeMillis()
        // Surface, speed and volume stored while no engine existed are applied on each open.
        surfaceView?.let { player.setDisplay(it.holder) }
        player.setSpeed(speed)
        player.setVolume(volume, volume)
        player.setDataSource(item.url)
        listeners.toList().forEach { it.onPlayerPrepare(this) }
        // BUFFERING holds until onPrepareCompleted, and applyPlayWhenReady does nothing until
        // then.
        changeState(PlaybackState.STATE_BUFFERING)
        player.prepareAsync()
    }

    override fun play() {
        setPlayWhenReady(true)
    }

    override fun pause() {
        setPlayWhenReady(false)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        applyPlayWhenReady()
    }

    override fun getPlayWhenReady(): Boolean = playWhenReady

    private fun applyPlayWhenReady() {
        val player = mediaPlayer ?: return
        // Outside READY only the flag is kept; onPrepareCompleted and seekTo from ENDED apply it
        // later.
        if (state != PlaybackState.STATE_READY) {
            return
        }
        if (playWhenReady) {
            player.start()
        } else {
            player.pause()
        }
        // When paused, scheduleClipEnd posts nothing, so the timer runs only while playing.
        scheduleClipEnd()
    }

    override fun stop() {
        stopEngine()
        changeState(PlaybackState.STATE_IDLE)
    }

    override fun release() {
        stopEngine()
        mediaPlayer?.release()
        mediaPlayer = null
        // Clears the clip-end runnable and anything else posted to this handler.
        handler.removeCallbacksAndMessages(null)
        changeState(PlaybackState.STATE_IDLE)
    }

    private fun stopEngine() {
        handler.removeCallbacks(clipEnd)
        // The position has to be read before prepared is cleared, because getCurrentPosition reads
        // the engine only while prepared.
        if (prepared) {
            pendingPosition = currentPosition
        }
        prepared = false
        mediaPlayer?.stop()
    }

    override fun setRepeatMode(repeatMode: RepeatMode) {
        this.repeatMode = repeatMode
    }

    override fun getRepeatMode(): RepeatMode = repeatMode

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        this.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun getShuffleModeEnabled(): Boolean = shuffleModeEnabled

    override fun setPlaybackSpeed(speed: Float) {
        this.speed = speed
        mediaPlayer?.setSpeed(speed)
        // The remaining clip time in wall-clock terms depends on speed, so the delay is worked out
        // again.
        scheduleClipEnd()
    }

    override fun getPlaybackSpeed(): Float = speed

    override fun setVolume(volume: Float) {
        this.volume = volume
        mediaPlayer?.setVolume(volume, volume)
    }

    override fun getVolume(): Float = volume

    override fun isPlaying(): Boolean =
        state == PlaybackState.STATE_READY && playWhenReady && mediaPlayer?.isPlaying == true

    override fun isLoading(): Boolean = state == PlaybackState.STATE_BUFFERING

    /**
     * With ALL and at least two items both directions wrap; a single item has no neighbour in any
     * mode.
     */
    override fun hasPreviousMediaItem(): Boolean = index > 0 || (repeatMode == RepeatMode.ALL && items.size > 1)

    override fun hasNextMediaItem(): Boolean = index < items.size - 1 || (repeatMode == RepeatMode.ALL && items.size > 1)

    override fun isPlaybackError(): Boolean = error != null

    override fun getCurrentMediaItem(): MediaItem? = currentItem()

    override fun getPlaybackError(): PlaybackException? = error

    /** No decoder reports a frame size here. */
    override fun getVideoSize(): VideoSize = VideoSize.UNKNOWN

    override fun getPreloadVideoSize(): VideoSize = VideoSize.UNKNOWN

    override fun getMediaItemIndex(): Int = index

    override fun getPlayerMonitorParams(): PlayerMonitorParams = monitorParams

    private fun moveTo(newIndex: Int, reason: Int) {
        stopEngine()
        index = newIndex
        // A new item starts from its beginning unless the caller sets pendingPosition afterwards.
        pendingPosition = 0
        listeners.toList().forEach { it.onMediaItemTransition(this, reason) }
    }

    private fun changeState(newState: PlaybackState) {
        // A state equal to the current one is not reported.
        if (state != newState) {
            state = newState
            listeners.toList().forEach { it.onPlayStateChanged(this, newState) }
        }
    }

    private fun scheduleClipEnd() {
        handler.removeCallbacks(clipEnd)
        val item = currentItem() ?: return
        if (item.duration > 0 && isPlaying) {
            // Example: duration 10000, position 4000, speed 2 gives (10000 - 4000) / 2 = 3000 ms;
            // a position past the end gives a delay of 0.
            val left = ((item.duration - currentPosition) / speed).toLong()
            handler.postDelayed(clipEnd, left.coerceAtLeast(0))
        }
    }

    private fun onClipEnd() {
        val item = currentItem() ?: return
        // The timer may fire early or after a pause, so the real position is checked and the check
        // is posted again if the clip has not ended.
        if (!isPlaying || currentPosition < item.duration) {
            scheduleClipEnd()
            return
        }
        when {
            repeatMode == RepeatMode.ONE -> seekTo(0)
            index < items.size - 1 -> {
                moveTo(index + 1, TRANSITION_REASON_AUTO)
                prepare(0)
            }
            repeatMode == RepeatMode.ALL -> {
                moveTo(0, TRANSITION_REASON_AUTO)
                prepare(0)
            }
            else -> {
                mediaPlayer?.pause()
                changeState(PlaybackState.STATE_ENDED)
            }
        }
    }

    private fun onFirstFrame() {
        surfaceView?.post(ListenerSurfaceForegroundClearRunnable(this))
        listeners.toList().forEach { it.onRenderedFirstFrame(this) }
    }

    private fun onEngineError(what: Int, msg: String?) {
        Log.e(TAG, "engine error $what: $msg")
        // Saves the clip position so a retry resumes there.
        if (prepared) {
            pendingPosition = currentPosition
        }
        prepared = false
        // Example: retryMaxCount 2 reopens twice and the third failure is reported; with the
        // default 0 the first failure is reported.
        if (retries < retryMaxCount) {
            retries++
            open(pendingPosition)
            return
        }
        val exception = PlaybackException(what, msg)
        error = exception
        listeners.toList().forEach { it.onPlayerError(this, exception) }
        // The error stays until the next open clears it.
        changeState(PlaybackState.STATE_ENDED)
    }

    companion object {
        /**
         * Reasons passed to onMediaItemTransition.
         */
        const val TRANSITION_REASON_AUTO = 0
        const val TRANSITION_REASON_SEEK = 1
        const val TRANSITION_REASON_PLAYLIST_CHANGED = 2
    }
}
