// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.List;

/** Independent mode (entering a room without an IM login): where the room's link servers are. */
public interface ChatRoomIndependentCallback {
    List<String> getChatRoomLinkAddresses(String appKey, String roomId);
}
