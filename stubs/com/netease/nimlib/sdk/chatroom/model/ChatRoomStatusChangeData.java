// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

/** A room's connection state changed. */
public class ChatRoomStatusChangeData implements java.io.Serializable {
    public final StatusCode status;
    public final String roomId;
    public ChatRoomStatusChangeData(StatusCode status, String roomId) { this.status = status; this.roomId = roomId; }
}
