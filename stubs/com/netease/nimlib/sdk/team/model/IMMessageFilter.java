// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Asked of each incoming notification message: true drops it before it is stored. */
public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
