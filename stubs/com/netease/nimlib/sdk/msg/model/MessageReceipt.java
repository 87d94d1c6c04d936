// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.model;

/** The other side has read a session up to a time. */
public class MessageReceipt implements java.io.Serializable {
    private final String sessionId;
    private final long time;
    public MessageReceipt(String sessionId, long time) { this.sessionId = sessionId; this.time = time; }
    public String getSessionId() { return sessionId; }
    public long getTime() { return time; }
}
