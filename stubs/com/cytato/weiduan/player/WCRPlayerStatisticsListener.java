/*
 * Stand-in for the live pull-stream player SDK (com.cytato.weiduan, not served by any registry): the listener of
 * the player's network statistics (the pings it measures to its line's server).
 */
package com.cytato.weiduan.player;

import com.stealthcopter.networktools.ping.PingStats;

public interface WCRPlayerStatisticsListener {
    void throwUpPingDataSocialWeb(PingStats pingStats);
}
