// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

/** The user was put out of a room. */
public class ChatRoomKickOutEvent implements java.io.Serializable {
    public enum ChatRoomKickOutReason {
        UNKNOWN, CHAT_ROOM_INVALID, KICK_OUT_BY_MANAGER, KICK_OUT_BY_CONFLICT_LOGIN, BE_BLACKLISTED
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;
    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason) { this.roomId = roomId; this.reason = reason; }
    public String getRoomId() { return roomId; }
    public ChatRoomKickOutReason getReason() { return reason; }
}
