package com.garrora.xes.app.message.ait;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garrora.xes.app.im.api.model.SimpleCallback;
import com.garrora.xes.app.im.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @-mentions in a team chat's input box. Typing "@" in a team session offers the team's members;
 * the one picked comes back as a result (account and name) and its name is written after the "@".
 * The mentioned accounts are those whose "@name" still stands in the box: they get the message's
 * forced push.
 */
public class AitManager implements TextWatcher {

    /** Request code of a picked member's result. */
    public static final int REQUEST_CODE_AIT_MEMBER = 0x10;
    /** Extras of that result. */
    public static final String RESULT_ACCOUNT = "ait_account";
    public static final String RESULT_NAME = "ait_name";
    public static final String RESULT_START = "ait_start";

    private final Context context;
    /** The team id; null outside a team session (no mentions then). */
    private final String tid;
    /** account -> name, in the order mentioned. */
    private final Map<String, String> aitMembers = new LinkedHashMap<>();
    private AitTextChangeListener listener;
    private String text = "";
    /** Set while this manager writes into the box itself, so its own "@" is not taken as typed. */
    private boolean ignoreTextChange;

    /** robot: whether the team's robots may be mentioned too; the members come from the team alone. */
    public AitManager(Context context, String tid, boolean robot) {
        this.context = context;
        this.tid = tid;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    /** The accounts still mentioned in the box, in the order they were picked. */
    public List<String> getAitTeamMember() {
        List<String> accounts = new ArrayList<>();
        for (Map.Entry<String, String> e : aitMembers.entrySet()) {
            if (text.contains("@" + e.getValue())) {
                accounts.add(e.getKey());
            }
        }
        return accounts;
    }

    /** Forgets every mention (after a send, or when the session's panel goes). */
    public void reset() {
        aitMembers.clear();
        text = "";
    }

    /** A picked member: its name goes after the "@" typed at start, followed by a space. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_AIT_MEMBER || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String account = data.getStringExtra(RESULT_ACCOUNT);
        String name = data.getStringExtra(RESULT_NAME);
        int start = data.getIntExtra(RESULT_START, -1);
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name) || start < 0) {
            return;
        }
        aitMembers.put(account, name);
        if (listener != null) {
            String content = name + " ";
            ignoreTextChange = true;
            listener.onTextAdd(content, start, content.length());
            ignoreTextChange = false;
        }
    }

    /** Offers the team's members for an "@" typed at atIndex; the pick goes to onActivityResult. */
    private void selectMember(final int atIndex) {
        if (!(context instanceof Activity)) {
            return;
        }
        TeamDataCache.getInstance().fetchTeamMemberList(tid, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members, int code) {
                if (!success || members == null || members.isEmpty()) {
                    return;
                }
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
                final List<TeamMember> list = new ArrayList<>(members);
                String[] names = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = nameOf(list.get(i));
                }
                new AlertDialog.Builder(activity)
                        .setItems(names, (dialog, which) -> {
                            Intent data = new Intent();
                            data.putExtra(RESULT_ACCOUNT, list.get(which).getAccount());
                            data.putExtra(RESULT_NAME, names[which]);
                            data.putExtra(RESULT_START, atIndex + 1);
                            onActivityResult(REQUEST_CODE_AIT_MEMBER, Activity.RESULT_OK, data);
                        })
                        .show();
            }
        });
    }

    private String nameOf(TeamMember member) {
        String nick = TeamDataCache.getInstance().getTeamNick(tid, member.getAccount());
        return TextUtils.isEmpty(nick) ? member.getAccount() : nick;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreTextChange || tid == null) {
            return;
        }
        // One "@" typed (not pasted with other text) opens the member pick.
        if (count == 1 && before == 0 && s.charAt(start) == '@') {
            selectMember(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
    }
}
