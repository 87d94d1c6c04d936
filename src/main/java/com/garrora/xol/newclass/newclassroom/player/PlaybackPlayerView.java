/*
 * Wraps a playback player in a FrameLayout that the player is bound to, forwarding each call to
 * one IPlaybackPlayer. initPlayer must run first: it creates the player, which is always a
 * PlaybackRabbitPlayer, optionally sets a view listener and binds the player to this view. Only
 * some forwarders check for a missing player, and the others assume initPlayer has already run.
 * setPlayerStateListener and setDataSource do nothing before initPlayer, so calling them too early
 * loses their arguments.
 */
package com.garrora.xol.newclass.newclassroom.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.newclassroom.player.player.IPlaybackPlayer;
import com.garrora.xol.newclass.newclassroom.player.player.IPlaybackPlayerListener;
import com.garrora.xol.newclass.newclassroom.player.player.IPlaybackPlayerViewListener;
import com.garrora.xol.newclass.newclassroom.player.player.PlaybackRabbitPlayer;

import java.util.List;

/**
 * 播放器视图的上层封装
 */

public class PlaybackPlayerView extends FrameLayout {

    private static final String TAG = "PlaybackVideoPlayer";

    /**
     * Created by initPlayer and replaced each time initPlayer is called again.
     */
    private IPlaybackPlayer mPlayer;

    private String videoPath;

    /**
     * Public state that starts at PREPARE; nothing in this class changes it, so any update comes
     * from callers.
     */
    public PLAYERSTATE mPlayerState = PLAYERSTATE.PREPARE;

    public PlaybackPlayerView(Context context) {
        this(context, null);
    }

    public PlaybackPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PlaybackPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates and binds the player without a view listener.
     */
    public void initPlayer() {
        initPlayer(null);
    }

    /**
     * 初始化播放器并设置类型
     *
     * @param type
     * @return
     */
    public PlaybackRabbitPlayer initPlayer(int type) {
        // initPlayer(null) always builds a PlaybackRabbitPlayer, which makes the cast below hold.
        // The content type is applied after binding.
        initPlayer(null);
        mPlayer.setContent(type);
        return (PlaybackRabbitPlayer) mPlayer;
    }

    /**
     * 初始化播放器并绑定视图
     *
     * @param iPlaybackPlayerViewListener
     */
    public void initPlayer(IPlaybackPlayerViewListener iPlaybackPlayerViewListener) {
        // Every branch, including the one with no live info, creates the same player type on the
        // application context.
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case RECORD_V2_MODE:
                case REAL_RECORD_CLASS:
                case RECORD_CLASS_SKU:
                    mPlayer = new PlaybackRabbitPlayer(OnlineApplication.APPLICATION);
                    break;
                default:
                    mPlayer = new PlaybackRabbitPlayer(OnlineApplication.APPLICATION);
            }
        } else {
            mPlayer = new PlaybackRabbitPlayer(OnlineApplication.APPLICATION);
        }
        // The view listener is set before binding, and only when one was given.
        if (iPlaybackPlayerViewListener != null)
            mPlayer.setPlayerViewListener(iPlaybackPlayerViewListener);
        // Passes this layout to the player through bingView.
        mPlayer.bingView(this);
    }

    //设置播放器回调接口
    public void setPlayerStateListener(IPlaybackPlayerListener iPlayerStateListener) {
        // Does nothing before initPlayer.
        if (mPlayer != null) {
            mPlayer.setPlayerListener(iPlayerStateListener);
        }
    }

    /**
     * 初始化数据，等待播放
     *
     * @param liveVideoPlayerModels
     */
    public void setDataSource(List<LiveVideoPlayerModel> liveVideoPlayerModels) {
        if (mPlayer != null) {
            mPlayer.setDataSource(liveVideoPlayerModels);
        }
    }

    /**
     * 切换线路
     */
    public void changeLine(List<LiveVideoPlayerModel> liveVideoPlayerModels) {
        // Unlike setDataSource, this has no null check and needs initPlayer to have run.
        mPlayer.changeLine(liveVideoPlayerModels);
    }

    /**
     * 获取当前视频的SurfaceView
     *
     * @return
     */
    public SurfaceView getSurfaceView() {
        return mPlayer.getSurfaceView();
    }

    /**
     * 准备
     */
    public void prepareAsync(long currentPosition, boolean isPlayImmediately) {
        if (mPlayer != null) {
            mPlayer.prepareAsync(currentPosition, isPlayImmediately);
        }
    }

    /**
     * 设置显示
     */
    public void setDisplay() {
        mPlayer.setDisplay();
    }

    /**
     * 播放
     */
    public void play() {
        mPlayer.play();
    }

    /**
     * 暂停
     */
    public void pause() {
        mPlayer.pause();
    }

    /**
     * 停止
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        mPlayer.reset();
    }

    /**
     * 释放
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * 拖拽到某个位置进行播放
     */
    public void seekTo(long toTime) {
        if (mPlayer != null) {
            // Clamps only the upper end: with a duration of 60000, a request for 75000 becomes
            // 60000, while negative values pass through unchanged.
            if (toTime > getDuration()) {
                toTime = getDuration();
            }
            mPlayer.seekTo(toTime);
        }
    }

    /**
     * 拖拽到某个位置，不播放
     */
    public void seekToNoPlay(long toTime) {
        // Same clamp as seekTo, but without the null check on mPlayer; getDuration itself also
        // needs a player.
        if (toTime > getDuration()) {
            toTime = getDuration();
        }
        mPlayer.seekToNoPlay(toTime);
    }

    /**
     * 设置音量
     */
    public void setVolume(boolean volume) {
        if (mPlayer != null) {
            mPlayer.setVolume(volume);
        }
    }

    /**
     * 设置播放速度
     */
    public void setSpeed(float volume) {
        mPlayer.setSpeed(volume);
    }

    /**
     * 获取播放速度
     */
    public float getSpeed() {
        return mPlayer.getSpeed();
    }

    /**
     * 获取当前播放url
     */
    public String getCurrentUrl() {
        return mPlayer.getCurrentUrl();
    }

    /**
     * 获取当前播放进度
     */
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    /**
     * 获取当前缓存进度
     */
    public long getBufferedPosition() {
        return mPlayer.getBufferedPosition();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public long getDuration() {
        // Upper bound used by both seek methods.
        return mPlayer.getDuration();
    }

    public long getCurrentPlayId() {
        return mPlayer.getCurrentPlayId();
    }

    public IPlaybackPlayer getmPlayer() {
        // Null until initPlayer runs.
        return mPlayer;
    }
}
