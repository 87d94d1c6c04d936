/*
 * Supplies the users being played for heartbeat reports and resets their collected report data.
 */
package com.cytato.livecore.network.reporter;

import com.cytato.livecore.model.WcrUser;

import java.util.List;

public interface PlayingDataGetListener {
    List<WcrUser> getPlayingUsers();

    void resetUserReportData();
}
