// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.constant;

/** Which of a room's members a fetch asks for: the online members who entered with an account, or the guests. */
public enum MemberQueryType {
    ONLINE_NORMAL, GUEST
}
