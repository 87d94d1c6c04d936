// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import java.util.List;

/** A room event the server tells the room of (someone entered, was muted, ...); the server makes them, none arrives here. */
public abstract class ChatRoomNotificationAttachment extends NotificationAttachment {
    /** The accounts the event is about. */
    public abstract List<String> getTargets();
    /** Their nicks, in the same order. */
    public abstract List<String> getTargetNicks();
}
