/*
 * Receives each ping value LiveManager derives, which is an average, 0 or -1.
 */
package com.tormetra.lele.basic_business.online.live;

public interface PingCallback {
    void onUpdate(int ping);
}
