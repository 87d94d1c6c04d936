// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.model;

/** How a custom notification is delivered: pushed to offline devices, counted as unread. */
public class CustomNotificationConfig implements java.io.Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
