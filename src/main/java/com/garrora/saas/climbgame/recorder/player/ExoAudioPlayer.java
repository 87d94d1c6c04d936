/*
 * Plays one audio URL at a time through an ExoPlayer instance and passes its events to a single
 * PlayListener. startPlaying builds the player if none exists, then prepares a progressive media
 * source. The public methods do not set the playing flag or read the duration; the player's own
 * state callbacks do, and they also start a main-thread loop that reports the position every 300
 * ms. Pausing and resuming only toggle playWhenReady, while stopPlayingAndRelease tears everything
 * down, listener included, so a listener must be set again before the next track.
 */
package com.garrora.saas.climbgame.recorder.player;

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
import com.garrora.saas.base.utils.ClimbGameLog;
import com.garrora.saas.corebusiness.config.CoreBusiness;

public class ExoAudioPlayer {
    private static final String TAG = "ExoAudioPlayer";
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory = null;
    private Context context;
    private PlayListener playListener;
    private MediaSource mediaSource;
    /**
     * Copies playWhenReady at the last READY report and is cleared by pausePlay, errors and
     * release, so between those events it can differ from the player.
     */
    private boolean isPlaying;
    /**
     * Duration in milliseconds captured on READY; release does not clear it, which is why
     * getDuration checks the player instead.
     */
    private long mDuration;
    private PlayerEventListener playerEventListener;

    public void init(){
       ClimbGameLog.logD(TAG,"init");
        try {
            // The context comes from the application rather than a caller, so init can run again
            // after stopPlayingAndRelease has cleared it; any failure is only logged and leaves
            // player null.
            context = CoreBusiness.getApplication();
            player = new SimpleExoPlayer.Builder(context).build();
            playerEventListener = new PlayerEventListener();
            player.addListener(playerEventListener);
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context,"com.garrora.online_stu_pad"));

        } catch (Exception e) {
            ClimbGameLog.log(TAG, "startPlaying", Log.getStackTraceString(e));
        }

    }




    /**
     * 开始播放
     */
    public void startPlaying(String url) {
        ClimbGameLog.log(TAG, "startPlaying", "url----" + url);
        try {
            // A player that was never built or was released is recreated here, which also restores
            // the context that release cleared.
            if(player == null){
                init();
            }

            //创建媒体资源
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context,"com.garrora.online_stu_pad"));
            //create audio mediaSource
            mediaSource = new ProgressiveMediaSource.Factory(
                    dataSourceFactory).createMediaSource(Uri.parse(url));
            // Prepare the player with the mediaSource.
            player.prepare(mediaSource);
            // isPlaying stays unchanged here; it becomes true only when the player reaches READY
            // and onPlayerStateChanged copies playWhenReady. Exceptions, such as a failed init
            // leaving player null, are only logged.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            ClimbGameLog.log(TAG, "startPlaying", Log.getStackTraceString(e));
        }
    }

    /**
     * 暂停
     */
    public void pausePlay() {
        if (player != null) {
            // Only playWhenReady and the flag change; the prepared source and position stay, so
            // resumePlay continues from the same point.
            player.setPlayWhenReady(false);
            isPlaying = false;
        }
    }

    private void play() {
        //continue playing
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }
    /**
     * 恢复
     */
    public void resumePlay() {
        try {
            if (player != null) {
                // Changing playWhenReady makes ExoPlayer report a state change, so if the player
                // is READY the listener gets onStart again and the progress loop restarts;
                // onResume below is sent even when there is no player.
                play();
            }
            if (playListener != null) {
                playListener.onResume();
            }
        } catch (Exception e) {
            ClimbGameLog.log(TAG, "resumePlay", Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * 停止播放并释放
     */
    public void stopPlayingAndRelease() {
        ClimbGameLog.logD(TAG, "stopPlaying ");
        // Clearing every queued message first ends the progress loop and drops any pending tick,
        // even when player is already null.
        handler.removeCallbacksAndMessages(null);
        try {
            if (player != null) {
                if(playerEventListener!=null){
                    player.removeListener(playerEventListener);
                }
                player.stop();
                player.release();
                player = null;
                playerEventListener = null;
                isPlaying = false;
            }
        } catch (Exception e) {
            ClimbGameLog.log(TAG, "stopPlayingAndRelease", Log.getStackTraceString(e));
            e.printStackTrace();
        }
        // These are cleared outside the player check, so they are reset even when no player
        // exists, and a later startPlaying needs a new setPlayListener to deliver callbacks.
        playListener = null;
        context=null;
    }

    public boolean isPlaying(){
        ClimbGameLog.logD(TAG, "isPlaying "+isPlaying);
        return isPlaying;
    }

    public int getDuration(){
        int duration = 0;
        try {
            if (player != null) {
                // Returns 0 once the player is released, since mDuration keeps the last track's
                // value; a 3 min 5 s clip gives 185000.
                duration = (int) mDuration;
            }
        }catch (Exception e){

        }

        return duration;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }


    public PlayListener getPlayListener(){
        return  playListener;
    }


    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onLoadingChanged(boolean isLoading) {
            ClimbGameLog.logD(TAG, "onLoadingChanged  isLoading " + isLoading);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            ClimbGameLog.log(TAG, "onPlayerError", Log.getStackTraceString(error));
            // Only the progress loop stops; the player is not released, so the caller decides
            // whether to stop it or start another URL.
            handler.removeMessages(1);
            isPlaying = false;
            if (playListener != null) {
                playListener.onStop();
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            ClimbGameLog.logD(TAG, "onPositionDiscontinuity  reason " + reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {
            ClimbGameLog.logD(TAG, "onSeekProcessed  ");
        }


        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            ClimbGameLog.logD(TAG, "onPlayerStateChanged  playWhenReady " + playWhenReady + playbackState);
            // The end of a track is handled only when a listener is set; without one the player
            // stays allocated after the track finishes.
            if (playbackState == Player.STATE_ENDED && playListener != null) {
                if (playListener != null && player != null && isPlaying) {
                    handler.sendEmptyMessage(1);
                }
                // onStop is sent before release because release nulls playListener; afterwards
                // player is null, which keeps the READY branch below from running.
                playListener.onStop();
                stopPlayingAndRelease();
            }

            if (playbackState == Player.STATE_READY && player != null) {
                //只有在这个状态下才能才能调用 getDuration()方法，否则的话，时间不准确
                mDuration = player.getDuration();
                // READY is reported both while playing and while paused, so isPlaying follows
                // playWhenReady instead of being forced true.
                isPlaying = playWhenReady;
                ClimbGameLog.logD(TAG, "onPlayerStateChanged  mDuration " + mDuration);
                if (playListener != null) {
                    // This can fire several times for one track, once for each READY report, such
                    // as after each resume.
                    playListener.onStart((int) mDuration);

                }
                if (playListener != null && isPlaying) {
                    // Starts the progress loop. Once started, it keeps rescheduling itself while
                    // paused too; only stopPlayingAndRelease removes it. A loop already running
                    // is replaced rather than duplicated.
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(1);
                }
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

    }

    // Reports playback progress every 300 ms while the player exists
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A null player means the owner was released; returning without rescheduling
                    // ends the loop.
                    if (player == null) return;
                    ClimbGameLog.logD(TAG,"onStart"+player.getCurrentPosition());
                    if (playListener != null) {
                        playListener.onProgress((int) player.getCurrentPosition());
                    }
                    // Rescheduling from inside the handler keeps a single pending tick, provided
                    // every sender removes message 1 before sending it.
                    handler.sendEmptyMessageDelayed(1, 300);
                    break;
            }
        }
    };


    /**
     * onProgress always runs on the main thread because it comes from a main-looper handler; all
     * times are milliseconds cast to int.
     */
    public interface PlayListener {
        void onStart(int durationMillis);

        void onResume();

        void onProgress(int currentPositionMillis);

        void onPause();

        void onStop();
    }
}
