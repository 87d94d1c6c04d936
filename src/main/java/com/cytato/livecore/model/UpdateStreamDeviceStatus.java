/*
 * Holds an updateStreamDeviceStatus message on top of the common channel header. All five of its
 * fields are strings, and only the type and status have getters, so a reader learns which device
 * changed and to what.
 */
package com.cytato.livecore.model;

/**
 * A user's camera (streamType "1") or microphone ("2") changed status, for its stream (api "updateStreamDeviceStatus").
 */
public class UpdateStreamDeviceStatus extends ChannelMessage {
    private String streamUrl;
    private String streamType;
    private String status;
    private String playMode;
    private String streamService;

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    /**
     * The new status as text; its values are not checked here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setStreamService(String streamService) {
        this.streamService = streamService;
    }

    @Override
    public String toString() {
        // Prints the header first, then all five fields, including those with no getter.
        return "UpdateStreamDeviceStatus{" + super.toString()
                + ", streamUrl=" + streamUrl
                + ", streamType=" + streamType
                + ", status=" + status
                + ", playMode=" + playMode
                + ", streamService=" + streamService
                + "}";
    }
}
