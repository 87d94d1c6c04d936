// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ChatRoomMessageBuilder {
    /** A new outgoing text message of the room (sent by ChatRoomService.sendMessage). */
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return NIMClient.newRoomTextMessage(roomId, text);
    }

    /** A new outgoing custom message of the room carrying the attachment (sent by ChatRoomService.sendMessage). */
    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return NIMClient.newRoomCustomMessage(roomId, attachment);
    }
}
