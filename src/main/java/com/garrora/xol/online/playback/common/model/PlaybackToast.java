/*
 * Carries a toast as an integer type plus its text; the constructor parameter toastString is
 * stored in the field tosatString.
 */
package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;

public class PlaybackToast implements Serializable {

    public int toastType;

    public String tosatString;

    public PlaybackToast(int toastType, String toastString){
        this.toastType = toastType;
        this.tosatString = toastString;
    }

}
