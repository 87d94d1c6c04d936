// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

/** Server-made team notification; none is made here (no server). */
public abstract class NotificationAttachment implements MsgAttachment {
    /** What the notification tells of. */
    public abstract NotificationType getType();
}
