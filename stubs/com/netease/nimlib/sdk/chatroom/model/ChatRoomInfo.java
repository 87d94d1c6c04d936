// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

/** A room as its server describes it: the id, who made it (not known here: rooms are made on the server), who is in. */
public class ChatRoomInfo implements java.io.Serializable {
    private final String roomId;
    private final String creator;
    private int onlineUserCount;

    public ChatRoomInfo(String roomId, String creator, int onlineUserCount) {
        this.roomId = roomId;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() { return roomId; }
    public String getCreator() { return creator; }
    public int getOnlineUserCount() { return onlineUserCount; }
    public void setOnlineUserCount(int onlineUserCount) { this.onlineUserCount = onlineUserCount; }
}
