// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

/** The server's notice that a team's field changed; none is made here (no server). */
public abstract class UpdateTeamAttachment extends NotificationAttachment {
    /** The field that changed. */
    public abstract TeamFieldEnum getField();

    @Override
    public com.netease.nimlib.sdk.msg.constant.NotificationType getType() {
        return com.netease.nimlib.sdk.msg.constant.NotificationType.UpdateTeam;
    }
}
