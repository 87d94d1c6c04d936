package com.garrora.xes.app.message.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrora.xes.app.im.impl.cache.TeamDataCache;
import com.garrora.xes.app.message.model.ToolBarOptions;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.app.message.session.fragment.MessageFragment;
import com.garrora.xes.app.message.session.fragment.TeamMessageFragment;
import com.garrora.xes.plugin.classgroup.R;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * The team chat screen NimHelper opens: hosts a TeamMessageFragment for the team, titled with the
 * team's name. While the team is unknown or the user is not in it, a tip says so (and the fragment
 * refuses to send). Leaving goes back to backToClass when one was given.
 */
public class TeamMessageActivity extends BaseMessageActivity {

    private TeamMessageFragment fragment;
    private Class<? extends Activity> backToClass;

    public static void start(Context context, String tid, SessionCustomization customization, Class<? extends Activity> backToClass, IMMessage anchor, RecentContact recentContact) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("account", tid);
        intent.putExtra("customization", customization);
        intent.putExtra("backToClass", backToClass);
        intent.putExtra("recentcontact", recentContact);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, TeamMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backToClass = (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");
        Team team = TeamDataCache.getInstance().getTeamById(sessionId);
        if (team != null) {
            updateTeamInfo(team);
        } else {
            updateTeamInfo(null);
            TeamDataCache.getInstance().fetchTeamById(sessionId, (success, result, code) -> {
                if (success && result != null) {
                    updateTeamInfo(result);
                }
            });
        }
    }

    /** The title and the invalid-team tip follow the team; the fragment sends only to a team the user is in. */
    private void updateTeamInfo(Team team) {
        fragment.setTeam(team);
        boolean valid = team != null && team.isMyTeam();
        findViewById(R.id.invalid_team_tip).setVisibility(valid ? View.GONE : View.VISIBLE);
        if (team != null) {
            setTitle(team.getName());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFinishing() && backToClass != null) {
            Intent intent = new Intent(this, backToClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        fragment = new TeamMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.classgroup_team_message_activity;
    }

    @Override
    protected void initToolBar() {
        setToolBar(new ToolBarOptions());
    }
}
