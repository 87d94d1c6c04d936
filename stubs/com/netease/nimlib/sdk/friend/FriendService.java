// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.friend.model.Friend;

/** The logged-in account's friends as the IM server keeps them. */
public interface FriendService {
    /** The friend relation with account, or null when account is no friend. */
    Friend getFriendByAccount(String account);

    /** Whether messages of account's session raise a notification (false when the user muted it). */
    boolean isNeedMessageNotify(String account);
}
