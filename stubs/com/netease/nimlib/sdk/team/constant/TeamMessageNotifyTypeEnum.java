// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team.constant;

/** Which of a team's messages alert the user: all, or none (muted). */
public enum TeamMessageNotifyTypeEnum {
    All, Mute
}
