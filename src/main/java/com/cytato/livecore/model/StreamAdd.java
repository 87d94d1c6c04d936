/*
 * Holds an addStream message: the common channel header from ChannelMessage plus the added
 * stream's own fields, which keep their JSON names. Play mode and service can only be set here,
 * while the teacher's and screen ids can only be read, so those two can only be filled from the
 * message's JSON.
 */
package com.cytato.livecore.model;

/**
 * A user's stream was added to the room (api "addStream"): its stream id (streamUrl), type, play mode, service, and the teacher's and screen streams' ids.
 */
public class StreamAdd extends ChannelMessage {
    private String streamUrl;
    /**
     * This is an int here, while UpdateStreamDeviceStatus carries its streamType as a string.
     */
    private int streamType;
    private String playMode;
    private String streamService;
    private String teacherStreamUrl;
    private String screenStreamUrl;

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setStreamService(String streamService) {
        this.streamService = streamService;
    }

    public String getTeacherStreamUrl() {
        return teacherStreamUrl;
    }

    public String getScreenStreamUrl() {
        return screenStreamUrl;
    }

    @Override
    public String toString() {
        // The shared header fields come first, then this message's six fields.
        return "StreamAdd{" + super.toString()
                + ", streamUrl=" + streamUrl
                + ", streamType=" + streamType
                + ", playMode=" + playMode
                + ", streamService=" + streamService
                + ", teacherStreamUrl=" + teacherStreamUrl
                + ", screenStreamUrl=" + screenStreamUrl
                + "}";
    }
}
