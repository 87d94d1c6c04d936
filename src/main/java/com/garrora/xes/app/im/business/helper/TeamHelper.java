package com.garrora.xes.app.im.business.helper;

import android.text.TextUtils;

import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.resource.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Names of team members as the team screens and tips show them. */
public class TeamHelper {

    /** The member's nickname in the team, or null when the member or the nickname is not known. */
    public static String getTeamNick(String tid, String account) {
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return null;
    }

    /** "You" for the logged-in account, else the member's name as others see it. */
    public static String getTeamMemberDisplayNameYou(String tid, String account) {
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return NimUIKit.getContext().getString(R.string.hk_you);
        }
        return getDisplayNameWithoutMe(tid, account);
    }

    /** The contact's alias, else the team nickname, else the user's name, else the account itself. */
    public static String getDisplayNameWithoutMe(String tid, String account) {
        String alias = NimUIKit.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        String teamNick = getTeamNick(tid, account);
        if (!TextUtils.isEmpty(teamNick)) {
            return teamNick;
        }
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return account;
    }

    /** The member's name as the team's messages show it (alias, team nickname, user name, else the account). */
    public static String getTeamMemberDisplayName(String tid, String account) {
        return getDisplayNameWithoutMe(tid, account);
    }
}
