package com.cytato.livesdk.wrapper.zego;

/**
 * Sound level of one stream as the Zego wrapper reports it.
 */
public class WCRZegoSoundLevelInfo {
    public String streamID;
    public float soundLevel;

    public WCRZegoSoundLevelInfo() {
    }

    public WCRZegoSoundLevelInfo(String streamID, float soundLevel) {
        this.streamID = streamID;
        this.soundLevel = soundLevel;
    }
}
