package com.garrora.xes.plugin.classgroup.avchatkit.module;

/**
 * Told when the call switches between audio and video: the peer's switch to video was taken.
 */
public interface AVSwitchListener {
    void onAudioToVideoAgree();
}
