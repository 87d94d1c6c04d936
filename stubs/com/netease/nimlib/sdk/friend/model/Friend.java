// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.friend.model;

/** A friend relation; only members callers read. */
public interface Friend extends java.io.Serializable {
    String getAccount();
    /** The name the logged-in user gave this friend (may be empty). */
    String getAlias();
}
