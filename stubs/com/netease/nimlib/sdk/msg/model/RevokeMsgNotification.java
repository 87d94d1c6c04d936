// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.model;

/** A message taken back by its sender; a revoke is only seen by the observers of the account that made it elsewhere (none here). */
public interface RevokeMsgNotification {
    IMMessage getMessage();
}
