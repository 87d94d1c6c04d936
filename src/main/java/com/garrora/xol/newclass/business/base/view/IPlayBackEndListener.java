package com.garrora.xol.newclass.business.base.view;

/**
 * Called when the learner ends a playback (the exit button or the back key): the screen then opens
 * its end-of-class flow (the settlement) instead of closing at once.
 */
public interface IPlayBackEndListener {

    void onEnd();
}
