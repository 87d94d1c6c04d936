/*
 * Carries a selected playback line: its index, its view model and whether the user chose it.
 */
package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;

public class PlaybackLineInfo implements Serializable{

    public int position;

    public boolean fromUser;

    public PlaybackLineViewModel viewModel;

    public PlaybackLineInfo(int position,PlaybackLineViewModel viewModel,boolean fromUser){
        this.position = position;
        this.viewModel = viewModel;
        this.fromUser = fromUser;
    }

}
