// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

/** What a room message carries of its sender: the nick they entered with. */
public class ChatRoomMessageExtension implements java.io.Serializable {
    private final String senderNick;
    public ChatRoomMessageExtension(String senderNick) { this.senderNick = senderNick; }
    public String getSenderNick() { return senderNick; }
}
