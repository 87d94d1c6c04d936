/*
 * Plays a single audio URL through ExoPlayer and reports start, progress and stop to one
 * PlayListener. startPlaying builds the player lazily through init and then prepares a progressive
 * media source. The player's state callbacks drive most listener calls and the isPlaying flag. A
 * main-looper handler reposts message 1 every 300 ms to report the position while playing.
 * stopPlayingAndRelease tears everything down, including the listener and context, and a later
 * startPlaying rebuilds the player through init.
 */
package com.tormetra.lele.basic_business.online.recorder.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

/**
 * Description: 基于ExoPlayer的音频播放器
 */
public class ExoAudioPlayer {
    private static final String TAG = "ExoAudioPlayer";

    /**
     * Set to the application context in init and cleared by stopPlayingAndRelease. Because release
     * also nulls player, startPlaying always runs init again before it uses this context.
     */
    private Context context;
    private SimpleExoPlayer player;
    private PlayListener playListener;
    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory = null;


    /**
     * Becomes true only in the STATE_READY callback when playWhenReady is set; pausePlay, a player
     * error and release clear it.
     */
    private boolean isPlaying;
    /**
     * Duration in milliseconds as last read in the STATE_READY callback; getDuration returns it
     * only while a player exists.
     */
    private long mDuration;

    /**
     * Progress and duration arrive as ints in milliseconds, cast from the player's long values.
     */
    public interface PlayListener {
        void onPause();

        void onProgress(int progress);

        void onResume();

        void onStart(int duration);

        void onStop();


    }

    /**
     * Failures are logged and swallowed. If the builder throws, player stays null, and the prepare
     * call in startPlaying then throws and is logged as well.
     */
    public void init() {
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("init")
                .log();
        try {
            context = OnlineApplication.APPLICATION;
            //创建Player
            player = new SimpleExoPlayer.Builder(context).build();
            playerEventListener = new PlayerEventListener();
            player.addListener(playerEventListener);
            //构建提供媒体源数据的适配器对象
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "com.example.online_stu_pad"));

        } catch (Exception e) {
            LogUtil.e(TAG, "startPlaying" + Log.getStackTraceString(e));
            AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("init")
                    .addObjContent(Log.getStackTraceString(e))
                    .log();
        }
    }

    // 播放期间每300ms回调一次进度
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (player == null) {
                    return;
                }
                LogUtil.d(TAG, "onStart" + player.getCurrentPosition());
                if (playListener != null) {
                    playListener.onProgress((int) player.getCurrentPosition());
                }
                // The tick reschedules itself. It ends only when stopPlayingAndRelease or a player
                // error removes it, or when it finds player null.
                handler.sendEmptyMessageDelayed(1, 300);
            }
        }
    };


    /**
     * 开始播放音频
     *
     * @param url 音频地址
     */
    public void startPlaying(String url) {
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("startPlaying")
                .addObjContent("url----" + url)
                .log();

        try {
            // Covers both the first call and a call after stopPlayingAndRelease, which nulls
            // player.
            if (player == null) {
                init();
            }

            //构建提供媒体源数据的适配器对象
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "com.example.online_stu_pad"));
            //构建媒体源
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).
                    createMediaSource(Uri.parse(url));
            //准备播放开始播放
            player.prepare(mediaSource);
            // Playback starts asynchronously: onStart and the progress ticks follow from the
            // STATE_READY callback once enough data is buffered.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            LogUtil.e(TAG, "startPlaying" + Log.getStackTraceString(e));
            AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("startPlaying")
                    .addObjContent(Log.getStackTraceString(e))
                    .log();
        }

    }


    /**
     * No listener callback is made here. Changing playWhenReady makes ExoPlayer report the state
     * again, so the STATE_READY branch runs with playWhenReady false and calls onStart once more.
     */
    public void pausePlay() {
        if (player != null) {
            player.setPlayWhenReady(false);
            isPlaying = false;
        }
    }

    /**
     * isPlaying is not set here; it becomes true when ExoPlayer reports STATE_READY with
     * playWhenReady true, which also restarts the progress ticks.
     */
    private void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void resumePlay() {
        try {
            if (player != null) {
                play();
            }
            // onResume is sent even when there is no player to resume.
            if (playListener != null) {
                playListener.onResume();
            }
        } catch (Exception e) {
            AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("resumePlay")
                    .addObjContent(Log.getStackTraceString(e))
                    .log();
            e.printStackTrace();
        }
    }

    private PlayerEventListener playerEventListener;

    public void stopPlayingAndRelease() {
        LogUtil.d(TAG, "stopPlaying ");
        // Pending ticks are dropped first so that none runs against a player that is being
        // released; the handler itself stays usable for the next session.
        handler.removeCallbacksAndMessages(null);
        try {
            if (player != null) {
                if (playerEventListener != null) {
                    // The listener is detached before stop, so state changes caused by stopping
                    // and releasing are not delivered to it.
                    player.removeListener(playerEventListener);
                }
                player.stop();
                player.release();
                player = null;
                playerEventListener = null;
                isPlaying = false;
            }
        } catch (Exception e) {
            AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("stopPlayingAndRelease")
                    .addObjContent(Log.getStackTraceString(e))
                    .log();
            e.printStackTrace();
        }
        // Cleared even when no player existed, so callers must call setPlayListener again before
        // the next startPlaying to get callbacks.
        playListener = null;
        context = null;
    }


    public boolean isPlaying() {
        LogUtil.d(TAG, "isPlaying " + isPlaying);
        return isPlaying;
    }

    public int getDuration() {
        try {
            if (player != null) {
                return (int) mDuration;
            }
        } catch (Exception e) {
        }
        return 0;
    }


    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public PlayListener getPlayListener() {
        return playListener;
    }

    /**
     * Turns ExoPlayer callbacks into PlayListener calls; only the error and state-change callbacks
     * change any state, and the rest just log or do nothing.
     */
    private class PlayerEventListener implements
            Player.EventListener {


        @Override
        public void onLoadingChanged(boolean isLoading) {
            LogUtil.d(TAG, "onLoadingChanged  isLoading " + isLoading);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogUtil.d(TAG, "onPlayerError  ExoPlaybackException " + error.getMessage());
            AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("onPlayerError")
                    .addContent(error.getMessage())
                    .log();
            // The player is not released on error; a later startPlaying reuses it and prepares the
            // new source on it.
            handler.removeMessages(1);
            isPlaying = false;
            if (playListener != null) {
                playListener.onStop();
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            LogUtil.d(TAG, "onPositionDiscontinuity  reason " + reason);
        }

        @Override
        public void onSeekProcessed() {
            LogUtil.d(TAG, "onSeekProcessed  ");
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogUtil.d(TAG, "onPlayerStateChanged  playWhenReady " + playWhenReady + playbackState);
            if (playbackState == Player.STATE_ENDED) {
                // Reaching the end releases the player only when a listener is set; with none, the
                // player stays in STATE_ENDED.
                if (playListener != null) {
                    if (playListener != null && player != null && isPlaying) {
                        handler.sendEmptyMessage(1);
                    }
                    // onStop goes out before the release, because stopPlayingAndRelease then nulls
                    // playListener.
                    playListener.onStop();
                    stopPlayingAndRelease();
                }
            }
            if (playbackState == Player.STATE_READY) {
                if (player != null) {
                    mDuration = player.getDuration();
                    // READY can be reported more than once per source, for example after
                    // rebuffering or a playWhenReady change, so onStart may fire repeatedly.
                    isPlaying = playWhenReady;
                    LogUtil.d(TAG, "onPlayerStateChanged  mDuration " + mDuration);
                    if (playListener != null) {
                        playListener.onStart((int) mDuration);
                    }
                    if (playListener != null && isPlaying) {
                        // Removing first keeps a single chain of ticks; without it, each READY
                        // report would start another 300 ms loop.
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

}
