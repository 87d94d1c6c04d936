// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg;

/** The app's texts of the SDK's notification-bar alerts (none are shown here: no message arrives from others). */
public interface MessageNotifierCustomization {
}
