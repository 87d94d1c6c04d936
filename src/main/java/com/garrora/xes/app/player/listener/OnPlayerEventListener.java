package com.garrora.xes.app.player.listener;

import com.garrora.xes.app.player.model.AudioModel;

/** What the audio player tells the screens that follow it, on the main thread. */
public interface OnPlayerEventListener {

    /** Another audio was chosen. */
    void onChange(AudioModel music);

    void onPlayerStart();

    void onPlayerResume();

    void onPlayerPause();

    void onPlayerStop();

    void onBufferingUpdate(int percent);

    /** Playback position in ms, every 300 ms while playing. */
    void onPublish(int progress);

    void onPlayerComplete();

    void onPlayerRelease();

    void showErrorToast(String msg);

    void showLoad(boolean isShow);
}
