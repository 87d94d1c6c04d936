// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomData implements java.io.Serializable {
    private final String roomId;
    public EnterChatRoomData(String roomId) { this.roomId = roomId; }
    public String getRoomId() { return roomId; }
}
