/*
 * Binds the auto-chat choices attached to one IM message into rows that show each item's text,
 * drawing on the list and inflater held by BaseMyRecyclerAdapter. A tap on a row first goes
 * through the MethodAgent tracking calls. It then reaches the listener given at construction,
 * together with that message, the row position and the item. Rows whose action type is not numeric
 * show as not selected and have no tap handler.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.AutoChatBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.list.MsgListPanelAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class AutoChatP2PItemRecyclerAdapter extends BaseMyRecyclerAdapter<AutoChatBean.ChatListBean, AutoChatP2PItemRecyclerAdapter.AutoChatItemHolder> {

    /**
     * Private, so code outside this class must use the three-argument constructor, which sets the
     * message and listener that tap handling reads.
     */
    private AutoChatP2PItemRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * One message shared by every row; it is passed back unchanged with each child click.
     */
    private IMMessage message;

    private MsgListPanelAdapter.ViewHolderEventListener eventListener;

    public AutoChatP2PItemRecyclerAdapter(Context context, IMMessage message, MsgListPanelAdapter.ViewHolderEventListener eventListener) {
        super(context);
        this.message = message;
        this.eventListener = eventListener;
    }

    @Override
    public AutoChatItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params are built.
        View v = layoutInflater.inflate(R.layout.classgroup_nim_message_item_auto_chat_item, viewGroup, false);
        return new AutoChatItemHolder(v);
    }

    @Override
    public void onBindViewHolder(final AutoChatItemHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // parseInt throws on a null or non-numeric action type. Such an item is shown as not
        // selected and a tap on it does nothing, as the chat handles taps by a numeric type.
        try {
            if (list.get(position) != null) {
                holder.title.setText(list.get(position).getText());
                // A non-zero action type marks the item as selected
                int action_type;
                try {
                    action_type = Integer.parseInt(list.get(position).getAction_type());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    holder.title.setSelected(false);
                    // Holders are recycled, so the listener from a row bound earlier must be
                    // cleared here, or a tap would report that older position.
                    holder.rootViewAutoChatRecyclerItem.setOnClickListener(null);
                    return;
                }
                holder.title.setSelected(action_type != 0);
                holder.rootViewAutoChatRecyclerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        // When trackSwitch is on, the tap is recorded by the two calls above but
                        // goes no further.
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        // The item is read from the list at tap time by the captured position, so
                        // it reflects any list set by updateData after binding.
                        eventListener.onChildClick(v, message, position, list.get(position));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class AutoChatItemHolder extends RecyclerView.ViewHolder {

        TextView title;
        View rootViewAutoChatRecyclerItem;

        public AutoChatItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            rootViewAutoChatRecyclerItem = itemView.findViewById(R.id.rootView_auto_chat_recycler_item);
        }
    }

}
