/*
 * Callback contract through which a player reports lifecycle, buffering, first-frame, completion
 * and percentage-progress events.
 */
package com.garrora.xol.newclass.online.player.listener;

public interface IPlayerStateListener {

    void onPlay();

    void onPrepared();

    void onStartBuffer();

    void onEndBuffer();

    void onFirstFrameLoad();

    void onComplete();

    void release();

    void onPercentChanged(double percent);
}
