// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/** An incoming call as the call server announces it (no call server here: nothing announces one). */
public class AVChatData implements java.io.Serializable {
    private final String account;
    private final long chatId;
    private final AVChatType chatType;
    private final String extra;
    public AVChatData(String account, long chatId, AVChatType chatType, String extra) {
        this.account = account; this.chatId = chatId; this.chatType = chatType; this.extra = extra;
    }
    public String getAccount() { return account; }
    public long getChatId() { return chatId; }
    public AVChatType getChatType() { return chatType; }
    public String getExtra() { return extra; }
}
