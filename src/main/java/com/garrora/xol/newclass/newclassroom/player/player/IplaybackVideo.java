package com.garrora.xol.newclass.newclassroom.player.player;

import com.garrora.xol.newclass.newclassroom.player.LiveVideoPlayerModel;

import java.util.List;

/**
 * 课程回看场景的播放辅助类，基于此类进行适配
 */
public interface IplaybackVideo {

    /**
     * 设置视频播放列表
     * @param videoList
     */
    void setViewModel(List<LiveVideoPlayerModel> videoList);

    /**
     * 设置视频播放器音量
     */
    void setVolume(boolean mute);

    /**
     * 获取音量
     * @return
     */
    float getVolume();
    /**
     * seek到指定位置
     * @param position
     */
    void seekTo(long position);

    /****
     * 拖动进度条播放器不会主动进行播放（保持播放器状态）
     * @param position
     */
    void seekToNoplay(long position);

    /**
     * 获取播放进度(ms)
     *
     * @return
     */
    long getVideoCurrentPosition();

    /**
     * 获取播放视频时长(ms)
     *
     * @return
     */
    long getVideoDuration();

    /**
     * 设置视频播放器播放
     */
    void play();

    /**
     * 设置视频播放器暂停播放
     */
    void pause();

    /**
     * Listed apart from play() and pause(); implementations decide what restarting means, so
     * callers should not assume it equals seekTo(0) followed by play().
     */
    void restart();
    /**
     * 是否在播放
     */
    boolean playing();

    /**
     * 设置视频播放速度
     */
    void setPlaySpeed(float playSpeed);
    /**
     * 释放
     */
    void release();
}
