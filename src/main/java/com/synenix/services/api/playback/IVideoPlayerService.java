package com.synenix.services.api.playback;

import android.view.ViewGroup;

import com.tormetra.lele.lib_base.videoplayer.LeleVideoPlayerConfig;
import com.garrora.service_provider.IService;

/**
 * Wraps the video player: config setup, view binding, transport controls, speed and mute.
 */
public interface IVideoPlayerService extends IService {

    /**
     * 初始化
     * @param config
     */
    void initPlayerWithConfig(LeleVideoPlayerConfig config);

    /**
     * 添加播放器view
     * @param view
     */
    void bingView(ViewGroup view);

    /**
     * Total length of the loaded video as the player reports it.
     */
    long getVideoTotalDuration();

    void play();

    void pause();

    void reset();

    /**
     * 拖动
     * @param progress
     */
    void seekToTime(long progress);

    /**
     * 拖动但不播放
     * @param progress
     */
    void seekToNoPlay(long progress);

    boolean isPlayerFinish();

    /**
     * Reports whether the player is playing right now, as distinct from isPlayerFinish.
     */
    boolean isPlaying();

    /**
     * 设置播放速度
     * @param speedLevel 档位
     */
    void setSpeed(float speedLevel);

    /**
     * 播放器是否是静音
     * 重播的时候不需要静音
     * 其他的按钮操作都需要有静音操作
     * @param isMute
     */
    void setPlayerAudioStatus(boolean isMute);


}
