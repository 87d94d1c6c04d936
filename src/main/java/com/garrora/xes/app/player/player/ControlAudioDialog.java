package com.garrora.xes.app.player.player;

/** Whether the floating audio control should show (playback started) or go (playback released). */
public class ControlAudioDialog {
    public boolean showAudioDialog;

    public ControlAudioDialog(boolean showAudioDialog) {
        this.showAudioDialog = showAudioDialog;
    }
}
