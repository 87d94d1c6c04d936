package com.cytato.livesdk.entity;

/**
 * A message sent to a running AI task: its content (JSON), user data and message type.
 */
public class AigcMessageInfo {
    public String mContent;
    public String mUserData;
    public int mMessageType;

    public AigcMessageInfo(String content, String userData, int messageType) {
        this.mContent = content;
        this.mUserData = userData;
        this.mMessageType = messageType;
    }

    @Override
    public String toString() {
        return "AigcMessageInfo{type=" + mMessageType + ", content=" + mContent + "}";
    }
}
