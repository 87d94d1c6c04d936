package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情的适配器
 */
public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.MessageDetailViewHolder> {

    /**
     * Starts empty and only grows through setData.
     */
    List<CardNotices> mCardNotices = new ArrayList<>();

    // 追加数据并刷新
    public void setData(List<CardNotices> cardNotices) {
        // Appends to the existing items rather than replacing them. A null list is ignored and
        // triggers no refresh.
        if (cardNotices != null) {
            mCardNotices.addAll(cardNotices);
            notifyDataSetChanged();
        }
    }

    public boolean isEmptyData() {
        return ListUtils.isEmpty(mCardNotices);
    }

    /**
     * Returns the live backing list, so changes made through it show after the next refresh.
     */
    public List<CardNotices> getData() {
        return mCardNotices;
    }

    @Override
    public MessageDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_detail_list_layout, parent, false);
        return new MessageDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageDetailViewHolder holder, final int position) {
        CardNotices cardNotices = mCardNotices.get(position);
        String icon = cardNotices.getIcon();
        if (TextUtils.isEmpty(icon)) {
            holder.headerIcon.setVisibility(View.GONE);
        } else {
            holder.headerIcon.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadRoundedCornersImages(icon, 0, 2, holder.headerIcon);
        }
        String title = cardNotices.getTitle();
        holder.titleTv.setText(title);
        String viewTime = cardNotices.getViewTime();
        holder.timeTv.setText(viewTime);
        String content = cardNotices.getContent();
        if (TextUtils.isEmpty(content)) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(content);
        }
        // 处理事件
        holder.actionLl.removeAllViews();
        // The action views were cleared above because holders are reused; otherwise a recycled row
        // would keep the previous card's buttons. Cards without actions hide both the action area
        // and its divider.
        if (ListUtils.isEmpty(cardNotices.getActions())) {
            holder.spaceView.setVisibility(View.GONE);
            holder.actionLl.setVisibility(View.GONE);
        } else {
            holder.spaceView.setVisibility(View.VISIBLE); // 分割线出现后会有一个line
            holder.actionLl.setVisibility(View.VISIBLE);
            Context context = holder.actionLl.getContext();
            for (int i = 0; i < cardNotices.getActions().size(); i++) {
                CardNotices.Actions actions = (CardNotices.Actions) cardNotices.getActions().get(i);
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_detail_action_layout, holder.actionLl, false);
                // Weight 1 on every button gives all of a card's actions equal shares of the row.
                itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                // The first action has no divider before it. Each later action shows one to
                // separate it from the previous action.
                if (i == 0) {
                    itemView.findViewById(R.id.item_msg_detail_action_space_line).setVisibility(View.GONE);
                } else {
                    itemView.findViewById(R.id.item_msg_detail_action_space_line).setVisibility(View.VISIBLE);
                }
                TextView actionText = itemView.findViewById(R.id.item_msg_detail_action_btn);
                // The 去付款 action is drawn in COLOR_FF4B4B, and every other action uses
                // COLOR_0F1114.
                if (!TextUtils.isEmpty(actions.getAction_name()) && "去付款".equals(actions.getAction_name())) {
                    actionText.setTextColor(holder.actionLl.getContext().getColor(R.color.COLOR_FF4B4B));
                } else {
                    actionText.setTextColor(holder.actionLl.getContext().getColor(R.color.COLOR_0F1114));
                }
                actionText.setText(actions.getAction_name());
                // Actions with an empty type or type "0" get no click listener.
                if (!TextUtils.isEmpty(actions.getAction_type()) && !actions.getAction_type().equals("0")) {
                    // 可点击的需要设置点击事件
                    int actionIndex = i;
                    // The callback receives the action's index within the card, not the adapter
                    // position. i is copied into actionIndex because the lambda needs an
                    // effectively final value.
                    actionText.setOnClickListener(v -> {
                        if (mClickListener != null) {
                            mClickListener.onClick(cardNotices, actionIndex);
                        }
                    });
                }
                holder.actionLl.addView(itemView);
            }
        }
        // 处理过期事件
        holder.expireTv.setVisibility(cardNotices.msg_expire ? View.VISIBLE : View.GONE);
        // 处理九宫格图片
        if (cardNotices.ext != null && !TextUtils.isEmpty(cardNotices.ext.picture)) {
            holder.imageRv.setVisibility(View.VISIBLE);
            MessageDetailPicAdapter picAdapter = new MessageDetailPicAdapter();
            // ext.picture holds comma-separated image entries, one grid cell each. For example,
            // "a,b,c,d" fills one row of three plus one cell of a second row. Trailing empty
            // entries are dropped by split.
            picAdapter.setData(cardNotices.ext.picture.split(","));
            // A new three-column grid and picture adapter are attached on every bind, replacing
            // whatever the reused holder showed.
            holder.imageRv.setLayoutManager(new GridLayoutManager(holder.actionLl.getContext(), 3));
            holder.imageRv.setAdapter(picAdapter);
        } else {
            holder.imageRv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mCardNotices == null ? 0 : mCardNotices.size();
    }

    public interface MsgDetailActionClickListener {
        void onClick(CardNotices cardNotices, int position);
    }

    MsgDetailActionClickListener mClickListener;

    public void setOnActionClickListener(MsgDetailActionClickListener onActionClickListener) {
        mClickListener = onActionClickListener;
    }

    public class MessageDetailViewHolder extends RecyclerView.ViewHolder {

        ImageView headerIcon;
        TextView timeTv, titleTv, contentTv, expireTv;
        LinearLayout actionLl;
        RecyclerView imageRv;
        View spaceView;

        public MessageDetailViewHolder(View itemView) {
            super(itemView);
            headerIcon = itemView.findViewById(R.id.msg_detail_item_head_iv);
            titleTv = itemView.findViewById(R.id.msg_detail_item_title_tv);
            timeTv = itemView.findViewById(R.id.msg_detail_item_time_tv);
            contentTv = itemView.findViewById(R.id.msg_detail_item_content_tv);
            spaceView = itemView.findViewById(R.id.msg_detail_item_space_line);
            actionLl = itemView.findViewById(R.id.msg_detail_item_action_ll);
            imageRv = itemView.findViewById(R.id.msg_detail_item_pic_rv);
            expireTv = itemView.findViewById(R.id.msg_detail_item_expire);
        }
    }
}
