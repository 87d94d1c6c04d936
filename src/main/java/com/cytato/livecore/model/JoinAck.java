package com.cytato.livecore.model;

/**
 * The answer to a user's join, sent to that user (api "joinAck").
 */
public class JoinAck extends ChannelMessage {

    @Override
    public String toString() {
        return "JoinAck{" + super.toString()
                + "}";
    }
}
