/*
 * Wraps an ExoPlayer SimpleExoPlayer behind the IPlayer interface for online class playback. The
 * constructor builds the player through initializePlayer, and setDataSource picks an HLS or
 * progressive source from the URL and prepares it with play-when-ready set. The inner
 * PlayerEventListener turns ExoPlayer state changes into IPlayerStateListener callbacks, while the
 * analytics and event listeners send load and playback errors to IPlayerErrorListener and the
 * remote log. The isPlaying flag and the cached duration are kept here rather than read from the
 * player. changeLine saves the position, rebuilds the player and sets isPlayChangeLine so that the
 * next READY state seeks back and restores the speed.
 */
package com.garrora.xol.newclass.online.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.player.listener.IPlayerErrorListener;
import com.garrora.xol.newclass.online.player.listener.IPlayerStateListener;
import com.garrora.xol.newclass.online.player.listener.IVideoListener;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * 在线课直播放器
 */
public class OnlineExoPlayer implements PlaybackPreparer, IPlayer {
    private static final String TAG = "OnlineExoPlayer";
    private AnalyticsListener analyticsListener;
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private PlayerEventListener playerEventListener;

    private Handler handler;
    private long startPosition;
    private int startWindow;
    private String mCurrentUrl;
    private long mCurrentPlayPosition = 0;
    private float mOriginSpeed = 1.0f;


    private Uri loadedAdTagUri;
    private MediaSource mediaSource;
    private long mDuration;
    private boolean isPlaying;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private Context context;
    private IPlayerStateListener stateListener;
    private IPlayerErrorListener errorListener;
    /**
     * Built once per class; its policy accepts cookies only from the server that set them.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    private IVideoListener videoListener;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * initializePlayer runs with no data source yet, so a caller must still call setDataSource
     * before anything plays.
     */
    public OnlineExoPlayer(Context context) {
        dataSourceFactory = null;
        this.context = context;
        initializePlayer(context);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (errorListener != null) {
                Log.d(TAG, "onPlayError");
            }
        }
    };

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Retries the current media after an error by calling player.retry().
     */
    @Override
    public void preparePlayback() {
        player.retry();
    }

    /**
     * Only builds a player and registers listeners when none exists, so a second call on a live
     * player adds no duplicate listeners.
     */
    public void initializePlayer(Context context) {
        try {
            if (player == null) {
                player = new SimpleExoPlayer.Builder(context).build();
                this.context = context;
                playerEventListener = new PlayerEventListener();
                player.addListener(playerEventListener);
                // Play-when-ready is on from the start, so each prepare begins playback as soon as
                // enough data is buffered.
                player.setPlayWhenReady(true);
                // ExoPlayer will not throw when it is called from a thread other than its
                // application thread.
                player.setThrowsWhenUsingWrongThread(false);
                player.addVideoListener(new VideoListener() {
                    @Override
                    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                        if (videoListener != null) {
                            videoListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
                        }
                    }
                });
                analyticsListener = new AnalyticsListener() {
                    @Override
                    public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                        IPlayerStateListener stateListener = OnlineExoPlayer.this.stateListener;
                        Log.d(TAG, "onLoadStarted ");
                    }

                    @Override
                    public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                        IPlayerStateListener stateListener = OnlineExoPlayer.this.stateListener;
                        Log.d(TAG, "onLoadCompleted ");
                    }


                    @Override
                    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                        Log.d(TAG, "onLoadError " + loadEventInfo.uri + " error " + error.getMessage());
                        if (errorListener != null) {
                            Log.d(TAG, "onLoadError----errorListener不为空---- ");
                            errorListener.onPlayError(-1);
                        }
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onLoadError").addContent(error.getMessage()).log();
                    }
                };

                player.addAnalyticsListener(analyticsListener);
            }
            // startWindow and startPosition are only read in the shown code, never assigned, so
            // both keep their default of 0 and this always seeks to window 0, position 0.
            boolean haveStartPosition = this.startWindow != -1;
            if (haveStartPosition) {
                player.seekTo(this.startWindow, this.startPosition);
            }
            Log.d(TAG, "initializePlayer context " + context);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }


    @Override
    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    /**
     * 设置播放路径并准备播放
     */
    @Override
    public void setDataSource(String path) {
        mCurrentUrl = path;
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "com.garrora.online_stu_pad"));
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("setDataSource").addContent(path).log();
        // The source type depends only on whether ".m3u8" appears anywhere in the path, so
        // "a.m3u8?x=1" uses HLS and "a.mp4" uses the progressive source.
        if (path.contains(".m3u8")) {
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path));
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path));
        }
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
        Log.d(TAG, "setDataSource  end  " + path);
    }

    @Override
    public void play() {
        if (player != null) {
            LogUtil.d(TAG, () -> "cherish ==>>  onPlay mPlayerState:  play" + player.getCurrentPosition() + "--" + player.getDuration());
            player.setPlayWhenReady(true);
            // isPlaying is a local flag set here and in pause, stop and the READY callback; it is
            // not queried from ExoPlayer.
            isPlaying = true;
            Log.d(TAG, "exo play isPlaying " + isPlaying);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            isPlaying = false;
            Log.d(TAG, "exo pause isPlaying " + isPlaying);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            isPlaying = false;
            // Stopping with reset true also drops the prepared source, so playback needs a new
            // prepare before it can start again.
            player.stop(true);
            LogUtil.d(TAG, () -> "exo stop");

        }
    }

    @Override
    public void prepareAsync() {
        if (player != null) {
            // Re-prepares the stored source and keeps the current position and state, unlike
            // reset, which prepares with both reset flags true.
            player.prepare(mediaSource, false, false);
        }
    }

    @Override
    public void reset() {
        if (player != null) {
            player.prepare(mediaSource, true, true);
        }
    }

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        LogUtil.d(TAG, () -> " exo is playing " + isPlaying);
        return isPlaying;

    }

    @Override
    public void seekTo(long time) {
        if (player != null) {
            LogUtil.d(TAG, () -> " exo seekTo time " + time);
            player.seekTo(checkSeekTime(time));
        }
    }

    /**
     * 校验seek时间
     */
    private long checkSeekTime(long time) {
        if (player.getDuration() > 0 && time > player.getDuration()) {
            time = player.getDuration() - 100;
        } else if (time == 0) {
            time = 1;
        }
        return time;
    }

    @Override
    public void release() {
        if (player != null) {
            // Listeners are detached before release, and player is then nulled, so later calls
            // that check for null do nothing.
            player.removeAnalyticsListener(analyticsListener);
            player.removeListener(playerEventListener);
            player.release();
            LogUtil.d(TAG, () -> "exo release");
            player = null;
            mediaSource = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /**
     * Returns the duration cached at the last READY state, or -1 when there is no player or no
     * positive duration yet. The cache is not cleared on release, so it keeps the old value until
     * the next READY.
     */
    @Override
    public long getDuration() {
        if (player != null && mDuration > 0) {
            return mDuration;
        }
        return -1;
    }


    /**
     * Unlike most methods here, this one and getBufferedPosition do not check for null, so they
     * must only be called while a player exists.
     */
    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }


    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            // ExoPlayer takes a single volume, so rightVolume is ignored.
            player.setVolume(leftVolume);
        }
    }

    @Override
    public void setLooping(boolean looping) {

    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            mOriginSpeed = speed;
            // Speeds of zero or below fall back to 1.0; pitch is always kept at 1.0. The stored
            // value is what recoverPlaySpeed reapplies after a line change.
            if (speed <= 0) {
                mOriginSpeed = 1.0f;
            }
            PlaybackParameters playbackParameters = new PlaybackParameters(mOriginSpeed, 1.0f);
            player.setPlaybackParameters(playbackParameters);
        }
    }

    /**
     * 用于切换视频线路
     */
    @Override
    public void changeLine(String path, SurfaceHolder surfaceHolder) {
        if (player != null) {
            // The position must be read before release, because release nulls player and
            // getCurrentPosition would then return 0.
            mCurrentPlayPosition = getCurrentPosition();
            release();
            // The new player starts at position 0 and default speed; setDisplay must follow this
            // call so that the surface attaches to the new instance.
            initializePlayer(context);
            setDisplay(surfaceHolder);
            setDataSource(path);
            // The flag is read in the READY callback that the new prepare leads to, which then
            // seeks back to the saved position and resumes.
            isPlayChangeLine = true;
        }

    }

    @Override
    public void setPlayerStateListener(IPlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void setPlayerErrorListener(IPlayerErrorListener errorListener) {
        this.errorListener = errorListener;
    }


    @Override
    public void setDisplay(TextureView textureView) {
        if (player != null) {
            player.setVideoTextureView(textureView);
        }
    }

    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onLoadingChanged(boolean isLoading) {
            LogUtil.d(TAG, () -> "onLoadingChanged  isLoading " + isLoading);
        }


        @Override
        public void onRepeatModeChanged(int repeatMode) {
            LogUtil.d(TAG, () -> "onRepeatModeChanged  repeatMode " + repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            LogUtil.d(TAG, () -> "onShuffleModeEnabledChanged  shuffleModeEnabled " + shuffleModeEnabled);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogUtil.d(TAG, () -> "onPlayerError  ExoPlaybackException " + error.getMessage());
            if (errorListener != null) {
                errorListener.onPlayError(error.type);
            }
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("onPlayerError").addContent(error.getMessage()).log();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            LogUtil.d(TAG, () -> "onPositionDiscontinuity  reason " + reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            LogUtil.d("haom", () -> "onPlaybackParametersChanged  playbackParameters " + playbackParameters);
        }

        @Override
        public void onSeekProcessed() {
            LogUtil.d(TAG, () -> "onSeekProcessed  ");
        }


        /**
         * ENDED, BUFFERING and READY each map to listener calls; other states are only logged.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogUtil.d(TAG, () -> "onPlayerStateChanged " + playbackState + " stateListener " + stateListener + " playWhenReady " + playWhenReady);
            if (playbackState == Player.STATE_ENDED) {
                if (stateListener != null) {
                    stateListener.onComplete();
                }
            }
            if (playbackState == Player.STATE_BUFFERING) {
                if (stateListener != null) {
                    stateListener.onStartBuffer();
                }

            }
            if (playbackState == Player.STATE_READY) {
                // READY is the first point where the duration is known, so it is cached here for
                // getDuration.
                mDuration = player.getDuration();
                isPlaying = playWhenReady;
                if (isPlayChangeLine) {
                    // The seek goes through checkSeekTime, so a saved position of 0 becomes 1.
                    seekTo(mCurrentPlayPosition);
                    play();
                    recoverPlaySpeed();
                    isPlayChangeLine = false;
                }
                if (stateListener != null) {
                    if (playWhenReady) {
                        stateListener.onPlay();
                    }
                    // onEndBuffer fires on every READY, even when playback is paused, while onPlay
                    // fires only when play-when-ready is set.
                    stateListener.onEndBuffer();
                }
                // isFirstPlayLoad is never set back to true, so onFirstFrameLoad fires once per
                // OnlineExoPlayer, even across line changes.
                if (isFirstPlayLoad) {
                    LogUtil.d(TAG, () -> "onPlayerStateChanged first load");
                    isFirstPlayLoad = false;
                    if (stateListener != null) {
                        stateListener.onFirstFrameLoad();
                    }
                }
            }
            LogUtil.d(TAG, () -> "onPlayerStateChanged end isPlaying " + isPlaying);
        }
    }

    private void recoverPlaySpeed() {
        if (player != null) {
            setSpeed(mOriginSpeed);
        }
    }

    private boolean isPlayChangeLine = false;
    private boolean isFirstPlayLoad = true;

    /**
     * Returns the speed the player currently reports, or 1.0 when there is no player or reading it
     * fails.
     */
    public float getspeed() {
        if (player != null) {
            try {
                if (player.getPlaybackParameters() != null) {
                    return player.getPlaybackParameters().speed;
                }
            } catch (Exception e) {

            }
        }
        return 1.0f;
    }

    @Override
    public void addVideoListener(IVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Mute sets the volume to 0, and unmute restores full volume 1.0 rather than any earlier
     * level.
     */
    public void setVolume(boolean mute) {
        if (player != null) {
            if (mute) {
                player.setVolume(0);
            } else {
                player.setVolume(1.0f);
            }
        }
    }
}
