/*
 * Defines the callbacks GraffitiManager calls on each holder proxy: delivering live actions and
 * history, recovering after a room join or on demand, adding user ids and reporting state.
 */
package com.garrora.online.graffiti.holder;

import com.garrora.online.graffiti.mode.GraffitiDbKeyMode;
import com.garrora.online.graffiti.mode.GraffitiHistoryMode;
import com.garrora.online.graffiti.mode.GraffitiState;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.List;
import java.util.Map;

public interface IGraffitiInner {
    void dealGraffitiData(GraffitiDbKeyMode graffitiDbKeyMode, WXWBAction wxwbAction);

    void recoverByJoinRoom(String roomId);

    void dealGraffitiRemoteHistoryData(String graffitiId, List<WXWBAction> wxwbActionList);

    void dealGraffitiRemoteMultiUserPageHistoryData(String userId, Map<String, GraffitiHistoryMode> stringGraffitiHistoryModeMap);

    void recoverForce();
    void addUser(String userId);
    GraffitiState getGraffitiState();

}
