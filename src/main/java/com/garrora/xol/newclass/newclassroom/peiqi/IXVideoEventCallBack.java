/*
 * Implemented by whoever listens to the X player and registered through
 * IXVideoPlayer.setIXVideoEventCallBack; every event except OnLogger carries a media or error id.
 */
package com.garrora.xol.newclass.newclassroom.peiqi;

import com.garrora.xol.newclass.newclassroom.peiqi.model.XPlayerCurrentInfo;

/**
 * Playback events of the X (video) player.
 */
public interface IXVideoEventCallBack {
    void OnCurrentPosition(long pos, String id, long cacheProgress, long totalTime);

    void OnLogger(String log);

    void OnError(int what, String errId);

    void OnMediaIdChanged(String id);

    void onPlayerState(XPlayerCurrentInfo.PLAYER_STATUS stage, String id);
}
