// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message of a chat room (only other members' messages arrive; none here without a server). */
public interface ChatRoomMessage extends IMMessage {
    /** The sender's nick in the room; null until the message is sent. */
    ChatRoomMessageExtension getChatRoomMessageExtension();

    /** How the room keeps the message (null: as usual). */
    void setChatRoomConfig(CustomChatRoomMessageConfig config);

    CustomChatRoomMessageConfig getChatRoomConfig();
}
