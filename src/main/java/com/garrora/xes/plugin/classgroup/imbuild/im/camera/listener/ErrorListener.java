package com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener;

/** The camera could not be used. */
public interface ErrorListener {
    /** The camera failed (could not be opened, or the shot could not be made). */
    void onError();

    /** A video could not record sound (no permission to the microphone). */
    void AudioPermissionError();
}
