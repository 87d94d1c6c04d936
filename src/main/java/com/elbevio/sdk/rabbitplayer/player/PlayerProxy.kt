/*
 * Wraps an inner player so that lists containing combined items (several single sub-items played
 * as one) look like plain item lists to callers. setMediaItems builds a flat table with one entry
 * per single item or sub-item. Each entry records the outer index, the sub index, the start offset
 * within its combined item and the flattened position, and the inner player receives the same
 * flattened list. For a combined item, positions, durations and seeks are translated between the
 * item's overall timeline and the current sub-item by adding or subtracting the entry's offset.
 * The proxy listens to the inner player, so each media item transition moves currMediaItemInfo to
 * the table entry at the inner player's index; most other calls pass straight through. Until
 * setMediaItems has run, the translating methods simply pass through or do nothing.
 */
package com.elbevio.sdk.rabbitplayer.player

import android.view.SurfaceView
import android.view.TextureView

import com.elbevio.sdk.rabbitplayer.base.CombinedMediaItem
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

import java.util.Collections

import kotlin.math.min

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer

/**
 * Implements both the player API and the inner player's listener interface, so it can stand in for
 * the inner player while watching its transitions.
 */
class PlayerProxy(val player: InternalPlayer) :
    InternalPlayer(), InternalPlayer.Listener {

    private val TAG = "PlayerProxy"

    /**
     * Holds one entry per single item or combined sub-item, in the same order as the flattened
     * list given to the inner player, so an entry's position here equals its index field; each
     * setMediaItems call rebuilds it.
     */
    private val mediaItemInfo: MutableList<MediaItemInfo> = mutableListOf()

    /**
     * Table entry the inner player is currently on; setMediaItems sets it and
     * onMediaItemTransition moves it, and it stays null until a list has been set.
     */
    private var currMediaItemInfo: MediaItemInfo? = null

    /**
     * For the list [single A, combined B with sub-items of 30000, 45000 and 20000 ms], the table
     * holds (A, itemIndex 0, offset 0, index 0), then three entries for B with itemIndex 1,
     * subItemIndex 0 to 2, offsets 0, 30000 and 75000, and index 1 to 3.
     */
    data class MediaItemInfo(
        val mediaItem: MediaItem,
        val itemIndex: Int,
        val subMediaItem: SingleMediaItem?,
        // 对于组合类型视频，这个是子视频资源的索引值
        val subItemIndex: Int = 0,
        // 对于组合类型视频，这个是子资源对应的偏移位置，这里只记录起始偏移值
        val offset: Long,
        val index: Int,
    )

    init {
        /**
         * Registering here lets onMediaItemTransition keep currMediaItemInfo in step with the
         * inner player from the start.
         */
        player.addListener(this)
    }


    override fun addListener(listener: Listener) {
        player.addListener(listener)
    }

    override fun removeListener(listener: Listener) {
        player.removeListener(listener)
    }

    override fun clearListener() {
        player.clearListener()
        // Re-registers the proxy after clearing; without this, sub-item transitions would no
        // longer update currMediaItemInfo.
        player.addListener(this)
    }


    override fun getPlaybackState(): PlaybackState {
        return player.playbackState
    }

    override fun setMediaItem(index: Int) {

    }

    override fun setMediaItem(mediaItem: MediaItem) {
        // Wraps the item in a one-element list that starts at index 0.
        setMediaItems(Collections.singletonList(mediaItem), 0)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int) {
        // A start index past the end leaves the table, the current entry and the inner player
        // untouched. A negative index matches no item, so the old table is restored below.
        if (startIndex >= mediaItems.size) {
            return
        }

        // The inner player gets items only when a start entry was found; it.index is the flattened
        // index. Otherwise the previous table is kept.
        val oldTable = mediaItemInfo.toList()
        // createIndexTable clears and rebuilds mediaItemInfo in place, which is why the copy above
        // is taken first.
        createIndexTable(mediaItems, startIndex)?.let {
            // toSingleMediaItems walks the list in the same order and skips the same kinds of item
            // as createIndexTable, so it.index points at the matching item in the flattened list.
            player.setMediaItems(toSingleMediaItems(mediaItems), it.index)
            this.currMediaItemInfo = it
        } ?: mediaItemInfo.run {
            clear()
            addAll(oldTable)
        }

    }

    /**
     * Flattens the list: single items are kept, each combined item is replaced by its sub-items in
     * order, and any other kind of item is dropped.
     */
    private fun toSingleMediaItems(mediaItems: List<MediaItem>): List<MediaItem> {
        val itemList = mutableListOf<MediaItem>()
        mediaItems.forEach { item ->
            if (item is SingleMediaItem) {
                itemList.add(item)
            } else if (item is CombinedMediaItem) {
                itemList.addAll(item.mediaItems)
            }

        }
        return itemList
    }

    /**
     * 创建索引表
     */
    private fun createIndexTable(mediaItems: List<MediaItem>, startIndex: Int): MediaItemInfo? {
        // Rebuilds the table from scratch and returns the entry for startIndex. It returns null
        // when startIndex matches no item or when a combined start item's startMediaItemIndex
        // names no sub-item.
        mediaItemInfo.clear()
        var startMediaItemInfo: MediaItemInfo?= null
        for (index in mediaItems.indices) {
            val item = mediaItems[index]

            val isStartMediaItem = index == startIndex

            if (item is SingleMediaItem) {
                // Clamps negative values in place before any offsets are derived from them.
                checkMediaItemValid(item)
                val itemInfo = MediaItemInfo(
                    item, index, null, 0, 0, mediaItemInfo.size
                )
                if (isStartMediaItem) {
                    startMediaItemInfo = itemInfo
                }
                mediaItemInfo.add(itemInfo)
            } else if (item is CombinedMediaItem) {
                // Running sum of the preceding sub-item durations, so each entry records where its
                // sub-item begins on the combined item's timeline.
                var offset = 0L
                for (subIndex in item.mediaItems.indices) {
                    val subMediaItem = item.mediaItems[subIndex]
                    checkMediaItemValid(subMediaItem)

                    val itemInfo = MediaItemInfo(
                        item, index, subMediaItem, subIndex, offset, mediaItemInfo.size
                    )
                    // For a combined start item, only the sub-item at startMediaItemIndex becomes
                    // the start entry.
                    if (isStartMediaItem && item.startMediaItemIndex == subIndex) {
                        startMediaItemInfo = itemInfo
                    }
                    mediaItemInfo.add(itemInfo)
                    offset += subMediaItem.duration
                }

                // After the loop, offset is the sum of all sub-item durations (30000 + 45000 +
                // 20000 = 95000 in the example), and that sum becomes the combined item's
                // duration.
                if (item.durationMs != offset) {
                    // 之前还没有真实的时长，使用实际计算获取到的
                    item.durationMs = offset
                }
            }
        }

        return startMediaItemInfo

    }

    private fun checkMediaItemValid(mediaItem: SingleMediaItem) {
        // Mutates the item itself, so later reads of startPosition and duration see the clamped
        // values; clamping duration keeps combined offsets from decreasing.
        if (mediaItem.startPosition < 0) {
            mediaItem.startPosition = 0
        }
        if (mediaItem.duration < 0) {
            mediaItem.duration = 0
        }
    }

    override fun getDuration(): Long {
        // A combined item reports the summed duration set in createIndexTable rather than the
        // current sub-item's duration. Otherwise the inner player's value is used, including when
        // no list is set.
        return when (currMediaItemInfo?.mediaItem) {
            is CombinedMediaItem -> {
                (currMediaItemInfo?.mediaItem as CombinedMediaItem).durationMs
            }
            is SingleMediaItem -> {
                player.duration
            }
            else -> {
                player.duration
            }
        }
    }

    override fun getCurrentPosition(): Long {
        val mediaItem = currMediaItemInfo
        // On a combined item, the inner position is relative to the current sub-item, so its
        // offset is added: 10000 ms into the sub-item at offset 30000 reports 40000.
        if (mediaItem?.mediaItem is CombinedMediaItem) {
            return (currMediaItemInfo?.offset ?: 0) + player.currentPosition
        }
        return player.currentPosition
    }

    override fun getCurrentPlayId(): Long {
        return player.currentPlayId
    }

    override fun getMediaPlayer(): PSMediaPlayer? {
        return player.mediaPlayer
    }

    override fun getBufferedPosition(): Long {
        val mediaItem = currMediaItemInfo
        if (mediaItem?.mediaItem is CombinedMediaItem) {
            // Adds the inner player's total buffered duration to the translated position and caps
            // the result at the combined duration: 30000 + 10000 + 8000 = 48000 against 95000
            // gives 48000.
            return min((currMediaItemInfo?.offset ?: 0) + player.currentPosition + player.totalBufferedDuration, duration)
        }
        return player.bufferedPosition
    }

    override fun seekTo(positionMs: Long) {
        // With no current entry, neither branch matches and the call does nothing.
        when (currMediaItemInfo?.mediaItem) {
            is CombinedMediaItem -> {
                // Seeking to 80000 on the example item picks the entry at offset 75000, so the
                // inner player seeks to index 3 at 5000.
                val targetMediaItem = getTargetMediaItem(positionMs)
                targetMediaItem?.let {
                    // A target in another entry switches the inner player to that entry's
                    // flattened index; otherwise it seeks within the current sub-item.
                    if (it != currMediaItemInfo) {
                        Log.i(TAG, "===>seekToOther: positionMs=$positionMs, index=${it.subItemIndex}, offset=${it.offset}, realPosition=${positionMs - it.offset}")
                        player.seekTo(it.index, positionMs - it.offset)
                    } else {
                        Log.i(TAG, "===>seekTo: positionMs=$positionMs, index=${it.subItemIndex}, offset=${it.offset}, realPosition=${positionMs - it.offset}")
                        player.seekTo(positionMs - it.offset)
                    }
                }
            }
            is SingleMediaItem -> {
                player.seekTo(positionMs)
            }
        }
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView) {
        player.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView) {
        player.setVideoTextureView(textureView)
    }

    override fun setVideoRenderContainer(renderContainer: RenderContainer) {
        player.setVideoRenderContainer(renderContainer)
    }

    override fun updateVideoRenderContainer(renderContainer: RenderContainer) {
        player.updateVideoRenderContainer(renderContainer)
    }

    override fun onFlipCompleted() {
        player.onFlipCompleted()
    }

    override fun onPrepareCompleted() {
        player.onPrepareCompleted()
    }

    override fun prepare(startAtPosition: Long) {
        // Only positive start positions are translated; zero or a negative value falls through to
        // the inner player's default prepare.
        if (startAtPosition > 0) {
            val targetMediaItem = getTargetMediaItem(startAtPosition)
            val mediaItem = targetMediaItem?.mediaItem
            // When no target entry exists, neither branch matches and nothing is prepared.
            when (mediaItem) {
                is CombinedMediaItem -> {
                    // Selects the sub-item's flattened index first, so the relative position
                    // applies to that sub-item; 40000 on the example item prepares index 2 at
                    // 10000.
                    player.setMediaItem(targetMediaItem.index)
                    player.prepare(startAtPosition - targetMediaItem.offset)
                }
                is SingleMediaItem -> {
                    player.prepare(startAtPosition)
                }
            }
        } else {
            player.prepare()
        }
    }

    /**
     * Returns the last table entry of the current item whose offset is at most position. With
     * offsets 0, 30000 and 75000, position 40000 picks the entry at 30000. Returns
     * currMediaItemInfo when the current item is not combined or no entry matches.
     */
    private fun getTargetMediaItem(position: Long): MediaItemInfo? {
        if (currMediaItemInfo?.mediaItem is CombinedMediaItem) {
            // Scanning from the end yields the highest offset not above position, because one
            // item's sub-item entries are stored in ascending offset order.
            for (index in mediaItemInfo.size - 1 downTo 0) {
                val mediaItem = mediaItemInfo[index]
                if (mediaItem.itemIndex == currMediaItemInfo?.itemIndex && position >= mediaItem.offset) {
                    return mediaItem
                }
            }
        }

        return currMediaItemInfo
    }

    override fun play() {
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    override fun getPlayWhenReady(): Boolean {
        return player.getPlayWhenReady()
    }

    override fun stop() {
        player.stop()
    }

    override fun release() {
        player.release()
    }

    override fun setRepeatMode(repeatMode: RepeatMode) {
        player.repeatMode = repeatMode
    }

    override fun getRepeatMode(): RepeatMode {
        return player.repeatMode
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        player.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun getShuffleModeEnabled(): Boolean {
        return player.shuffleModeEnabled
    }

    override fun getTotalBufferedDuration(): Long {
        return player.totalBufferedDuration
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        // Takes the last entry of that outer item that starts at or before positionMs, or else its
        // first entry, for example for a negative position. On the example list, seekTo(1, 40000)
        // becomes inner seekTo(2, 10000).
        val target = mediaItemInfo.lastOrNull { it.itemIndex == mediaItemIndex && positionMs >= it.offset }
            ?: mediaItemInfo.firstOrNull { it.itemIndex == mediaItemIndex }
        if (target != null) {
            player.seekTo(target.index, positionMs - target.offset)
        } else {
            // An outer index with no table entries is passed to the inner player unchanged.
            player.seekTo(mediaItemIndex, positionMs)
        }
    }

    override fun seekToPreviousMediaItem() {
        player.seekToPreviousMediaItem()
    }

    override fun seekToNextMediaItem() {
        player.seekToNextMediaItem()
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    override fun getPlaybackSpeed(): Float {
        return player.playbackSpeed
    }

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    override fun getVolume(): Float {
        return player.volume
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun isLoading(): Boolean {
        return player.isLoading
    }

    override fun hasPreviousMediaItem(): Boolean {
        return player.hasPreviousMediaItem()
    }

    override fun hasNextMediaItem(): Boolean {
        return player.hasNextMediaItem()
    }

    override fun isPlaybackError(): Boolean {
        return player.isPlaybackError
    }


    override fun getCurrentMediaItem(): MediaItem? {
        // Returns the outer item, so while a combined item plays this is the combined item, not
        // the sub-item.
        return currMediaItemInfo?.mediaItem
    }

    override fun getPlaybackError(): PlaybackException? {
        return player.playbackError
    }

    override fun getVideoSize(): VideoSize {
        return player.videoSize
    }

    override fun getPreloadVideoSize(): VideoSize {
        return player.preloadVideoSize
    }

    override fun getMediaItemIndex(): Int {
        // Outer list index, not the flattened one; 0 when nothing has been set.
        return currMediaItemInfo?.itemIndex ?: 0
    }

    override fun getPlayerMonitorParams(): PlayerMonitorParams? {
        return player.playerMonitorParams
    }

    fun getSubMediaItemIndex(): Int {
        // Position within the combined item; 0 for single items or when nothing has been set.
        return currMediaItemInfo?.subItemIndex ?: 0
    }

    fun getSubMediaItem(): SingleMediaItem? {
        // Null for single items and when nothing has been set.
        return currMediaItemInfo?.subMediaItem
    }

    /**
     * The remaining callbacks are required by the listener interface but do nothing here; only
     * transitions affect the proxy's state.
     */
    override fun onPlayerCreated(player: InternalPlayer, preload: Boolean) {

    }

    override fun onPlayerPrepare(player: InternalPlayer) {

    }

    override fun onPlayerFlip(internalPlayer: InternalPlayer) {

    }

    override fun onMediaItemTransition(player: InternalPlayer, reason: Int) {
        // The inner player reports its flattened index, which addresses the table directly because
        // the entry order matches the flattened list.
        currMediaItemInfo = mediaItemInfo[player.mediaItemIndex]
        Log.i(TAG, "onMediaItemTransition: index=${currMediaItemInfo?.itemIndex}, subIndex=${currMediaItemInfo?.subItemIndex}")
    }

    override fun onPlayStateChanged(player: InternalPlayer, state: PlaybackState) {

    }

    override fun onVideoSizeChanged(player: InternalPlayer, videoSize: VideoSize) {

    }

    override fun onPreloadVideoSizeChanged(player: InternalPlayer, videoSize: VideoSize) {

    }

    override fun onRenderedFirstFrame(player: InternalPlayer) {

    }

    override fun onPlayerError(player: InternalPlayer, error: PlaybackException) {

    }
}
