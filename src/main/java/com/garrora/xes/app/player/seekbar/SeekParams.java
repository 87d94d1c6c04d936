package com.garrora.xes.app.player.seekbar;

/**
 * One progress change of a VideoIndicatorSeekBar: the bar, its new progress and whether the user moved it.
 */
public class SeekParams {

    public final VideoIndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekParams(VideoIndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
