/*
 * Binds one private-chat emoji message: a status icon that spins while loading, shows a tappable
 * fail icon or is hidden, plus an avatar, a sender label and a 36 dp emoji image laid out on the
 * tutor's side or the student's side. Binding sets the status first, then builds fresh
 * RelativeLayout params for all four views, assigns them, and finally attaches the avatar click
 * handler. Both click handlers report to mListener from MessageHolder and do nothing while it is
 * null, and onViewRecycled clears the avatar's Glide request.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomEmojiData;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IEmojiChatMessage;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.utility.ScreenUtils;

public class PrivateChatEmojiMessageHolder extends BasePrivateChatMessageHolder {

    public ImageView ivHead,ivState;
    public TextView tvLabel;
    public ImageView ivEmoji;

    public PrivateChatEmojiMessageHolder(@NonNull View itemView) {
        super(itemView);
        ivHead = itemView.findViewById(R.id.iv_message_box_normal_head);
        tvLabel = itemView.findViewById(R.id.tv_label);
        ivEmoji = itemView.findViewById(R.id.iv_custom_emoji);
        ivState = itemView.findViewById(R.id.iv_message_box_normal_state);
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_xolsc_item_message_emoji_chat, parent, false);
        // Replaces the params from inflation with full width and wrap-content height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PrivateChatEmojiMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(IMessageBundle message) {
        IEmojiChatMessage chatMessage = ((IEmojiChatMessage) message);
        LogUtil.e("--online", () -> message.toString());
        ivEmoji.setImageResource(CustomEmojiData.getCustomEmojiResId(chatMessage.getEmojiId()));
        // Visibility and click listener are reset on each bind because a reused holder may still
        // carry the hidden state or the fail listener from an earlier message.
        ivState.setVisibility(View.VISIBLE);
        ivState.setOnClickListener(null);
        // Runs before the switch so any spin left from an earlier bind is cancelled and the icon's
        // rotation set back to 0; a new spin starts only for LOADING.
        rotationAnimation(ivState,chatMessage.getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
        switch (chatMessage.getMessageStatus()) {
            case MESSAGEBOXSTATUS_STARTSEND:
            case MESSAGEBOXSTATUS_SUCESS:
                ivState.setVisibility(View.GONE);
                break;
            case MESSAGEBOXSTATUS_LOADING:
                ivState.setImageResource(R.drawable.online_message_white_loading_frame1);
                break;
            case MESSAGEBOXSTATUS_FAIL:
                ivState.setImageResource(R.drawable.online_icon_message_box_fail);
                // The resend callback receives the same bundle that was bound, captured by the
                // lambda.
                ivState.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.reSendListener(message);
                    }
                });
                break;
            default:
                break;
        }
        //头像部分
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(ivHead.getContext(), 24f), DensityUtil.dip2px(ivHead.getContext(), 24f));
        // Fresh params are built on every bind because addRule accumulates, so reused params would
        // keep a START_OF or END_OF rule from a message by the other sender. For a sender other
        // than TUTOR and STUDENT, the views get these params with no rules and no margins.
        RelativeLayout.LayoutParams tvNameLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams emojiParams = new RelativeLayout.LayoutParams(ScreenUtils.INSTANCE.dp2px(36f), ScreenUtils.INSTANCE.dp2px(36f));
        RelativeLayout.LayoutParams ivStateParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        switch (chatMessage.getMessageFrom()) {
            case TUTOR://老师的消息
                // With no teacher info the label is cleared, so a reused row does not keep an
                // earlier name.
                if (AppGlobal.getInstance().getmTeacherInfo() != null){
                    tvLabel.setText(AppGlobal.getInstance().getmTeacherInfo().tutorName);
                } else {
                    tvLabel.setText("");
                }
                ImageManager.getInstance(itemView.getContext()).showImage(ivHead, chatMessage.getUser().getHeadIcon(),R.drawable.online_image_head_icon_default_tutor_rect);
                headParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                tvNameLayoutParams.addRule(RelativeLayout.END_OF,R.id.iv_message_box_normal_head);
                emojiParams.addRule(RelativeLayout.END_OF,R.id.iv_message_box_normal_head);
                emojiParams.addRule(RelativeLayout.BELOW,R.id.tv_label);
                ivStateParams.addRule(RelativeLayout.END_OF,R.id.iv_message_box_normal_content);
                ivStateParams.addRule(RelativeLayout.CENTER_VERTICAL);
                headParams.setMargins(0, ScreenUtils.INSTANCE.dp2px(2f),0,0);
                tvNameLayoutParams.setMargins(ScreenUtils.INSTANCE.dp2px(5f),0,0,0);
                emojiParams.setMargins(ScreenUtils.INSTANCE.dp2px(5f),ScreenUtils.INSTANCE.dp2px(5f),ScreenUtils.INSTANCE.dp2px(5f),ScreenUtils.INSTANCE.dp2px(2f));
                ivStateParams.setMargins(0,0,0,0);
                break;
            case STUDENT://学生的消息
                // The student's own messages are labelled with the Chinese word for "me" and
                // mirrored: avatar at the parent's end, with label and emoji to its start.
                tvLabel.setText("我");
                ImageManager.getInstance(itemView.getContext()).showImage(ivHead, chatMessage.getUser().getHeadIcon(),R.drawable.online_image_head_icon_default_rect);
                headParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                tvNameLayoutParams.addRule(RelativeLayout.START_OF,R.id.iv_message_box_normal_head);
                emojiParams.addRule(RelativeLayout.START_OF,R.id.iv_message_box_normal_head);
                emojiParams.addRule(RelativeLayout.BELOW,R.id.tv_label);
                ivStateParams.addRule(RelativeLayout.START_OF,R.id.iv_message_box_normal_content);
                ivStateParams.addRule(RelativeLayout.CENTER_VERTICAL);
                headParams.setMargins(0, ScreenUtils.INSTANCE.dp2px(2f),0,0);
                tvNameLayoutParams.setMargins(0,0,ScreenUtils.INSTANCE.dp2px(5f),0);
                emojiParams.setMargins(ScreenUtils.INSTANCE.dp2px(5f),ScreenUtils.INSTANCE.dp2px(5f),ScreenUtils.INSTANCE.dp2px(5f),ScreenUtils.INSTANCE.dp2px(2f));
                ivStateParams.setMargins(0,0,0,0);
                break;
            default:
                break;
        }
        ivHead.setLayoutParams(headParams);
        tvLabel.setLayoutParams(tvNameLayoutParams);
        ivEmoji.setLayoutParams(emojiParams);
        ivState.setLayoutParams(ivStateParams);
        //头像事件
        ivHead.setOnClickListener(v -> {
            if (mListener != null) {
                // Reports the tapped avatar view and the user of the message captured when this
                // row was bound.
                mListener.headClickListener(v, chatMessage.getUser());
            }
        });
    }
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Clears any pending or finished Glide load on the avatar, so a recycled row does not
        // later show the previous message's image.
        Glide.with(itemView.getContext()).clear(ivHead);
    }
}
