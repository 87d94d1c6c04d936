package com.cytato.livecore.model;

/**
 * A user's stream left the room (api "removeStream"), by its stream id (streamUrl).
 */
public class StreamRemove extends ChannelMessage {
    private String streamUrl;

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    @Override
    public String toString() {
        return "StreamRemove{" + super.toString()
                + ", streamUrl=" + streamUrl
                + "}";
    }
}
