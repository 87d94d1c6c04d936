// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.avchat.video;

/** A camera capturer for a video call. The call kit passes none (its calls are audio only). */
public abstract class AVChatVideoCapturer {
}
