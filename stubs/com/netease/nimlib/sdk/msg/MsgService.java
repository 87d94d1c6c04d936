// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.List;

public interface MsgService {
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);
    void updateIMMessageStatus(IMMessage message);
    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);
    InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, boolean persist);
    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);
    void clearUnreadCount(String account, SessionTypeEnum sessionType);
    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);
    void setChattingAccount(String account, SessionTypeEnum sessionType);
    void deleteChattingHistory(IMMessage message);
    void deleteChattingHistory(List<IMMessage> messages, boolean ignore);
    InvocationFuture<Void> revokeMessage(IMMessage message);
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);
    InvocationFuture<Long> queryRoamMsgHasMoreTime(String sessionId, SessionTypeEnum sessionType);
    void updateRoamMsgHasMoreTag(IMMessage newTag);
    /** The session's messages older than the anchor from the server's history (here: the store's). */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);
    /** Stores the message's changed fields (its extensions). */
    void updateIMMessage(IMMessage message);
    /** Drops the session from the recent contacts (its messages stay). */
    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /** The sessions with a last message, newest first. */
    java.util.List<RecentContact> queryRecentContactsBlock();

    /** Stores a recent contact's changed fields (its tag). */
    void updateRecent(RecentContact recent);

    /** Deletes the session's messages kept on this device. */
    void clearChattingHistory(String account, SessionTypeEnum sessionType);
    void registerIMMessageFilter(com.netease.nimlib.sdk.team.model.IMMessageFilter filter);
}
