package com.tormetra.lele.basic_business.online.nav.network;

/**
 * Told of every network change NetworkHelper sees: the network's kind (a NetType value) and the last ping
 * in milliseconds (negative when there is none). May be called on any thread.
 */
public interface NetCallback {
    void onChange(int type, int ping);
}
