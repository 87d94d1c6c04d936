package com.garrora.xes.app.player.listener;

import com.garrora.xes.app.player.player.ControlAudioDialog;

/** The screen that started the shared audio player: told when the floating control shows or goes. */
public interface OnPlayManagerListener {
    /** The player has something to tell the learner. */
    void showTips();

    /** The audio needs a logged-in learner. */
    void toLogin();

    /** The player's state changed (a XesUniversalAudioPlayer state code). */
    void dispatch(int status);

    /** Show (playback started) or remove (released) the floating audio control. */
    void controlAudioDialog(ControlAudioDialog dialog);
}
