// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

/** How the room keeps a sent message: skipHistory leaves it out of the room's history (members still get it). */
public class CustomChatRoomMessageConfig {
    public boolean skipHistory;
}
