// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.util.Map;

public interface IMMessage extends java.io.Serializable {
    String getUuid();
    boolean isTheSame(IMMessage other);
    String getSessionId();
    SessionTypeEnum getSessionType();
    MsgTypeEnum getMsgType();
    String getContent();
    void setContent(String content);
    MsgAttachment getAttachment();
    void setAttachment(MsgAttachment attachment);
    String getAttachStr();
    MsgDirectionEnum getDirect();
    void setDirect(MsgDirectionEnum direct);
    MsgStatusEnum getStatus();
    void setStatus(MsgStatusEnum status);
    AttachStatusEnum getAttachStatus();
    void setAttachStatus(AttachStatusEnum attachStatus);
    String getFromAccount();
    void setFromAccount(String account);
    long getTime();
    Map<String, Object> getRemoteExtension();
    void setRemoteExtension(Map<String, Object> remoteExtension);
    Map<String, Object> getLocalExtension();
    void setLocalExtension(Map<String, Object> localExtension);
    CustomMessageConfig getConfig();
    void setConfig(CustomMessageConfig config);
    MemberPushOption getMemberPushOption();
    void setMemberPushOption(MemberPushOption option);
    boolean isRemoteRead();
    /** The sender's nickname. */
    String getFromNick();

    Map<String, Object> getPushPayload();
    void setPushPayload(Map<String, Object> pushPayload);
    void setPushContent(String pushContent);
    String getPushContent();
    /** Whether the sender asked for read receipts of this (team) message. */
    boolean needMsgAck();
}
