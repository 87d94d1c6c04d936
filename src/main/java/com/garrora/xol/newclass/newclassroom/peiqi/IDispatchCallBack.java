package com.garrora.xol.newclass.newclassroom.peiqi;

/**
 * Told by the dispatch manager each time it switches the player mode.
 */
public interface IDispatchCallBack {
    void onPlayerModeChange(XyzPlayerState currentMode);
}
