package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.widget.badgeview.Badge;
import com.garrora.xes.app.resource.widget.badgeview.QBadgeView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.model.MessageInfoBean;

import java.util.ArrayList;

/**
 * Message list rows with an icon, title, description, time and an unread badge. Long presses are
 * reported to the listener by position.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private final Activity activity;
    private ArrayList<MessageInfoBean> messageList;
    private OnMessageLongClickListener onLongClickListener;

    public MessageAdapter (Activity activity) {
        this.activity = activity;
    }

    @Override
    public MessageViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder (MessageViewHolder holder, final int position) {
        final MessageInfoBean messageInfoBean = messageList.get(position);
        holder.tvMessageTip.setText(messageInfoBean.getMessageTip());
        holder.tvMessageDes.setText(messageInfoBean.getMessageDes());
        holder.tvMessageTime.setText(messageInfoBean.getMessageTime());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick (View view) {
                if (onLongClickListener != null) {
                    // Reports the position captured when this row was bound.
                    onLongClickListener.onMessageLongClick(view, position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        if (messageInfoBean.getMessageUnread() > 0) {
            holder.tvUnread.setVisibility(View.VISIBLE);
            // A badge with the unread count is attached to tvUnread. Counts of zero or below hide
            // tvUnread instead.
            new QBadgeView(activity)
                    .bindTarget(holder.tvUnread)
                    .setBadgeNumber(messageInfoBean.getMessageUnread())
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged (int dragState, Badge badge, View targetView) {
                            switch (dragState) {
                                // State 5 is shown as STATE_SUCCEED. Zeroing the bean's unread
                                // count keeps the badge hidden when this row is bound again.
                                case 5:
                                    ToastUtil.show(activity, position + "STATE_SUCCEED");
                                    messageInfoBean.setMessageUnread(0);
                                    break;
                                // State 4 is shown as STATE_CANCELED and leaves the unread count
                                // unchanged.
                                case 4:
                                    ToastUtil.show(activity, position + "STATE_CANCELED");
                                    break;
                            }
                        }
                    });
        } else {
            holder.tvUnread.setVisibility(View.GONE);
        }

        // The mipmap is the placeholder passed along with the icon URL. Types "3" and "6" share
        // the teacher placeholder, and any other type loads no icon.
        switch (messageInfoBean.getMessageType()) {
            case "1":                //重要通知
                ImageLoaderManager.getInstance().loadCircleImage(messageInfoBean.getMessageIcon(),
                        R.mipmap.xesapp_important_notice_ic, holder.ivMessageIcon);
                break;
            case "2":                //业务提醒
                ImageLoaderManager.getInstance().loadCircleImage(messageInfoBean.getMessageIcon(),
                        R.mipmap.xesapp_business_alert_icon, holder.ivMessageIcon);
                break;
            case "3":
                ImageLoaderManager.getInstance().loadCircleImage(messageInfoBean.getMessageIcon(),
                        R.mipmap.xesapp_male_teacher, holder.ivMessageIcon);
                break;
            case "4":                //课堂
                ImageLoaderManager.getInstance().loadCircleImage(messageInfoBean.getMessageIcon(),
                        R.mipmap.xesapp_message_class_icon, holder.ivMessageIcon);
                break;
            case "5":                //直播
                ImageLoaderManager.getInstance().loadCircleImage(messageInfoBean.getMessageIcon(),
                        R.mipmap.xesapp_message_online_icon, holder.ivMessageIcon);
                break;
            case "6":
                ImageLoaderManager.getInstance().loadCircleImage(messageInfoBean.getMessageIcon(),
                        R.mipmap.xesapp_male_teacher, holder.ivMessageIcon);
                break;
        }
    }

    @Override
    public int getItemCount () {
        // messageList must be supplied through addAll before the adapter is asked for a count,
        // since its size is read directly.
        return messageList.size();
    }

    public void addAll (ArrayList<MessageInfoBean> messageList) {
        // The previously held list is cleared before the new one is stored, so passing the same
        // instance again leaves it empty. No refresh is triggered here; the caller must notify the
        // adapter.
        if (this.messageList != null) {
            this.messageList.clear();
        }
        this.messageList = messageList;
    }

    public void setOnLongClickListener (OnMessageLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        ImageView ivMessageIcon;
        TextView tvMessageTip;
        TextView tvMessageDes;
        TextView tvMessageTime;
        TextView tvUnread;

        public MessageViewHolder (View itemView) {
            super(itemView);
            ivMessageIcon = (ImageView) itemView.findViewById(R.id.iv_message_icon);
            tvMessageTip = (TextView) itemView.findViewById(R.id.tv_message_tip);
            tvMessageDes = (TextView) itemView.findViewById(R.id.tv_message_des);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
            tvUnread = (TextView) itemView.findViewById(R.id.tv_unread_count);
        }
    }

    public interface OnMessageLongClickListener {
        void onMessageLongClick (View view, int position);
    }
}
