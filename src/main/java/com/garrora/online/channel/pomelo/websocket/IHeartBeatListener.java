/*
 * Callbacks for heartbeat events: each beat, a timeout, and an optional delay report that
 * implementers may leave empty.
 */
package com.garrora.online.channel.pomelo.websocket;

public interface IHeartBeatListener {
    void onHeartBeatListener();

    void onHeartBeatTimeoutListener();

    /**
     * 上一次心跳耗时
     */
    default void onHeartBeatDelayListener(int reConnectCount, long curDelay, long lastDelay) {

    }
}
