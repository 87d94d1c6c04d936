/*
 * Binds one private-chat text message into a bubble with an avatar, a sender label and a status
 * icon, mirrored between tutor messages on the start side and the student's own on the end side.
 * The status icon is set up first, spinning only while loading and resending on tap only after a
 * failure. Then every view gets new RelativeLayout params chosen by sender, and the avatar's click
 * handler is attached. The status icon is anchored to the bubble's id so it sits beside the text,
 * and onViewRecycled cancels the avatar's Glide load.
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
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.INormalChatMessage;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;

public class PrivateChatNormalMessageHolder extends BasePrivateChatMessageHolder {

    public ImageView ivHead,ivState;
    public TextView tvLabel;
    public TextView tvContent;

    public PrivateChatNormalMessageHolder(@NonNull View itemView) {
        super(itemView);
        ivHead = itemView.findViewById(R.id.iv_message_box_normal_head);
        tvLabel = itemView.findViewById(R.id.tv_label);
        // Although its id starts with iv, this view is the TextView for the message text; the
        // status icon's layout rules anchor to this id.
        tvContent = itemView.findViewById(R.id.iv_message_box_normal_content);
        ivState = itemView.findViewById(R.id.iv_message_box_normal_state);

    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_xolsc_item_message_normal_chat, parent, false);
        // Forces full width and wrap-content height over the params from inflation.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PrivateChatNormalMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(IMessageBundle message) {
        INormalChatMessage normalChatMessage = ((INormalChatMessage) message);
        LogUtil.e("--online", () -> message.toString());
        tvContent.setText(normalChatMessage.getContent());
        // Both resets are needed for reuse: without them, a row that once showed a failed message
        // would keep its icon visible and keep its resend listener.
        ivState.setVisibility(View.VISIBLE);
        ivState.setOnClickListener(null);
        // Cancels any running spin and zeroes the rotation before the status switch, and starts a
        // new infinite spin only for LOADING; the switch then picks the icon image or hides it.
        rotationAnimation(ivState,normalChatMessage.getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
        switch (normalChatMessage.getMessageStatus()) {
            case MESSAGEBOXSTATUS_STARTSEND:
            case MESSAGEBOXSTATUS_SUCESS:
                ivState.setVisibility(View.GONE);
                break;
            case MESSAGEBOXSTATUS_LOADING:
                ivState.setImageResource(R.drawable.online_message_white_loading_frame1);
                break;
            case MESSAGEBOXSTATUS_FAIL:
                ivState.setImageResource(R.drawable.online_icon_message_box_fail);
                // Passes the bound bundle itself back to mListener so that message can be resent;
                // nothing happens while no listener is set.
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
        // New params on every bind, since addRule keeps adding rules: reused params would hold
        // both START_OF and END_OF rules after a holder moves between tutor and student messages.
        RelativeLayout.LayoutParams tvNameLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams tvContentLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams ivStateParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        switch (normalChatMessage.getMessageFrom()) {
            case TUTOR://老师的消息
                // Falls back to an empty label when no teacher info is available.
                if (AppGlobal.getInstance().getmTeacherInfo() != null){
                    tvLabel.setText(AppGlobal.getInstance().getmTeacherInfo().tutorName);
                } else {
                    tvLabel.setText("");
                }
                // Background and text color are set in both sender branches so nothing from a
                // previous bind carries over; a sender matching neither case keeps whatever the
                // recycled view had.
                tvContent.setBackgroundResource(R.drawable.online_shape_message_box_chat_bg_tutor);
                tvContent.setTextColor(tvContent.getContext().getResources().getColor(R.color.white));
                ImageManager.getInstance(itemView.getContext()).showImage(ivHead, normalChatMessage.getUser().getHeadIcon(),R.drawable.online_image_head_icon_default_tutor_rect);
                headParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                tvNameLayoutParams.addRule(RelativeLayout.END_OF,R.id.iv_message_box_normal_head);
                tvContentLayoutParams.addRule(RelativeLayout.END_OF,R.id.iv_message_box_normal_head);
                tvContentLayoutParams.addRule(RelativeLayout.BELOW,R.id.tv_label);
                // The status icon goes after the bubble for tutor messages and before it for
                // student ones, vertically centered in both cases.
                ivStateParams.addRule(RelativeLayout.END_OF,R.id.iv_message_box_normal_content);
                ivStateParams.addRule(RelativeLayout.CENTER_VERTICAL);
                headParams.setMargins(0,DensityUtil.dip2px(tvContent.getContext(), 2.0f),0,0);
                tvNameLayoutParams.setMargins(DensityUtil.dip2px(tvContent.getContext(), 5f),0,0,0);
                tvContentLayoutParams.setMargins(DensityUtil.dip2px(tvContent.getContext(), 5f),DensityUtil.dip2px(tvContent.getContext(), 5f),DensityUtil.dip2px(tvContent.getContext(), 5f),DensityUtil.dip2px(tvContent.getContext(), 2f));
                ivStateParams.setMargins(0,0,0,0);
                break;
            case STUDENT://学生的消息
                // Labels the student's own messages with the Chinese word for "me".
                tvLabel.setText("我");
                tvContent.setTextColor(tvContent.getContext().getResources().getColor(R.color.white));
                tvContent.setBackgroundResource(R.drawable.online_shape_message_box_chat_bg_stu);
                ImageManager.getInstance(itemView.getContext()).showImage(ivHead, normalChatMessage.getUser().getHeadIcon(),R.drawable.online_image_head_icon_default_rect);
                headParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                tvNameLayoutParams.addRule(RelativeLayout.START_OF,R.id.iv_message_box_normal_head);
                tvContentLayoutParams.addRule(RelativeLayout.START_OF,R.id.iv_message_box_normal_head);
                tvContentLayoutParams.addRule(RelativeLayout.BELOW,R.id.tv_label);
                ivStateParams.addRule(RelativeLayout.START_OF,R.id.iv_message_box_normal_content);
                ivStateParams.addRule(RelativeLayout.CENTER_VERTICAL);
                headParams.setMargins(0,DensityUtil.dip2px(tvContent.getContext(), 2.0f),0,0);
                tvNameLayoutParams.setMargins(0,0,DensityUtil.dip2px(tvContent.getContext(), 5f),0);
                tvContentLayoutParams.setMargins(DensityUtil.dip2px(tvContent.getContext(), 5f),DensityUtil.dip2px(tvContent.getContext(), 5f),DensityUtil.dip2px(tvContent.getContext(), 5f),DensityUtil.dip2px(tvContent.getContext(), 2f));
                ivStateParams.setMargins(0,0,0,0);
                break;
            default:
                break;
        }
        // Params are assigned after the switch, so for an unknown sender each view still gets new
        // params with no rules or margins.
        ivHead.setLayoutParams(headParams);
        tvLabel.setLayoutParams(tvNameLayoutParams);
        tvContent.setLayoutParams(tvContentLayoutParams);
        ivState.setLayoutParams(ivStateParams);
        //头像事件
        ivHead.setOnClickListener(v -> {
            if (mListener != null) {
                // The user passed comes from the message captured when this row was bound.
                mListener.headClickListener(v, normalChatMessage.getUser());
            }
        });

    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Cancels the avatar's Glide request when the row is recycled, so a late load cannot land
        // on a row that now shows another message.
        Glide.with(itemView.getContext()).clear(ivHead);
    }
}
