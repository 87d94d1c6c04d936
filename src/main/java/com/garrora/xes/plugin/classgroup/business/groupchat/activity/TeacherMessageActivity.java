/*
 * Opens a team chat session's message list. onCreate sets the layout and reads the "account" extra
 * as the session id and "group_name" as the title. initView then builds a ContainerBean for a Team
 * session and creates a MsgListPanel over getRltView(). As the ModuleProxy, this activity sends
 * nothing: both send methods return false, long clicks are reported as disabled, and the input
 * panel callbacks do nothing.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ContainerBean;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ModuleProxy;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.list.MsgListPanel;

import java.util.List;

/**
 * 班级群会话聊天界面
 */

public class TeacherMessageActivity extends BaseActionBarActivity implements ModuleProxy {
    private MsgListPanel messageListPanel;
    private String groupId;
    private String GroupName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_activity_teacher_msg);
        // getIntentData must run before initView, which reads groupId and GroupName for the title
        // and the container.
        getIntentData();
        initView();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onCreate", false);
    }

    private void getIntentData() {
        groupId = getIntent().getStringExtra("account");
        GroupName = getIntent().getStringExtra("group_name");
    }

    private void initView() {
        setBackText("");
        // Falls back to the raw id when no group name was passed; if both extras are missing, null
        // is passed as the title.
        setTitle(TextUtils.isEmpty(GroupName) ? groupId : GroupName);

        // The last argument is this activity, which implements ModuleProxy.
        final ContainerBean container = new ContainerBean(this, groupId, SessionTypeEnum.Team, this);
        // The null check stops a repeated initView call from creating a second panel over the same
        // view.
        if (messageListPanel == null) {
            messageListPanel = new MsgListPanel(this, container, getRltView(), null, false, false,true);
        }
    }

    /**
     * No message is sent through the proxy from this screen; the call just returns false, as
     * sendMessages does for a list.
     */
    @Override
    public boolean sendMessage(IMMessage msg) {
        return false;
    }

    @Override
    public boolean sendMessages(List<IMMessage> messages) {
        return false;
    }

    /**
     * Left empty, so requests to collapse the input panel have no effect here.
     */
    @Override
    public void shouldCollapseInputPanel() {

    }

    @Override
    public boolean isLongClickEnabled() {
        // Reports long clicks as disabled to whatever queries the proxy.
        return false;
    }

    /**
     * Left empty, so an input panel expansion triggers nothing here.
     */
    @Override
    public void onInputPanelExpand() {

    }

    @Override
    public void onRestart() {
        // Brackets the super call with ActivityAgent.onTrace start and end marks, as the onResume
        // and onStart overrides below do.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start mark is emitted; no end mark follows the super call.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
