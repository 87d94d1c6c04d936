// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

/** A member of a room that an operation (mute) is about. */
public class MemberOption {
    private final String roomId;
    private final String account;
    public MemberOption(String roomId, String account) { this.roomId = roomId; this.account = account; }
    public String getRoomId() { return roomId; }
    public String getAccount() { return account; }
}
