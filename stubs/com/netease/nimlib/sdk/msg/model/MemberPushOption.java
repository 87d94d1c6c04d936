// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.model;

import java.util.List;

public class MemberPushOption implements java.io.Serializable {
    private boolean forcePush = true;
    private String forcePushContent;
    private List<String> forcePushList;
    public boolean isForcePush() { return forcePush; }
    public void setForcePush(boolean forcePush) { this.forcePush = forcePush; }
    public String getForcePushContent() { return forcePushContent; }
    public void setForcePushContent(String forcePushContent) { this.forcePushContent = forcePushContent; }
    public List<String> getForcePushList() { return forcePushList; }
    public void setForcePushList(List<String> forcePushList) { this.forcePushList = forcePushList; }
}
