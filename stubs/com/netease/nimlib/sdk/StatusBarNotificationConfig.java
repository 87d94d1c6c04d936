// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk;

/** How the SDK's notification-bar alerts of new messages look (the chat room only keeps one; none is shown here). */
public class StatusBarNotificationConfig implements java.io.Serializable {
}
