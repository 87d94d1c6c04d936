package com.garrora.xes.app.player.listener;

/** The player's own state changes, for its owner. */
public interface OnPlayerStateListener {

    void onPlay();

    void onPause();

    void onResume();

    /** Part played, 0-1. */
    void onPercentChanged(double percent);

    void onComplete();

    /** The player moves on to the next item of its list. */
    void onPlayNext();

    /** The player was released (its media gone). */
    void release();
}
