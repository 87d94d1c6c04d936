// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg;

/** The app's texts of the SDK's notification-bar alerts (none are shown here: no message arrives from others). */
public interface MessageNotifierCustomization {
    default String makeNotifyContent(String nick, com.netease.nimlib.sdk.msg.model.IMMessage message) {
        return null;
    }

    default String makeTicker(String nick, com.netease.nimlib.sdk.msg.model.IMMessage message) {
        return null;
    }

    default String makeRevokeMsgTip(String revokeAccount, com.netease.nimlib.sdk.msg.model.IMMessage item) {
        return null;
    }
}
