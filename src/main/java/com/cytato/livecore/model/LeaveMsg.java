package com.cytato.livecore.model;

/**
 * A user left the room.
 */
public class LeaveMsg extends ChannelMessage {

    @Override
    public String toString() {
        return "LeaveMsg{" + super.toString()
                + "}";
    }
}
