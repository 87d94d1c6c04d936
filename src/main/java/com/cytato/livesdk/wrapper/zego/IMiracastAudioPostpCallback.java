package com.cytato.livesdk.wrapper.zego;

/**
 * Receives audio frames (PCM) taken from the engine: the local capture, or the played (post-processed) audio.
 */
public interface IMiracastAudioPostpCallback {
    void onAudioPostp(byte[] audio, int sampleRate, int channels);
}
