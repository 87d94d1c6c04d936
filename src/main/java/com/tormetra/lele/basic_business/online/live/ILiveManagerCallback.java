/*
 * Declares callbacks that relay a live player's status changes, play errors and events; an event
 * may carry zero or more line-change reasons as varargs.
 */
package com.tormetra.lele.basic_business.online.live;

import com.cytato.weiduan.player.ITALLivePlayer;

public interface ILiveManagerCallback {

    void onStatusChanged(ITALLivePlayer.TALLivePlayerStatus TALLivePlayerStatus);

    void onPlayError(ITALLivePlayer.TALLivePlayerError TALLivePlayerError);

    void onPlayerEvent(ITALLivePlayer.TALLivePlayerEvent TALLivePlayerEvent, ITALLivePlayer.PlayerAutoChangeLineReason... playerAutoChangeLineReason);
}
