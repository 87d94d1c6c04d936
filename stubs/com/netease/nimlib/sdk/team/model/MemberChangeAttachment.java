// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import java.util.ArrayList;

/** The server's notice that members joined, left or changed role: the accounts it is about. */
public abstract class MemberChangeAttachment extends NotificationAttachment {
    public abstract ArrayList<String> getTargets();
}
