/*
 * Plays one audio URL at a time through ExoPlayer and reports start, progress, resume and stop to
 * a single PlayListener. init builds the player and a data source factory from the application
 * context. startPlaying calls init when the player is null, then installs a progressive media
 * source and prepares with playWhenReady set. The inner PlayerEventListener drives the rest: on
 * READY it records the duration, calls onStart and starts a 300 ms progress loop on a main-looper
 * handler, and on ENDED it calls onStop and releases everything. Failures are logged locally and
 * to the remote logger and then swallowed, so callers get no exception.
 */
package com.garrora.xol.newclass.online.recorder.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;

public class ExoAudioPlayer {
    private static final String TAG = "ExoAudioPlayer";
    private PlayListener playListener;
    private Context context;
    /**
     * Set from playWhenReady in the READY branch of the state callback, and cleared by pausePlay,
     * errors and release; resumePlay never sets it directly.
     */
    private boolean isPlaying;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory = null;
    private PlayerEventListener playerEventListener;
    /**
     * Duration in milliseconds, captured at each READY state; getDuration truncates it to int.
     */
    private long mDuration;
    /**
     * Runs on the main thread. Message 1 reports the position every 300 ms and re-posts itself, so
     * the loop continues until stopPlayingAndRelease or a player error removes it or the player is
     * null.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (player == null) {
                        return;
                    }
                    LogUtil.d(TAG, () -> "onStart" + player.getCurrentPosition());
                    if (playListener != null) {
                        playListener.onProgress((int) player.getCurrentPosition());
                    }
                    handler.sendEmptyMessageDelayed(1, 300);
                    break;
            }
        }
    };

    /**
     * Resets context to the application and builds a fresh player with the event listener
     * attached. Any exception is logged and swallowed, so player can remain null afterwards.
     */
    public void init() {
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("init")
                .log();
        try {
            context = OnlineApplication.APPLICATION;
            player = new SimpleExoPlayer.Builder(context).build();
            playerEventListener = new PlayerEventListener();
            player.addListener(playerEventListener);
            dataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, "com.garrora.online_stu_pad"));
        } catch (Exception e) {
            LogUtil.e(TAG, () -> "startPlaying" + Log.getStackTraceString(e));
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("init")
                    .addObjContent(Log.getStackTraceString(e))
                    .log();
        }
    }

    /**
     * Exceptions are logged with no listener call. These include a malformed URL, or a player left
     * null by a failed init. Playback itself begins only when the READY callback fires, which then
     * calls onStart and starts the progress loop.
     */
    public void startPlaying(final String url) {
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("startPlaying")
                .addObjContent("url" + "----" + url)
                .log();
        try {
            // Needed after stopPlayingAndRelease, which nulls both player and context; init
            // restores both.
            if (player == null) {
                init();
            }
            dataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, "com.garrora.online_stu_pad"));
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
            player.setMediaSource(mediaSource);
            player.prepare();
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            LogUtil.e(TAG, () -> "startPlaying" + Log.getStackTraceString(e));
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("startPlaying")
                    .addObjContent(Log.getStackTraceString(e))
                    .log();
        }
    }

    /**
     * Only clears playWhenReady. The 300 ms progress loop is not removed here, so onProgress keeps
     * arriving with an unchanged position, and no onPause callback is made.
     */
    public void pausePlay() {
        if (player != null) {
            player.setPlayWhenReady(false);
            isPlaying = false;
        }
    }

    private void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * onResume is delivered even when no player exists. isPlaying is updated later by the state
     * callback, not here.
     */
    public void resumePlay() {
        try {
            if (player != null) {
                play();
            }
            if (playListener != null) {
                playListener.onResume();
            }
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("resumePlay")
                    .addObjContent(Log.getStackTraceString(e))
                    .log();
            e.printStackTrace();
        }
    }

    /**
     * Handler messages are removed first so the progress loop stops before player is nulled. The
     * event listener is detached before release so no further state callbacks arrive. playListener
     * and context are cleared even if release throws, so setPlayListener must be called again
     * before the next startPlaying to receive callbacks.
     */
    public void stopPlayingAndRelease() {
        LogUtil.d(TAG, () -> "stopPlaying ");
        handler.removeCallbacksAndMessages(null);
        try {
            if (player != null) {
                if (playerEventListener != null) {
                    player.removeListener(playerEventListener);
                }
                player.stop();
                player.release();
                player = null;
                playerEventListener = null;
                isPlaying = false;
            }
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("stopPlayingAndRelease")
                    .addObjContent(Log.getStackTraceString(e))
                    .log();
            e.printStackTrace();
        }
        playListener = null;
        context = null;
    }

    public boolean isPlaying() {
        LogUtil.d(TAG, () -> "isPlaying " + isPlaying);
        return isPlaying;
    }

    /**
     * Returns 0 once the player has been released, even though mDuration keeps its last value.
     */
    public int getDuration() {
        try {
            return (player != null) ? (int) mDuration : 0;
        } catch (Exception e) {
        }
        return 0;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public com.garrora.xol.newclass.online.recorder.player.ExoAudioPlayer.PlayListener getPlayListener() {
        return playListener;
    }

    /**
     * onStart receives the duration in ms and can repeat at each READY. onProgress receives the
     * position in ms every 300 ms. onStop follows either end of media or an error.
     */
    public interface PlayListener {
        void onStart(int duration);

        void onPause();

        void onStop();

        void onResume();

        void onProgress(int progress);
    }

    /**
     * Translates ExoPlayer events into PlayListener calls, and is the only place the progress loop
     * is started.
     */
    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            LogUtil.d(TAG, () -> "onIsLoadingChanged " + " isLoading " + isLoading);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogUtil.d(TAG, () -> "onPlayerError " + " ExoPlaybackException " + error.getMessage());
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("onPlayerError")
                    .addContent(error.getMessage())
                    .log();
            // Stops the progress loop but keeps the player allocated; a later startPlaying or
            // stopPlayingAndRelease is needed to reuse or free it.
            handler.removeMessages(1);
            isPlaying = false;
            if (playListener != null) {
                playListener.onStop();
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            LogUtil.d(TAG, () -> "onPositionDiscontinuity " + " reason " + reason);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onSeekProcessed() {
            LogUtil.d(TAG, () -> "onSeekProcessed " + " ");
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogUtil.d(TAG, () -> "onPlayerStateChanged " + " playWhenReady " + playWhenReady +
                    playbackState);
            // Release happens here only when a listener is set; with no listener the ended player
            // stays allocated. onStop must run before stopPlayingAndRelease, because that call
            // nulls playListener.
            if (playbackState == Player.STATE_ENDED) {
                if (playListener != null) {
                    if (playListener != null && player != null && isPlaying) {
                        handler.sendEmptyMessage(1);
                    }
                    playListener.onStop();
                    stopPlayingAndRelease();
                }
            } else if (playbackState == Player.STATE_READY) {
                if (player != null) {
                    mDuration = player.getDuration();
                    // If READY arrives while paused, playWhenReady is false, so isPlaying becomes
                    // false and the loop is not restarted.
                    isPlaying = playWhenReady;
                    LogUtil.d(TAG, () -> "onPlayerStateChanged " + " mDuration " + mDuration);
                    if (playListener != null) {
                        playListener.onStart((int) mDuration);
                    }
                    if (playListener != null && isPlaying) {
                        // Removing any pending message 1 before sending keeps exactly one progress
                        // loop running when READY repeats.
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
}
