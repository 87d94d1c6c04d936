/*
 * Defines the contract a concrete engine fulfils for the RabbitPlayer: playlist, transport,
 * rendering target and status queries are abstract, and events come back through Listener
 * callbacks registered with addListener. Callers set media items, attach a surface or
 * RenderContainer, then call prepare and play, and the engine reports progress as state changes
 * and item transitions. PsMediaPlayerWrapper is one implementation, and it exposes the
 * PSMediaPlayer it wraps through getMediaPlayer. Positions and durations are in milliseconds.
 */
package com.elbevio.sdk.rabbitplayer.base;

import android.view.SurfaceView;
import android.view.TextureView;

import com.elbevio.sdk.rabbitplayer.view.RenderContainer;

import java.util.List;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

/**
 * A player the RabbitPlayer drives: a list of media items, its playback state and position, where
 * it draws, and the Listener it tells about what happens.
 */
public abstract class InternalPlayer {

    /** What a player tells about itself. */
    public interface Listener {
        /**
         * In PsMediaPlayerWrapper, preload is false and this fires once for each engine it
         * creates, not once per item.
         */
        void onPlayerCreated(InternalPlayer player, boolean preload);

        void onPlayerPrepare(InternalPlayer player);

        void onPlayerFlip(InternalPlayer internalPlayer);

        /**
         * reason is one of the TRANSITION_REASON_* values in PsMediaPlayerWrapper's companion: 0
         * auto, 1 seek, 2 playlist changed.
         */
        void onMediaItemTransition(InternalPlayer player, int reason);

        void onPlayStateChanged(InternalPlayer player, PlaybackState state);

        void onVideoSizeChanged(InternalPlayer player, VideoSize videoSize);

        void onPreloadVideoSizeChanged(InternalPlayer player, VideoSize videoSize);

        void onRenderedFirstFrame(InternalPlayer player);

        void onPlayerError(InternalPlayer player, PlaybackException error);
    }

    public abstract void addListener(Listener listener);

    public abstract void removeListener(Listener listener);

    public abstract void clearListener();

    public abstract PlaybackState getPlaybackState();

    /**
     * Switches within the current list; PsMediaPlayerWrapper ignores an out-of-range index and the
     * index already playing.
     */
    public abstract void setMediaItem(int index);

    public abstract void setMediaItem(MediaItem mediaItem);

    /**
     * Replaces the whole list; PsMediaPlayerWrapper clamps startIndex into range, so 5 with three
     * items starts at index 2.
     */
    public abstract void setMediaItems(List<MediaItem> mediaItems, int startIndex);

    public abstract long getDuration();

    /**
     * Milliseconds within the current item, not within its source.
     */
    public abstract long getCurrentPosition();

    /**
     * PsMediaPlayerWrapper changes it on each open, retries included, so callers can tell one
     * playback attempt from the next.
     */
    public abstract long getCurrentPlayId();

    public abstract PSMediaPlayer getMediaPlayer();

    public abstract long getBufferedPosition();

    public abstract long getTotalBufferedDuration();

    public abstract void seekTo(long positionMs);

    public abstract void seekTo(int mediaItemIndex, long positionMs);

    public abstract void seekToPreviousMediaItem();

    public abstract void seekToNextMediaItem();

    public abstract void setVideoSurfaceView(SurfaceView surfaceView);

    public abstract void setVideoTextureView(TextureView textureView);

    public abstract void setVideoRenderContainer(RenderContainer renderContainer);

    public abstract void updateVideoRenderContainer(RenderContainer renderContainer);

    public abstract void onFlipCompleted();

    /**
     * PsMediaPlayerWrapper also calls this from its engine's prepared callback once the item has
     * opened.
     */
    public abstract void onPrepareCompleted();

    /** Prepares the current item from its start. */
    public void prepare() {
        // Subclasses implement only the positioned form; this one starts at 0.
        prepare(0);
    }

    public abstract void prepare(long startAtPosition);

    public abstract void play();

    public abstract void pause();

    /**
     * The flag is stored even when not ready; in PsMediaPlayerWrapper it takes effect once the
     * state reaches READY.
     */
    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract boolean getPlayWhenReady();

    public abstract void stop();

    public abstract void release();

    public abstract void setRepeatMode(RepeatMode repeatMode);

    public abstract RepeatMode getRepeatMode();

    public abstract void setShuffleModeEnabled(boolean shuffleModeEnabled);

    public abstract boolean getShuffleModeEnabled();

    public abstract void setPlaybackSpeed(float speed);

    public abstract float getPlaybackSpeed();

    public abstract void setVolume(float volume);

    public abstract float getVolume();

    public abstract boolean isPlaying();

    public abstract boolean isLoading();

    public abstract boolean hasPreviousMediaItem();

    public abstract boolean hasNextMediaItem();

    public abstract boolean isPlaybackError();

    public abstract MediaItem getCurrentMediaItem();

    public abstract PlaybackException getPlaybackError();

    public abstract VideoSize getVideoSize();

    public abstract VideoSize getPreloadVideoSize();

    public abstract int getMediaItemIndex();

    public abstract PlayerMonitorParams getPlayerMonitorParams();
}
