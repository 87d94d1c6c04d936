/*
 * Stand-in for the live pull-stream player SDK (com.cytato.weiduan): what a player reports to its owner, on the
 * main thread; SimpleListener is the SDK's adapter for owners that answer a few of the calls.
 */
package com.cytato.weiduan.listener;

import android.graphics.Bitmap;

import com.cytato.weiduan.player.ITALLivePlayer;
import com.cytato.weiduan.player.TALPlayerStaticsModel;

public interface TALLivePlayerListener {

    void onLivePlayerCreated(ITALLivePlayer player);

    void onStatusChanged(ITALLivePlayer.TALLivePlayerStatus status);

    void onPlayerEvent(ITALLivePlayer.TALLivePlayerEvent event, ITALLivePlayer.PlayerAutoChangeLineReason... reasons);

    void onSnapshot(Bitmap bitmap);

    void onPlayerRealTimeVolumeLevelChange(int level);

    void onRecvMediaSideInfo(String info);

    void onPlayError(ITALLivePlayer.TALLivePlayerError error);

    void onStaticsRate(TALPlayerStaticsModel model);

    void onPlayerType(String type);

    class SimpleListener implements TALLivePlayerListener {
        @Override public void onLivePlayerCreated(ITALLivePlayer player) { }
        @Override public void onStatusChanged(ITALLivePlayer.TALLivePlayerStatus status) { }
        @Override public void onPlayerEvent(ITALLivePlayer.TALLivePlayerEvent event, ITALLivePlayer.PlayerAutoChangeLineReason... reasons) { }
        @Override public void onSnapshot(Bitmap bitmap) { }
        @Override public void onPlayerRealTimeVolumeLevelChange(int level) { }
        @Override public void onRecvMediaSideInfo(String info) { }
        @Override public void onPlayError(ITALLivePlayer.TALLivePlayerError error) { }
        @Override public void onStaticsRate(TALPlayerStaticsModel model) { }
        @Override public void onPlayerType(String type) { }
    }
}
