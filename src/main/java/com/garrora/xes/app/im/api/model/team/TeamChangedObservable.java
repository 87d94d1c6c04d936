/*
 * Fans team and member changes out to registered screens. Each register method adds or removes an
 * observer from its own list. Each notify method posts one task to the main looper, and that task
 * walks the list as it stands when it runs. So an observer added after a notify call, but before
 * its task runs, still gets that notice.
 */
package com.garrora.xes.app.im.api.model.team;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The UI kit's news of teams and their members: screens register their observers, and the kit's team cache tells
 * them (on the main thread) when a team or member it keeps changes or goes.
 */
public class TeamChangedObservable {

    /**
     * Loops run over a snapshot, so an observer may unregister itself inside a callback without a
     * ConcurrentModificationException.
     */
    private final List<TeamDataChangedObserver> teamObservers = new CopyOnWriteArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so notify calls may come from any thread while callbacks always
     * run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        // A null observer is ignored both when registering and when unregistering.
        if (observer == null) {
            return;
        }
        if (register) {
            // Registering the same observer twice keeps one entry, so it gets one callback per
            // notice and a single unregister removes it.
            if (!teamObservers.contains(observer)) {
                teamObservers.add(observer);
            }
        } else {
            teamObservers.remove(observer);
        }
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!memberObservers.contains(observer)) {
                memberObservers.add(observer);
            }
        } else {
            memberObservers.remove(observer);
        }
    }

    public void notifyTeamDataUpdate(final List<Team> teams) {
        // The same list object goes to every observer, so later changes the caller makes to it are
        // seen by callbacks that have not run yet.
        handler.post(() -> {
            for (TeamDataChangedObserver o : teamObservers) {
                o.onUpdateTeams(teams);
            }
        });
    }

    public void notifyTeamDataRemove(final Team team) {
        handler.post(() -> {
            for (TeamDataChangedObserver o : teamObservers) {
                o.onRemoveTeam(team);
            }
        });
    }

    public void notifyTeamMemberDataUpdate(final List<TeamMember> members) {
        handler.post(() -> {
            for (TeamMemberDataChangedObserver o : memberObservers) {
                o.onUpdateTeamMember(members);
            }
        });
    }

    public void notifyTeamMemberRemove(final List<TeamMember> members) {
        handler.post(() -> {
            for (TeamMemberDataChangedObserver o : memberObservers) {
                o.onRemoveTeamMember(members);
            }
        });
    }
}
