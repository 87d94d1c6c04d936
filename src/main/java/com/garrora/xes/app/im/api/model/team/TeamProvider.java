package com.garrora.xes.app.im.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

/** Gives the UI kit the teams (groups) it shows. */
public interface TeamProvider {
    /** The team with this id, or null when it is not known. */
    Team getTeamById(String teamId);
}
