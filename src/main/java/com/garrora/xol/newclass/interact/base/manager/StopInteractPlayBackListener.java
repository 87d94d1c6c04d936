package com.garrora.xol.newclass.interact.base.manager;

/**
 * An interact fragment that playback can stop: when the video leaves the interaction's segment
 * (its stop offset is reached, or the learner seeks away) the fragment ends its interaction.
 */
public interface StopInteractPlayBackListener {

    void stopInteractPlayBack();
}
