/*
 * Packs one seek-bar event: the listener type, the SeekBar, the progress and whether the user
 * caused it.
 */
package com.garrora.xol.online.playback.common.model;

import android.widget.SeekBar;

import java.io.Serializable;

public class SeekBarListener implements Serializable {

    public boolean fromUser;
    public int listenerType;
    public int progress;
    public SeekBar seekBar;

    public SeekBarListener(int type, SeekBar sliderBar, int progress, boolean fromUser) {
        listenerType = type;
        seekBar = sliderBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }

    /**
     * Leaves progress at 0 and fromUser false, for events that carry no progress.
     */
    public SeekBarListener(int type, SeekBar sliderBar) {
        listenerType = type;
        seekBar = sliderBar;
    }



}
