// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** Teams (groups) and their members as the IM server keeps them; the Block calls read the local copy. */
public interface TeamService {
    Team queryTeamBlock(String teamId);
    TeamMember queryTeamMemberBlock(String teamId, String account);
    /** The team's members. */
    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);
    /** The team as the server has it. */
    InvocationFuture<Team> searchTeam(String teamId);
    /** Whether the team's messages alert the user. */
    InvocationFuture<Void> muteTeam(String teamId, com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum notifyType);
    /** Tells the server the team message was read. */
    void sendTeamMessageReceipt(com.netease.nimlib.sdk.msg.model.IMMessage message);
}
