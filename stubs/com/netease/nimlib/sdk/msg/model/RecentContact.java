// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** A session's last message and unread count. */
public interface RecentContact extends java.io.Serializable {
    String getContactId();
    SessionTypeEnum getSessionType();
    String getRecentMessageId();
    String getFromAccount();
    MsgTypeEnum getMsgType();
    MsgStatusEnum getMsgStatus();
    String getContent();
    MsgAttachment getAttachment();
    long getTime();
    int getUnreadCount();
    /** The app's own flags on the session (e.g. pinned); 0 until set. */
    long getTag();
    void setTag(long tag);
}
