package com.tormetra.lele.lib_base.videoplayer;

/**
 * This is the value passed to IVideoPlayerListener.onPlayStatus.
 */
public enum VideoPlayerStatus {
    INIT,           //播放器初始状态
    WAIT,           //播放器等待数据，发生卡顿
    BUFFER,         //播放器缓存
    PLAYING,        //播放器正常播放
    PAUSE,          //播放器暂停
    FINISH,         //播放器完成
    FAILURE,        //播放失败
}
