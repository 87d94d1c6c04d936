// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk;

/** How the SDK's notification-bar alerts of new messages look (the chat room only keeps one; none is shown here). */
public class StatusBarNotificationConfig implements java.io.Serializable {
    /** The screen a tap on the notification opens. */
    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
    public boolean vibrate = true;
    /** Whether several notifications fold into one. */
    public boolean notificationFolded = true;
    /** The LED's colour and its on and off times in ms (-1: the system's). */
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
}
