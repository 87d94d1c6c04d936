// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    UNKNOWN(-1), AUDIO(1), VIDEO(2);
    private final int value;
    AVChatType(int value) { this.value = value; }
    public int getValue() { return value; }
    public static AVChatType typeOfValue(int value) {
        for (AVChatType t : values()) if (t.value == value) return t;
        return UNKNOWN;
    }
}
