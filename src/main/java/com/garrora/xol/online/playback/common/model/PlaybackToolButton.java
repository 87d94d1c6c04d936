/*
 * Wraps a tool button's integer type in a serializable object.
 */
package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;

public class PlaybackToolButton implements Serializable {
    public int buttonType;

    public PlaybackToolButton(int type){
        this.buttonType = type;
    }
}
