// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.model;

public class AttachmentProgress implements java.io.Serializable {
    private final String uuid;
    private final long transferred;
    private final long total;
    public AttachmentProgress(String uuid, long transferred, long total) { this.uuid = uuid; this.transferred = transferred; this.total = total; }
    public String getUuid() { return uuid; }
    public long getTransferred() { return transferred; }
    public long getTotal() { return total; }
}
