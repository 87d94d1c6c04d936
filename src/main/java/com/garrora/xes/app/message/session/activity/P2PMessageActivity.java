package com.garrora.xes.app.message.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.message.model.ToolBarOptions;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.app.message.session.fragment.MessageFragment;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.plugin.classgroup.R;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * The one-to-one chat screen NimHelper opens: hosts a MessageFragment for the account, titled with
 * the contact's name.
 */
public class P2PMessageActivity extends BaseMessageActivity {

    /** Same extras as the consultation chat's start; consultInfoReq is null for a plain chat. */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor, RecentContact recentContact, ConsultInfoReq consultInfoReq) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("onlineConsult", consultInfoReq);
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("recentcontact", recentContact);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    @Override
    protected MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.classgroup_message_activity;
    }

    @Override
    protected void initToolBar() {
        setToolBar(new ToolBarOptions());
    }
}
