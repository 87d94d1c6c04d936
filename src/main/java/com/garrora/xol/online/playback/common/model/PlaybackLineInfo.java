package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;

/**
 * Carries a selected line and its position. fromUser tells a user selection apart from one set in
 * code.
 */
public class PlaybackLineInfo implements Serializable{

    public int position;

    public boolean fromUser;

    public PlaybackLineViewModel viewModel;

    public PlaybackLineInfo(int tempPosition,PlaybackLineViewModel tempViewModel,boolean tempUser){
        this.position = tempPosition;
        this.viewModel = tempViewModel;
        this.fromUser = tempUser;
    }

}
