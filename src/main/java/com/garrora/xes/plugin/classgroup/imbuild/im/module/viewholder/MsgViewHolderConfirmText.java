/*
 * Renders a class-group chat message that carries a confirm-type attachment, and handles taps on
 * its detail link. inflateContentView looks up the views once and wires the detail click.
 * bindContentView then sets the bubble background by message direction and fills the text from the
 * attachment each time a message is bound. The click handler reads the current message field, so
 * it acts on whichever message was bound last. For one-to-one sessions it opens an activity named
 * by package and class strings, and for team sessions it opens the confirm message list with the
 * group and message ids.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomConfirmAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 班群消息--需要回执的文本类型消息
 */
public class MsgViewHolderConfirmText extends MsgViewHolderBase {
    /**
     * Sent as the "type" extra when the detail link is tapped in a one-to-one session.
     */
    private final int ImprotantNotice = 2;

    public MsgViewHolderConfirmText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_message_item_confirm;
    }

    /**
     * 对象属性
     */
    private TextView confirmTv;
    private LinearLayout confirmBodyLL;
    private TextView detailTv;

    @Override
    protected void inflateContentView() {
        confirmTv = (TextView) findViewById(R.id.confirmTv);
        confirmBodyLL = (LinearLayout) findViewById(R.id.confirmBodyLL);
        detailTv = (TextView) findViewById(R.id.tvDetail);
        detailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true, the handler stops after the two
                // MethodAgent calls and starts no activity.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Session types other than P2P and Team match neither branch, so the tap starts
                // nothing.
                if (message.getSessionType() == SessionTypeEnum.P2P) {
                    Intent intent = new Intent();
                    intent.putExtra("type", ImprotantNotice);
                    // The target is given only as package and class name strings, so it is
                    // resolved at run time, and startActivity throws ActivityNotFoundException if
                    // no such component is installed.
                    intent.setComponent(new ComponentName("com.elbevio.jazhanghui.activity",
                            "com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity"));
                    context.startActivity(intent);
                } else if (message.getSessionType() == SessionTypeEnum.Team) {
                    Intent intent = new Intent(context, ConfirmMsgListActivity.class);
                    // The team session id is passed as "account" and the attachment's message id
                    // as "confirm_id".
                    intent.putExtra("account", message.getSessionId());
                    intent.putExtra("confirm_id", ((CustomConfirmAttachment) message.getAttachment()).getMessageId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void bindContentView() {
        // 显示背景气泡
        if (isReceivedMessage()) {
            // Received messages get the left bubble drawable and sent ones the right file-message
            // bubble.
            confirmBodyLL.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            confirmBodyLL.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        CustomConfirmAttachment attachment = (CustomConfirmAttachment)message.getAttachment();
        // A null attachment or empty content leaves the text view empty.
        if (attachment != null && !TextUtils.isEmpty(attachment.getContent())) {
            confirmTv.setText(attachment.getContent());
        } else {
            confirmTv.setText("");
        }
    }

    /**
     * Taps on the item body do nothing, so navigation happens only through the detail link wired
     * in inflateContentView.
     */
    @Override
    protected void onItemClick() {
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

}
