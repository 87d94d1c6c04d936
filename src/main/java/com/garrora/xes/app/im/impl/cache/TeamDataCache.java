package com.garrora.xes.app.im.impl.cache;

import android.text.TextUtils;

import com.garrora.xes.app.im.api.model.SimpleCallback;
import com.garrora.xes.app.im.business.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The teams (groups) the chat screens show, kept by id; a team not yet kept is read from the IM
 * SDK. Member names come from TeamHelper.
 */
public class TeamDataCache {

    private static final TeamDataCache INSTANCE = new TeamDataCache();

    private final Map<String, Team> teams = new ConcurrentHashMap<>();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    /** The team, or null when neither this cache nor the SDK knows it. */
    public Team getTeamById(String teamId) {
        if (TextUtils.isEmpty(teamId)) {
            return null;
        }
        Team team = teams.get(teamId);
        if (team == null) {
            team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
            if (team != null) {
                teams.put(teamId, team);
            }
        }
        return team;
    }

    public void addOrUpdateTeam(Team team) {
        if (team != null) {
            teams.put(team.getId(), team);
            com.garrora.xes.app.im.api.NimUIKit.getTeamChangedObservable()
                    .notifyTeamDataUpdate(java.util.Collections.singletonList(team));
        }
    }

    /** Reads the team again from the SDK and keeps it; the callback tells whether it was found (404 if not). */
    public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        if (team != null) {
            teams.put(teamId, team);
        }
        if (callback != null) {
            callback.onResult(team != null, team, team != null ? 200 : 404);
        }
    }

    /** The team's members from the SDK; the callback gets them or the failure code. */
    public void fetchTeamMemberList(String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> members) {
                callback.onResult(true, members, 200);
            }

            @Override
            public void onFailed(int code) {
                callback.onResult(false, null, code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onResult(false, null, 1000);
            }
        });
    }

    public String getTeamNick(String tid, String account) {
        return TeamHelper.getTeamNick(tid, account);
    }

    public String getTeamMemberDisplayNameYou(String tid, String account) {
        return TeamHelper.getTeamMemberDisplayNameYou(tid, account);
    }

    public void clear() {
        teams.clear();
    }
}
