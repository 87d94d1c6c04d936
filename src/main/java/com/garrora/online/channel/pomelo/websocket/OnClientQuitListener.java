package com.garrora.online.channel.pomelo.websocket;

/**
 * Told when a pomelo client's connection has ended.
 */
public interface OnClientQuitListener {
    void onClientQuitListener();
}
