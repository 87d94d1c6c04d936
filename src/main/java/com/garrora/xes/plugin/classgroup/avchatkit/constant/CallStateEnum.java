package com.garrora.xes.plugin.classgroup.avchatkit.constant;

/**
 * The states of the call screen that decide what refusing or taking a call does: an incoming audio call, or the
 * peer's request to switch the audio call to video.
 */
public enum CallStateEnum {
    INCOMING_AUDIO_CALLING,
    INCOMING_AUDIO_TO_VIDEO
}
