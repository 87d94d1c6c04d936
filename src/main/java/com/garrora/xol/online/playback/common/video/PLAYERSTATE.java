package com.garrora.xol.online.playback.common.video;

/**
 * Player lifecycle states. PlaybackPlayerView.mPlayerState starts at PREPARE.
 */
public enum PLAYERSTATE {
    /**
     * 紧随初始化后的准备态
     **/
    PREPARE,

    /**
     * 开始播放态
     **/
    PLAYING,

    /**
     * 暂停                          *
     */
    PAUSE,

    /**
     * 播放结束态(条件: 播放完毕  stop ,seek end)
     **/
    END,

    /**
     * 发生错误时
     **/
    ERR,
}
