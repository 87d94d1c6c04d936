/*
 * Wraps a PlayerProxy around the PS engine wrapper and turns the proxy's callbacks, together with
 * changes to play-when-ready, into Listener notifications. Each notification goes through
 * dispatch. Dispatch adds EVENT_IS_PLAYING_CHANGED whenever isPlaying differs from the last value
 * it saw, and pairs the events with a fresh snapshot of the playback state, play-when-ready and
 * playing. Volume and mute are kept here, while everything else is read from the proxy. release
 * shuts down the proxy and drops every listener.
 */
package com.elbevio.sdk.rabbitplayer;

import android.content.Context;

import com.elbevio.sdk.rabbitplayer.base.InternalPlayer;
import com.elbevio.sdk.rabbitplayer.base.MediaItem;
import com.elbevio.sdk.rabbitplayer.base.PlaybackException;
import com.elbevio.sdk.rabbitplayer.base.PlaybackState;
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem;
import com.elbevio.sdk.rabbitplayer.base.VideoSize;
import com.elbevio.sdk.rabbitplayer.player.PlayerProxy;
import com.elbevio.sdk.rabbitplayer.player.PlayerType;
import com.elbevio.sdk.rabbitplayer.player.PsLoginParams;
import com.elbevio.sdk.rabbitplayer.player.PsMediaPlayerWrapper;
import com.elbevio.sdk.rabbitplayer.player.VersionType;
import com.elbevio.sdk.rabbitplayer.utils.Log;
import com.elbevio.sdk.rabbitplayer.utils.LogLevel;
import com.elbevio.sdk.rabbitplayer.view.RenderContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

/**
 * The player the app builds (RabbitPlayer.Builder): plays single and combined media items through
 * the engine the builder names, and tells its Listeners what happened as a set of Events with the
 * player's state after them.
 */
public class RabbitPlayer implements InternalPlayer.Listener {

    /** What happened; several can come in one onEvents call. */
    public enum Event {
        EVENT_PREPARING,
        EVENT_PLAYBACK_STATE_CHANGED,
        EVENT_PLAY_WHEN_READY_CHANGED,
        EVENT_IS_PLAYING_CHANGED,
        EVENT_MEDIA_ITEM_TRANSITION,
        EVENT_RENDERED_FIRST_FRAME,
        EVENT_VIDEO_SIZE_CHANGED,
        EVENT_PLAYBACK_ERROR
    }

    /** The events of one onEvents call. */
    public static final class Events {
        /**
         * Dispatch passes an unmodifiable view here, so a listener can only query the set.
         */
        private final Set<Event> events;

        Events(Set<Event> events) {
            this.events = events;
        }

        public boolean contains(Event event) {
            return events.contains(event);
        }

        @Override
        public String toString() {
            return events.toString();
        }
    }

    /** The player's state right after the events. */
    public static final class EventState {
        /**
         * A snapshot taken when dispatch runs, so it does not follow later changes to the player.
         */
        private final PlaybackState playbackState;
        private final boolean playWhenReady;
        private final boolean playing;

        EventState(PlaybackState playbackState, boolean playWhenReady, boolean playing) {
            this.playbackState = playbackState;
            this.playWhenReady = playWhenReady;
            this.playing = playing;
        }

        public PlaybackState getPlaybackState() {
            return playbackState;
        }

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        public boolean isPlaying() {
            return playing;
        }

        @Override
        public String toString() {
            return "EventState{playbackState=" + playbackState + ", playWhenReady=" + playWhenReady + ", isPlaying=" + playing + "}";
        }
    }

    public interface Listener {
        void onEvents(RabbitPlayer player, Events events, EventState eventState);
    }

    private static final String TAG = "RabbitPlayer";

    private final Builder builder;
    private final PlayerProxy player;
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Last isPlaying value seen by dispatch; it starts false, so the first dispatch that finds the
     * player playing adds EVENT_IS_PLAYING_CHANGED.
     */
    private boolean lastPlaying;
    private boolean muted;
    /**
     * The volume set by the caller, kept even while muted so that unmuting can restore it.
     */
    private float volume = 1f;

    private RabbitPlayer(Builder builder) {
        this.builder = builder;
        // retryMaxCount is read from the builder once, here, so changing it on the builder later
        // does not affect this player.
        player = new PlayerProxy(new PsMediaPlayerWrapper(builder.retryMaxCount));
        // Registers this object for the proxy's callbacks, which the InternalPlayer.Listener
        // methods below turn into events.
        player.addListener(this);
    }

    public Builder getBuilder() {
        return builder;
    }

    public void addListener(Listener listener) {
        // A null listener or one already added is ignored, so each listener receives each event
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setMediaItems(List<? extends MediaItem> mediaItems) {
        setMediaItems(mediaItems, 0);
    }

    public void setMediaItems(List<? extends MediaItem> mediaItems, int startIndex) {
        // The list is copied, so later changes to the caller's list do not reach the proxy; a null
        // list throws here.
        player.setMediaItems(new ArrayList<MediaItem>(mediaItems), startIndex);
    }

    public void prepare() {
        prepare(0);
    }

    public void prepare(long startAtPosition) {
        player.prepare(startAtPosition);
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // Compared before the set, so an event is sent only on a real change; calling play() twice
        // sends one EVENT_PLAY_WHEN_READY_CHANGED.
        boolean changed = playWhenReady != player.getPlayWhenReady();
        player.setPlayWhenReady(playWhenReady);
        if (changed) {
            dispatch(EnumSet.of(Event.EVENT_PLAY_WHEN_READY_CHANGED));
        }
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
        // Clearing the listeners after releasing the proxy means nothing is dispatched to them
        // afterwards.
        listeners.clear();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    /** Goes to the position and stays paused there. */
    public void seekToNotPlay(long positionMs) {
        // Play-when-ready is cleared before the seek so that the player stays paused at the new
        // position; if it was set, listeners also get EVENT_PLAY_WHEN_READY_CHANGED.
        setPlayWhenReady(false);
        player.seekTo(positionMs);
    }

    /** Muting silences the engine and keeps the volume to come back to. */
    public void setMuted(boolean muted) {
        this.muted = muted;
        // For example, with volume 0.6, muting sends 0 to the engine and unmuting sends 0.6 again.
        player.setVolume(muted ? 0f : volume);
    }

    public boolean getMuted() {
        return muted;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        // While muted, a new volume is only stored and takes effect on unmute.
        if (!muted) {
            player.setVolume(volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    public void setPlaybackSpeed(float speed) {
        player.setPlaybackSpeed(speed);
    }

    public float getPlaybackSpeed() {
        return player.getPlaybackSpeed();
    }

    /** The single item playing: a combined item's current part, or the item itself. */
    public SingleMediaItem getSubMediaItem() {
        SingleMediaItem sub = player.getSubMediaItem();
        if (sub != null) {
            return sub;
        }
        MediaItem current = player.getCurrentMediaItem();
        // Null when there is no current item, or when the item is neither a combined item with a
        // part nor a SingleMediaItem.
        return current instanceof SingleMediaItem ? (SingleMediaItem) current : null;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPlayId() {
        return player.getCurrentPlayId();
    }

    /** The engine's media player, once the first prepare has made it. */
    public PSMediaPlayer getPSMedia() {
        return player.getMediaPlayer();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public PlaybackState getPlaybackState() {
        return player.getPlaybackState();
    }

    public boolean isPlaybackError() {
        return player.isPlaybackError();
    }

    public PlaybackException getPlaybackError() {
        return player.getPlaybackError();
    }

    public void setVideoRenderContainer(RenderContainer renderContainer) {
        player.setVideoRenderContainer(renderContainer);
    }

    private void dispatch(Set<Event> events) {
        // isPlaying is compared on every dispatch, so any event can carry
        // EVENT_IS_PLAYING_CHANGED; a state change that starts playback arrives as
        // PLAYBACK_STATE_CHANGED plus IS_PLAYING_CHANGED. EnumSet.of returns a mutable set, so
        // this add is allowed.
        boolean playing = player.isPlaying();
        if (playing != lastPlaying) {
            lastPlaying = playing;
            events.add(Event.EVENT_IS_PLAYING_CHANGED);
        }
        Events all = new Events(Collections.unmodifiableSet(events));
        EventState state = new EventState(player.getPlaybackState(), player.getPlayWhenReady(), playing);
        // Iterating over a copy lets a listener add listeners or call release during its callback
        // without breaking the loop.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvents(this, all, state);
        }
    }

    @Override
    public void onPlayerCreated(InternalPlayer internalPlayer, boolean preload) {
        // Only logged; creation is not passed on to listeners.
        Log.d(TAG, "player created, preload=" + preload);
    }

    @Override
    public void onPlayerPrepare(InternalPlayer internalPlayer) {
        dispatch(EnumSet.of(Event.EVENT_PREPARING));
    }

    @Override
    public void onPlayerFlip(InternalPlayer internalPlayer) {
        // Only logged; a flip produces no event.
        Log.d(TAG, "player flipped");
    }

    @Override
    public void onMediaItemTransition(InternalPlayer internalPlayer, int reason) {
        // The reason code is not passed on; listeners see only that a transition happened.
        dispatch(EnumSet.of(Event.EVENT_MEDIA_ITEM_TRANSITION));
    }

    @Override
    public void onPlayStateChanged(InternalPlayer internalPlayer, PlaybackState state) {
        // The new state is not passed on directly; listeners read it from the EventState snapshot.
        dispatch(EnumSet.of(Event.EVENT_PLAYBACK_STATE_CHANGED));
    }

    @Override
    public void onVideoSizeChanged(InternalPlayer internalPlayer, VideoSize videoSize) {
        dispatch(EnumSet.of(Event.EVENT_VIDEO_SIZE_CHANGED));
    }

    @Override
    public void onPreloadVideoSizeChanged(InternalPlayer internalPlayer, VideoSize videoSize) {
        // Only logged; only the playing item's size change is dispatched.
        Log.d(TAG, "preload video size " + videoSize);
    }

    @Override
    public void onRenderedFirstFrame(InternalPlayer internalPlayer) {
        dispatch(EnumSet.of(Event.EVENT_RENDERED_FIRST_FRAME));
    }

    @Override
    public void onPlayerError(InternalPlayer internalPlayer, PlaybackException error) {
        // The error itself is not in the event; listeners read it through getPlaybackError.
        dispatch(EnumSet.of(Event.EVENT_PLAYBACK_ERROR));
    }

    /** The project's settings for a player. */
    public static class Builder {
        /**
         * Empty strings rather than null, so the build log line never prints null unless a setter
         * was given null.
         */
        private String projectName = "";
        private String userId = "";
        private String planId = "";
        private boolean debug;
        private boolean showPreloadView;
        private boolean enablePreload;
        private boolean enablePreloadByPs;
        private boolean enableAnalytics;
        private boolean enableMediaCodec;
        private boolean enableBackgroundPlay;
        private VersionType version = VersionType.V1;
        private PlayerType playType = PlayerType.PsMediaPlayer;
        private LogLevel logLevel = LogLevel.INFO;
        private int playBid;
        private int contentMode;
        private long spaceLimitMb;
        private long minFreeDistLimtMb;
        /**
         * Defaults to 0 when not set, and is passed as is to the engine wrapper.
         */
        private int retryMaxCount;
        /**
         * Final and exposed through getLoginParams, so login values are filled in on the returned
         * object rather than replaced.
         */
        private final PsLoginParams loginParams = new PsLoginParams();

        public Builder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setPlanId(String planId) {
            this.planId = planId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setShowPreloadView(boolean showPreloadView) {
            this.showPreloadView = showPreloadView;
            return this;
        }

        public Builder setEnablePreload(boolean enablePreload) {
            this.enablePreload = enablePreload;
            return this;
        }

        public Builder setEnablePreloadByPs(boolean enablePreloadByPs) {
            this.enablePreloadByPs = enablePreloadByPs;
            return this;
        }

        public Builder setEnableAnalytics(boolean enableAnalytics) {
            this.enableAnalytics = enableAnalytics;
            return this;
        }

        public Builder setEnableMediaCodec(boolean enableMediaCodec) {
            this.enableMediaCodec = enableMediaCodec;
            return this;
        }

        public Builder setEnableBackgroundPlay(boolean enableBackgroundPlay) {
            this.enableBackgroundPlay = enableBackgroundPlay;
            return this;
        }

        public Builder setVersion(VersionType version) {
            this.version = version;
            return this;
        }

        public Builder setPlayType(PlayerType playType) {
            this.playType = playType;
            return this;
        }

        public Builder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setPlayBid(int playBid) {
            this.playBid = playBid;
            return this;
        }

        /** How the video fills its view. */
        public Builder setContentMode(int contentMode) {
            this.contentMode = contentMode;
            return this;
        }

        /** The most disk the download cache may take, in MB. */
        public Builder setSpaceLimitMb(long spaceLimitMb) {
            this.spaceLimitMb = spaceLimitMb;
            return this;
        }

        /** The free disk space the cache must leave, in MB. */
        public Builder setMinFreeDistLimtMb(long minFreeDistLimtMb) {
            this.minFreeDistLimtMb = minFreeDistLimtMb;
            return this;
        }

        /** How often a failed load is tried again before the error is reported. */
        public Builder setRetryMaxCount(int retryMaxCount) {
            this.retryMaxCount = retryMaxCount;
            return this;
        }

        public PsLoginParams getLoginParams() {
            return loginParams;
        }

        /** The player's log level becomes the SDK's; debug logs everything. */
        public RabbitPlayer build(Context context) {
            // Set before the info line below is logged; a debug build overrides the chosen level
            // with VERBOSE.
            Log.setLogLevel(debug ? LogLevel.VERBOSE : logLevel);
            Log.i(TAG, "build " + playType + " for " + projectName + " (" + version + "), user " + userId + ", plan " + planId);
            // The player keeps this builder itself, and getBuilder returns the same object.
            return new RabbitPlayer(this);
        }
    }
}
