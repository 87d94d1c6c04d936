/*
 * A FrameLayout that hosts one IPlaybackPlayer and forwards playback calls to it. initPlayer must
 * run first: it creates a PlaybackRabbitPlayer, optionally attaches a view listener and binds the
 * player to this layout. Calling the other methods before initPlayer throws a
 * NullPointerException, because they use mPlayer directly. A typical order is initPlayer, then
 * setDataSource, prepareAsync and play, with release at the end.
 */
package com.garrora.xol.online.playback.common.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel;
import com.garrora.xol.online.playback.common.video.player.IPlaybackPlayer;
import com.garrora.xol.online.playback.common.video.player.IPlaybackPlayerListener;
import com.garrora.xol.online.playback.common.video.player.IPlaybackPlayerViewListener;
import com.garrora.xol.online.playback.common.video.player.PlaybackRabbitPlayer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 承载播放器的容器，主要作用负责将播放器与播放器View绑定，并提供统一的接口。
 */
public class PlaybackPlayerView extends FrameLayout {

    private static final Logger log = LoggerFactory.getLogger(PlaybackPlayerView.class);

    /**
     * Log tag used by the mirror start and end messages.
     */
    private static final String TAG = "PlaybackVideoPlayer";
    private IPlaybackPlayer mPlayer;
    /**
     * Public state that starts at PREPARE; the methods shown here do not change it.
     */
    public PLAYERSTATE      mPlayerState = PLAYERSTATE.PREPARE;
    private String videoPath;


    /**
     * The other three constructors all pass their missing arguments down to this one as null or 0.
     */
    public PlaybackPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PlaybackPlayerView(Context context) {
        this(context, null);
    }

    public PlaybackPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        initPlayer(null);
    }

    /**
     * 初始播放器如果不能传递view监听过来，则只用传递null
     *
     * @param iPlaybackPlayerViewListener
     */
    public void initPlayer(IPlaybackPlayerViewListener iPlaybackPlayerViewListener) {
        // When live info is missing, the default player is used.
        if(AppGlobal.getInstance().getmLiveInfo() != null){
            // Each branch, including the default, builds a PlaybackRabbitPlayer.
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case RECORD_V2_MODE:
                case REAL_RECORD_CLASS:
                case RECORD_CLASS_SKU:
                    // The player is given the application object rather than this view's context.
                    mPlayer = new PlaybackRabbitPlayer(OnlineApplication.APPLICATION);
                    break;
                default:
                    mPlayer = new PlaybackRabbitPlayer(OnlineApplication.APPLICATION);
                    break;
            }
        }else{
            mPlayer = new PlaybackRabbitPlayer(OnlineApplication.APPLICATION);
        }


        // With a null listener the player's view listener is left as it is.
        if (iPlaybackPlayerViewListener != null) {
            mPlayer.setPlayerViewListener(iPlaybackPlayerViewListener);
        }
        // bingView(this) passes this layout to the player, after any view listener has been set.
        mPlayer.bingView(this);
    }

    /**
     * 设置播放状态监听
     *
     * @param iPlayerStateListener
     */
    public void setPlayerStateListener(IPlaybackPlayerListener iPlayerStateListener) {
        // Needs initPlayer to have run, like every forwarding method below.
        mPlayer.setPlayerListener(iPlayerStateListener);
    }

    /**
     * 设置视频数据資源
     *
     * @param playbackPlayerModels
     */
    public void setDataSource(List<PlaybackPlayerModel> playbackPlayerModels) {
        mPlayer.setDataSource(playbackPlayerModels);
    }

    /**
     * 切换线路
     * @param playbackPlayerModels
     */
    public void changeLine(List<PlaybackPlayerModel> playbackPlayerModels) {
        // Same input type as setDataSource, but sent through the player's changeLine.
        mPlayer.changeLine(playbackPlayerModels);
    }

    public SurfaceView getSurfaceView() {
        return mPlayer.getSurfaceView();
    }

    /**
     * 初始完播放器后一定要先prepareAsync
     */
    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    public void setDisplay() {
        mPlayer.setDisplay();
    }
    /**
     * 这个必须在创建后player后才能调用，所以必须在prepareAsync后调用
     */
    public void play() {
        mPlayer.play();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void reset() {
        mPlayer.reset();
    }

    /**
     * 释放播放器，释放资源
     */
    public void release() {
        mPlayer.release();
    }

    /**
     * 该方法执行后自动播放
     * @param toTime
     */
    public void seekTo(long toTime) {
        mPlayer.seekTo(toTime);
    }

    /**
     * 该方法执行后不播放需调用play
     * @param toTime
     */
    public void seekToNoPlay(long toTime) {
        mPlayer.seekToNoPlay(toTime);
    }

    /**
     * The argument is a mute flag, not a volume level.
     */
    public void setVolume(boolean isMute) {
        mPlayer.setVolume(isMute);
    }

    /**
     * 播放速率
     * @param speed
     */
    public void setSpeed(float speed) {
        mPlayer.setSpeed(speed);
    }

    public float getSpeed() {
        return mPlayer.getSpeed();
    }

    public String getCurrentUrl() {
        return mPlayer.getCurrentUrl();
    }

    /**
     * 获取当前播放位置
     * @return
     */
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    /**
     * 获取当前缓冲位置
     * @return
     */
    public long getBufferedPosition(){
        return mPlayer.getBufferedPosition();
    }

    public boolean isPlaying(){
        return mPlayer.isPlaying();
    }

    /**
     * 获取总时长
     * @return
     */
    public long getDuration() {
        return mPlayer.getDuration();
    }


    /**
     * 获取当前播放的唯一id 当调下一首 上一首会叠加
     * @return
     */
    public long getCurrentPlayId(){
        return mPlayer.getCurrentPlayId();
    }

    /**
     * Returns null before initPlayer.
     */
    public IPlaybackPlayer getmPlayer() {
       return mPlayer;
    }


    public void onMirrorStart() {
        LogUtil.d(TAG, () -> "onMirrorStart...");
        // Turns on the player's enablePlaybackAudioPost while mirroring; onMirrorEnd turns it off.
        // Both do nothing before initPlayer or for other player types.
        if (mPlayer != null && mPlayer instanceof PlaybackRabbitPlayer) {
            ((PlaybackRabbitPlayer) mPlayer).enablePlaybackAudioPost(true);
        }
    }


    public void onMirrorEnd() {
        LogUtil.d(TAG, () -> "onMirrorEnd...");
        if (mPlayer != null && mPlayer instanceof PlaybackRabbitPlayer) {
            ((PlaybackRabbitPlayer) mPlayer).enablePlaybackAudioPost(false);
        }
    }
}
