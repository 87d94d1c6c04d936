/*
 * Graffiti state report pairing the channel's state with the state of each graffiti. It is
 * Serializable, so both fields' runtime values must be serializable too for writing it out to
 * succeed.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.model;

import com.garrora.online.graffiti.mode.GraffitiState;
import com.garrora.xol.newclass.online.mars.bean.ChannelState;

import java.io.Serializable;
import java.util.List;

/**
 * 涂鸦状态上报：频道状态与各涂鸦的状态
 */
public class GraffitiModeStateInfo implements Serializable {
    private ChannelState channelState;
    /**
     * The field's type is the List interface, so the list instance actually stored must itself be
     * serializable.
     */
    private List<GraffitiState> graffitiStates;

    public ChannelState getChannelState() {
        return channelState;
    }

    public void setChannelState(ChannelState channelState) {
        this.channelState = channelState;
    }

    public List<GraffitiState> getGraffitiStates() {
        return graffitiStates;
    }

    public void setGraffitiStates(List<GraffitiState> graffitiStates) {
        this.graffitiStates = graffitiStates;
    }
}
