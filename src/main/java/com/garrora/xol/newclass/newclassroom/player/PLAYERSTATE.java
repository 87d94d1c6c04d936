package com.garrora.xol.newclass.newclassroom.player;

/**
 * PlaybackPlayerView starts in PREPARE.
 */
public enum PLAYERSTATE {
    // 准备状态
    PREPARE,
    // 播放状态
    PLAYING,
    // 暂停状态
    PAUSE,
    // 播放结束
    END,
    //播放出错
    ERR
}
