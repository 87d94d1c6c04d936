// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class ChatRoomMessageBuilder {
    /** A new outgoing text message of the room (sent by ChatRoomService.sendMessage). */
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return NIMClient.newRoomTextMessage(roomId, text);
    }
}
