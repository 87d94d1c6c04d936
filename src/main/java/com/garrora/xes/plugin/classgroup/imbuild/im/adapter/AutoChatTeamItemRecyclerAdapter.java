/*
 * Shows quick-reply items for a team chat, one chip per item, labelled with the item's short
 * message. Tapping a chip builds a text message from that item's detail. The message is sent
 * through the container's proxy to the container's account and session type.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.AutoChatBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.Container;

public class AutoChatTeamItemRecyclerAdapter extends BaseMyRecyclerAdapter<AutoChatBean.ChatListBean, AutoChatTeamItemRecyclerAdapter.AutoChatItemHolder> {

    private AutoChatTeamItemRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * Supplies the proxy, account and sessionType for every send from this adapter.
     */
    private Container container;

    private boolean isAllMute;

    public AutoChatTeamItemRecyclerAdapter(Context context, Container container) {
        super(context);
        this.container = container;
    }

    public void setIsAllMute(boolean isAllMute) {
        this.isAllMute = isAllMute;
    }

    @Override
    public AutoChatItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.classgroup_nim_message_team_item_auto_chat_item, viewGroup, false);
        return new AutoChatItemHolder(v);
    }

    @Override
    public void onBindViewHolder(final AutoChatItemHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (list.get(position) != null) {
            holder.title.setText(list.get(position).getShort_msg());
            // For example, an item with short message "Hi" and detail "Hello everyone" shows "Hi"
            // but sends "Hello everyone". The item is looked up again when the chip is tapped.
            holder.title.setOnClickListener(v -> container.proxy.sendMessage(MessageBuilder.createTextMessage(container.account,
                    container.sessionType, list.get(position).getDetail())));
        }
    }

    public class AutoChatItemHolder extends RecyclerView.ViewHolder {

        TextView title;
        View rootViewTeamAutoChatRecyclerItem;

        public AutoChatItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.team_auto_chat_recycler_item_title);
            rootViewTeamAutoChatRecyclerItem = itemView.findViewById(R.id.rootView_team_auto_chat_recycler_item);
            // Forces the root to wrap its content in both directions, whatever size the layout
            // file gives, so each chip is as wide as its text.
            ViewGroup.LayoutParams params = rootViewTeamAutoChatRecyclerItem.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootViewTeamAutoChatRecyclerItem.setLayoutParams(params);
        }
    }
}
