package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;


import com.garrora.xes.app.im.business.helper.TeamHelper;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;

import java.util.List;

/**
 * The text of a team notification (who did what in the class group), and which notifications the chat drops. The
 * wording is chosen here: the tree gives none. Names are the members' names in the team ("你" for the user).
 */
public class TeamNotificationHelper {

    /**
     * Whether the notification tells that members were removed from the team: the chat deletes those ("群通知中的踢人消息需要删除").
     */
    public static boolean buildKickMemberNotification(String tid, NotificationAttachment attachment) {
        return attachment != null && attachment.getType() == NotificationType.KickMember;
    }

    /** What the notification message tells, as the chat shows it in the middle of the list. */
    public static String getTeamNotificationText(IMMessage message, String tid) {
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof NotificationAttachment)) {
            return "";
        }
        return getTeamNotificationText(tid, message.getFromAccount(), (NotificationAttachment) attachment);
    }

    /** The same from the team, the account that made the notification and its attachment (the app's notices). */
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment notification) {
        String operator = TeamHelper.getTeamMemberDisplayNameYou(tid, fromAccount);
        String targets = targetNames(tid, notification);
        switch (notification.getType()) {
            case InviteMember:
                return operator + "邀请" + targets + "加入了群聊";
            case KickMember:
                return targets + "已被移出群聊";
            case LeaveTeam:
                return operator + "离开了群聊";
            case UpdateTeam:
                return operator + "更新了群信息";
            case DismissTeam:
                return "群聊已解散";
            case PassTeamApply:
            case AcceptInvite:
                return targets + "加入了群聊";
            case TransferOwner:
                return operator + "将群主转让给了" + targets;
            case AddTeamManager:
                return targets + "成为了管理员";
            case RemoveTeamManager:
                return targets + "不再是管理员";
            case MuteTeamMember:
                if (notification instanceof MuteMemberAttachment && !((MuteMemberAttachment) notification).isMute()) {
                    return targets + "已被解除禁言";
                }
                return targets + "已被禁言";
            default:
                return "[群通知]";
        }
    }

    private static String targetNames(String tid, NotificationAttachment notification) {
        if (!(notification instanceof MemberChangeAttachment)) {
            return "";
        }
        List<String> accounts = ((MemberChangeAttachment) notification).getTargets();
        if (accounts == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (String account : accounts) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(TeamHelper.getTeamMemberDisplayNameYou(tid, account));
        }
        return names.toString();
    }
}
