package com.garrora.xes.app.player.listener;

/** Told where the learner dragged a player's progress bar to (ms). */
public interface SeekBarChangedListener {
    void onSeekBarChanged(long currentTime);
}
