// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.avchat;

/** Told about the state of the call in progress. */
public interface AVChatStateObserverLite {
    /** Both sides are connected: the call's audio runs from now on. */
    void onCallEstablished();
}
