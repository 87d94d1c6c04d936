/*
 * Callback contract through which a player reports error codes, progress positions with extra
 * bytes and a changeManually flag, and VideoPlayerStatus changes.
 */
package com.tormetra.lele.lib_base.videoplayer;

public interface IVideoPlayerListener {

    /**
     * 播放错误
     */
    void onPlayError(int errorCode);

    /**
     * 播放进度更改
     */
    void onPlayProgress(float position, byte[] extraData, boolean changeManually);

    /**
     * 播放状态改变
     */
    void onPlayStatus(VideoPlayerStatus status);

}
