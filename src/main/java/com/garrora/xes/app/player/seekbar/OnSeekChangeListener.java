package com.garrora.xes.app.player.seekbar;

/**
 * Told of a VideoIndicatorSeekBar's progress changes (from the user or set by code) and of the user's drags.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(VideoIndicatorSeekBar seekBar);

    void onStopTrackingTouch(VideoIndicatorSeekBar seekBar);
}
