package com.garrora.xol.newclass.online.mars.bean;

/**
 * The graffiti channel the server holds for the class (GraffitiChannelCheckHolder asks for it): the
 * channel ("1" Mars, "2" Agora) and when it was set.
 */
public class GraffitiChannelData {
    private String channel;
    private long timestamp;

    public String getChannel() {
        return channel;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
