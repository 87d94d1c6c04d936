package com.garrora.xes.app.im.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/** Told when teams change (name, icon, settings) or a team is gone. */
public interface TeamDataChangedObserver {
    void onUpdateTeams(List<Team> teams);

    void onRemoveTeam(Team team);
}
