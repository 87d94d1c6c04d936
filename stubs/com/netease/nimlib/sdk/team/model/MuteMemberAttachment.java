// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team.model;

/** The server's notice that members were muted or had their mute lifted; none is made here (no server). */
public abstract class MuteMemberAttachment extends MemberChangeAttachment {
    /** Whether the members were muted (false: their mute was lifted). */
    public abstract boolean isMute();

    @Override
    public com.netease.nimlib.sdk.msg.constant.NotificationType getType() {
        return com.netease.nimlib.sdk.msg.constant.NotificationType.MuteTeamMember;
    }
}
