/*
 * Renders an auto-chat message inside the shared message row. The base holder inflates the layout,
 * and this class wires up a title, a vertical list and an advice line, then fills them from the
 * message's CustomAutoChatAttachment on each bind. The list gets a new
 * AutoChatP2PItemRecyclerAdapter on every bind, carrying the message and the list adapter's event
 * listener.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.adapter.AutoChatP2PItemRecyclerAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomAutoChatAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;

public class MsgViewHolderAutoChat extends MsgViewHolderBase {

    private TextView title;
    private RecyclerView recyclerView;
    private TextView adviseParents;

    private CustomAutoChatAttachment autoChatAttachment;

    public MsgViewHolderAutoChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_nim_message_item_auto_chat;
    }

    @Override
    protected void inflateContentView() {
        title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        adviseParents = findViewById(R.id.advise_parents);

        // Vertical list made non-focusable, so the nested list does not take focus inside the
        // outer message list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setFocusable(false);
    }

    @Override
    protected void bindContentView() {
        // The cast requires this holder to be bound only to messages whose attachment is a
        // CustomAutoChatAttachment; any other attachment type throws ClassCastException here.
        autoChatAttachment = (CustomAutoChatAttachment) message.getAttachment();
        // With no attachment or no info, the method returns before touching the views, so they
        // keep what this recycled row showed last.
        if (autoChatAttachment == null || autoChatAttachment.getAutoChatInfo() == null) {
            return;
        }
        if (autoChatAttachment.getAutoChatInfo().getTitle() != null) {
            title.setText(StringUtil.getFiltedNullStr(autoChatAttachment.getAutoChatInfo().getTitle()));
        }
        String business_type = autoChatAttachment.getAutoChatInfo().getBusiness_type();
        // Business types "3", "5" and "6" hide the advice line; any other value, null included,
        // shows it.
        if ("3".equals(business_type) || "6".equals(business_type) || "5".equals(business_type)) {
            adviseParents.setVisibility(View.GONE);
        } else {
            adviseParents.setVisibility(View.VISIBLE);
        }

        // A fresh adapter is built per bind, so items never carry state from the message this row
        // showed before.
        AutoChatP2PItemRecyclerAdapter adapter = new AutoChatP2PItemRecyclerAdapter(context, message, getMsgAdapter().getEventListener());
        recyclerView.setAdapter(adapter);
        adapter.updateData(autoChatAttachment.getAutoChatInfo().getChat_list());
    }
}
