/*
 * Callback contract for reporting player failures as integer codes; the codes declared here are
 * all negative.
 */
package com.garrora.xol.newclass.online.player.listener;

public interface IPlayerErrorListener {
    int PLAYER_ERROR_SETDATE = -1;
    int PLAYER_ERROR_UNKNOWN = -2;
    int PLAYER_ERROR_TIMED_OUT = -3;
    int PLAYER_ERROR_IO = -4;

    /**
     * 播放失败错误码
     */
    void onPlayError(int error_code);

    /**
     * 播放客户端出现问题。错误日志埋点
     */
    void onError(int error_code);
}
