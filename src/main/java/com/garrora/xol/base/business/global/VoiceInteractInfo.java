package com.garrora.xol.base.business.global;

/**
 * A voice interaction of a recorded class: its activity, where it starts in the video (ms) and
 * the interaction it comes from.
 */
public class VoiceInteractInfo {

    private final String actId;
    private final long offset;
    private final String sourceInteractionId;

    public VoiceInteractInfo(String actId, long offset, String sourceInteractionId) {
        this.actId = actId;
        this.offset = offset;
        this.sourceInteractionId = sourceInteractionId;
    }

    public String getActId() {
        return actId;
    }

    public long getOffset() {
        return offset;
    }

    public String getSourceInteractionId() {
        return sourceInteractionId;
    }
}
