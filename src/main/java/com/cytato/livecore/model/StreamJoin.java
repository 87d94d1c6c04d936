package com.cytato.livecore.model;

/**
 * A user joined the room (api "join"), with the stream service (SDK) it streams through.
 */
public class StreamJoin extends ChannelMessage {
    private String streamService;

    public String getStreamService() {
        return streamService;
    }

    @Override
    public String toString() {
        return "StreamJoin{" + super.toString()
                + ", streamService=" + streamService
                + "}";
    }
}
