package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import android.content.Intent;

import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupInfo;
import com.garrora.xes.plugin.classgroup.business.personchat.fragment.MessageFragment;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.InputPanel;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The class group's chat (TeamMessageActivity's fragment): the chat of MessageFragment plus the members picked to
 * @-mention (GroupMemberSelectActivity's answer, "RESULET_EXTRA_DATA"), kept by account. A text sent while members
 * are picked pushes to those of them it still mentions ("@account "), then the picks are cleared.
 */
public class TeamMessageFragment extends MessageFragment {

    private final Map<String, GroupInfo> selectedMembers = new LinkedHashMap<>();

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    /** The members picked to mention, by account. */
    public Map<String, GroupInfo> getSelectedMembers() {
        return selectedMembers;
    }

    public void clearSelectedMembers() {
        selectedMembers.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            GroupInfo member = data.getParcelableExtra("RESULET_EXTRA_DATA");
            if (member != null && member.id != null) {
                selectedMembers.put(member.id, member);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        if (message != null && message.getMsgType() == MsgTypeEnum.text && !selectedMembers.isEmpty()) {
            String text = message.getContent() == null ? "" : message.getContent();
            List<String> mentioned = new ArrayList<>();
            for (String account : selectedMembers.keySet()) {
                if (text.contains("@" + account + " ")) {
                    mentioned.add(account);
                }
            }
            if (!mentioned.isEmpty()) {
                MemberPushOption option = new MemberPushOption();
                option.setForcePush(true);
                option.setForcePushList(mentioned);
                message.setMemberPushOption(option);
            }
            clearSelectedMembers();
        }
        return super.sendMessage(message);
    }
}
