package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.AudioFrameBean;

/**
 * Stand-in for the HPPlay (Lelink) cast SDK's entry point, with the call the playback player
 * makes: handing the audio it plays to the cast receiver while mirroring. No cast receiver is
 * reachable here (the SDK and its devices are not in the build), so there is no connection and a
 * frame handed on is not sent anywhere; frames are counted, so a caller can tell they arrived.
 */
public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private long framesReceived;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** Hands one PCM frame on to the connected receiver; with none connected it is dropped. */
    public synchronized void updateAudioData(byte[] data, AudioFrameBean frame) {
        if (data != null && frame != null) {
            framesReceived++;
        }
    }

    public synchronized long getFramesReceived() {
        return framesReceived;
    }
}
