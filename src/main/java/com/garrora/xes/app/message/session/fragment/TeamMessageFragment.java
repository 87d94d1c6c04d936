/*
 * Blocks sending in team chats, with a short toast, until setTeam supplies a team the current user
 * belongs to. Otherwise sending follows MessageFragment unchanged.
 */
package com.garrora.xes.app.message.session.fragment;

import android.widget.Toast;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.garrora.xes.plugin.classgroup.R;

public class TeamMessageFragment extends MessageFragment {
    private Team team;

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        if (team == null || !team.isMyTeam()) {
            Toast.makeText(getActivity(), R.string.team_send_message_not_allow, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public void setTeam(Team team) {
        this.team = team;
    }
}
