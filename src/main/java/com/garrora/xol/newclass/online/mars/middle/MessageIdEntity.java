package com.garrora.xol.newclass.online.mars.middle;

/**
 * The sender of a channel message: its nickname and psid (the channel's user id).
 */
public class MessageIdEntity {

    public String nickname;

    public String psid;
}
