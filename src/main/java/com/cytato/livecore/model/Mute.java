package com.cytato.livecore.model;

/**
 * The teacher muted (1) or unmuted (0) a user's camera or microphone.
 */
public class Mute extends ChannelMessage {
    private int muted;

    public int getMuted() {
        return muted;
    }

    @Override
    public String toString() {
        return "Mute{" + super.toString()
                + ", muted=" + muted
                + "}";
    }
}
