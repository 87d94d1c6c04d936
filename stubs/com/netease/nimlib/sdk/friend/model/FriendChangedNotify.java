// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.friend.model;

import java.util.List;

/** A change of the friend list: friends added or updated, and the accounts no longer friends. */
public interface FriendChangedNotify {
    List<Friend> getAddedOrUpdatedFriends();

    List<String> getDeletedFriends();
}
