package com.garrora.xol.newclass.interact.base.manager;

/**
 * An interact fragment that playback can end: when the video leaves the interaction's segment (the
 * learner seeks away, or the interaction is cut short) it is stopped; when the segment is over it is
 * finished.
 */
public interface StopInteractPlayBackListener {

    /**
     * The interaction is stopped before its end.
     */
    void stopInteractPlayBack();

    /**
     * The interaction's segment is over.
     */
    void finishInteractPlayBack();
}
