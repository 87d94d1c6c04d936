/*
 * Wraps one PlaybackRabbitPlayer behind a facade and turns its state callbacks into
 * IVideoPlayerListener statuses plus a periodic progress feed. initPlayer must run first, because
 * every pass-through method dereferences the player it creates. While playing, a PlayTask on the
 * main-thread Handler reports position and SEI data every mRefreshFrame milliseconds and then
 * reschedules itself; pause, completion and seeks cancel it. The seek target stored in mSeekTime
 * suppresses periodic reports that lag behind the last seek. destroy releases the player and nulls
 * the shared fields.
 */
package com.tormetra.lele.basic_business.newclassroom.player.manager;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.newclassroom.player.IPlaybackPlayer;
import com.tormetra.lele.basic_business.newclassroom.player.IPlaybackPlayerListener;
import com.tormetra.lele.basic_business.newclassroom.player.PlaybackPlayerModel;
import com.tormetra.lele.basic_business.newclassroom.player.PlaybackRabbitPlayer;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.videoplayer.IVideoPlayerListener;
import com.tormetra.lele.lib_base.videoplayer.LeleVideoPlayerConfig;
import com.tormetra.lele.lib_base.videoplayer.VideoPlayerStatus;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class PlaybackPlayerManager {

    private final static String TAG = "PlaybackPlayerManager";

    /**
     * Polling interval in milliseconds between progress reports; it stays 300 unless setConfig
     * supplies a positive progressTimeInterval.
     */
    protected int mRefreshFrame = 300;
    /**
     * Last seek position; periodic reports below it are dropped, and reset sets it back to 0 so
     * every position is reported again.
     */
    private AtomicLong mSeekTime = new AtomicLong(0);

    private IPlaybackPlayer mPlayer;
    /**
     * Bound to the main looper, so PlayTask and the progress reports it triggers run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayTask mPlayTask = new PlayTask();
    private IVideoPlayerListener mVideoPlayerListener;

    public void initPlayer(ViewGroup root) {
        mPlayer = new PlaybackRabbitPlayer(root.getContext());
        setPlayerStateListener();
    }

    /**
     * A null config or a zero or negative interval keeps the current value; a new interval applies
     * at PlayTask's next reschedule.
     */
    public void setConfig(LeleVideoPlayerConfig config) {
        if (config == null)
            return;
        if (config.progressTimeInterval > 0) {
            mRefreshFrame = config.progressTimeInterval;
        }
    }

    public void bindView(ViewGroup root) {
        mPlayer.bingView(root);
    }

    public void setPlayerListener(IVideoPlayerListener listener) {
        mVideoPlayerListener = listener;
    }

    public void setDataSource(List<PlaybackPlayerModel> playerModels) {
        mPlayer.setDataSource(playerModels);
    }

    public void changeLine(List<PlaybackPlayerModel> playerModels) {
        mPlayer.changeLine(playerModels);
    }

    public SurfaceView getSurfaceView() {
        return mPlayer.getSurfaceView();
    }

    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    public void setDisplay() {
        mPlayer.setDisplay();
    }

    public void play() {
        LogUtil.d(TAG, "[play] is call~~~~");
        mPlayer.play();
    }

    public void pause() {
        LogUtil.d(TAG, "[pause] is call~~~~");
        mPlayer.pause();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void reset() {
        LogUtil.d(TAG, "[reset] is call~~~~");
        mSeekTime.set(0L);
        mPlayer.reset();
    }

    public void release() {
        mPlayer.release();
    }

    /**
     * Cancels the pending tick so a stale position isn't reported, then records the target and
     * seeks. It reports the position at once with the seek flag set and restarts ticking
     * immediately. A listener must already be set, because it is called directly here.
     */
    public void seekTo(long position) {
        mHandler.removeCallbacks(mPlayTask);
        mSeekTime.set(position);
        mPlayer.seekTo(position);
        mVideoPlayerListener.onPlayProgress(mPlayer.getCurrentPosition(), mPlayer.getSEIData(), true);
        mHandler.postDelayed(mPlayTask, 0);
    }

    /**
     * Like seekTo but does not restart ticking; removeCallbacksAndMessages(null) also clears
     * anything else queued on this handler.
     */
    public void seekToNoPlay(long position) {
        mHandler.removeCallbacks(mPlayTask);
        mHandler.removeCallbacksAndMessages(null);
        mSeekTime.set(position);
        mPlayer.seekToNoPlay(position);
        mVideoPlayerListener.onPlayProgress(mPlayer.getCurrentPosition(), mPlayer.getSEIData(), true);
    }

    public void setVolume(boolean volume) {
        mPlayer.setVolume(volume);
    }

    public void setSpeed(float speed) {
        mPlayer.setSpeed(speed);
    }

    public float getSpeed() {
        return mPlayer.getSpeed();
    }

    public String getCurrentUrl() {
        return mPlayer.getCurrentUrl();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public long getBufferedPosition() {
        return mPlayer.getBufferedPosition();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public long getCurrentPlayId() {
        return mPlayer.getCurrentPlayId();
    }

    public boolean isPlayerFinish() {
        return mPlayer.isFinish();
    }

    public IPlaybackPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Buffering events are ignored; every other player event is forwarded only when a listener is
     * set.
     */
    private void setPlayerStateListener() {
        mPlayer.setPlayerListener(new IPlaybackPlayerListener() {
            @Override
            public void onStartBuffer() {
            }

            @Override
            public void onEndBuffer() {
            }

            @Override
            public void onPause() {
                if (mVideoPlayerListener != null) {
                    mHandler.removeCallbacks(mPlayTask);
                    handleSeekProgressAndTime(); //暂停时刷新一次进度
                    mVideoPlayerListener.onPlayStatus(VideoPlayerStatus.PAUSE);
                }
            }

            @Override
            public void onPlaying() {
                if (mVideoPlayerListener != null) {
                    // Removing before posting keeps a single PlayTask chain alive even if
                    // onPlaying fires repeatedly.
                    mHandler.removeCallbacks(mPlayTask);
                    mHandler.postDelayed(mPlayTask, 0);
                    mVideoPlayerListener.onPlayStatus(VideoPlayerStatus.PLAYING);
                }
            }

            @Override
            public void onPlayError(int code) {
                if (mVideoPlayerListener != null) {
                    mVideoPlayerListener.onPlayError(code);
                }
            }

            @Override
            public void onPlayError() {
                if (mVideoPlayerListener != null) {
                    mVideoPlayerListener.onPlayStatus(VideoPlayerStatus.FAILURE);
                }
            }

            @Override
            public void onComplete() {
                if (mVideoPlayerListener != null) {

                    // Ticking stops here, so the final position is not reported periodically after
                    // FINISH.
                    mHandler.removeCallbacks(mPlayTask);
                    mVideoPlayerListener.onPlayStatus(VideoPlayerStatus.FINISH);
                }
            }

            @Override
            public void onFirstFrameLoad() {
                // The first rendered frame is reported as INIT status.
                if (mVideoPlayerListener != null)
                    mVideoPlayerListener.onPlayStatus(VideoPlayerStatus.INIT);
            }

        });
    }

    private void handleSeekProgressAndTime() {// 定时回调时间
        // Example: after seekTo(5000), a tick that still reads 4800 returns early without
        // reporting; once the player reads 5000 or later, reports resume.
        long time = mPlayer.getCurrentPosition();
        byte[] data = mPlayer.getSEIData();
        LogUtil.e(TAG, "currentPosition = " + time + ", mSeekTime == " + mSeekTime.get());

        if (time < mSeekTime.get()) {
            //早于定点时间的进度不回调
            return;
        }

        if (mVideoPlayerListener != null)
            mVideoPlayerListener.onPlayProgress(time, data, false);
    }

    public void setVideoPreviewMode(int mode) {
        mPlayer.setVideoContentMode(mode);
    }

    /**
     * Releases the player, then stops ticking and nulls the handler, task, listener and seek
     * target. Call nothing else afterward, because seek, reset and the callbacks use the fields
     * nulled here.
     */
    public void destroy() {
        release();
        mHandler.removeCallbacks(mPlayTask);
        mPlayTask = null;
        mHandler = null;
        mVideoPlayerListener = null;
        mSeekTime = null;
    }

    /**
     * Reports progress, then reposts itself with the current interval, forming a loop that only
     * removeCallbacks stops.
     */
    private class PlayTask implements Runnable {

        @Override
        public void run() {
            handleSeekProgressAndTime();
            mHandler.postDelayed(this, mRefreshFrame);
        }
    }
}
