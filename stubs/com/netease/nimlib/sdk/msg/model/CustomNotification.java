// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** A pass-through notification: not stored, only handed to the other side. */
public class CustomNotification implements java.io.Serializable {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String content;
    private long time;
    private boolean sendToOnlineUserOnly = true;
    private CustomNotificationConfig config;
    /** The push's own data (e.g. action_url) and its text in the system's notification list. */
    private java.util.Map<String, Object> pushPayload;
    private String apnsText;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public SessionTypeEnum getSessionType() { return sessionType; }
    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public CustomNotificationConfig getConfig() { return config; }
    public void setConfig(CustomNotificationConfig config) { this.config = config; }
    public java.util.Map<String, Object> getPushPayload() { return pushPayload; }
    public void setPushPayload(java.util.Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
    public String getApnsText() { return apnsText; }
    public void setApnsText(String apnsText) { this.apnsText = apnsText; }
    public boolean isSendToOnlineUserOnly() { return sendToOnlineUserOnly; }
    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) { this.sendToOnlineUserOnly = sendToOnlineUserOnly; }
}
