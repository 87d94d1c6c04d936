/*
 * Renders one voice message in the private chat list, laying the row out as a mirror image
 * depending on who sent it: tutor rows sit on the start side, student rows on the end side. Each
 * bind reads the bundle's play status, which decides between a duration label with a still icon or
 * an empty label with a running frame animation. The message status decides the state indicator
 * beside the bubble. Clicks on the row, avatar and failure icon are forwarded to the inherited
 * mListener, null-checked when the click happens. Because holders are reused, every bind rebuilds
 * layout params and resets listeners, and recycling clears the avatar's image load.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IVoiceMessageBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;

public class PrivateChatVoiceMessageHolder extends BasePrivateChatMessageHolder {

    /**
     * Bubble view that shows the duration text, the chat background and the voice icon as a
     * compound drawable.
     */
    public TextView tvContent;
    public ImageView ivHead;
    public TextView tvLabel;
    /**
     * Status indicator next to the bubble, hidden, shown as a failure icon or shown as a rotating
     * loading frame depending on the message status.
     */
    public ImageView ivState;

    /**
     * Views are looked up once here, so the inflated layout must contain all four ids or the
     * fields stay null and binding fails.
     */
    public PrivateChatVoiceMessageHolder(View itemView) {
        super(itemView);
        ivHead = itemView.findViewById(R.id.iv_message_box_normal_head);
        tvLabel = itemView.findViewById(R.id.tv_label);
        tvContent = itemView.findViewById(R.id.iv_message_box_normal_content);
        ivState = itemView.findViewById(R.id.iv_message_box_normal_state);
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent) {
        // Called as a factory to produce a fresh holder. The inflated row's params are replaced
        // with full width and wrapped height, so the row spans the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_xolsc_item_message_voice_chat, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new PrivateChatVoiceMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(final IMessageBundle message) {
        final IVoiceMessageBundle voiceMessageBundle = (IVoiceMessageBundle) message;

        // While idle the bubble shows the length with an "s" suffix, for example a length of 7
        // gives "7s". During playback the text is cleared so only the animated icon is visible.
        if (voiceMessageBundle.getPlayStatus() == IVoiceMessageBundle.PlayStatus.IDLE) {
            tvContent.setText(voiceMessageBundle.getVoiceLength() + "s");

        } else {
            tvContent.setText("");
        }

        // New params are built on every bind instead of editing the current ones: addRule keeps
        // earlier rules, so a tutor row reusing a student row's params would hold both start and
        // end alignment. The avatar is a fixed 24dp square.
        RelativeLayout.LayoutParams ivHeadLayoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(ivHead.getContext(), 24),
                DensityUtil.dip2px(ivHead.getContext(), 24));

        RelativeLayout.LayoutParams tvLabelLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams tvContentLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams ivStateLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // For a sender other than tutor or student, no rules or margins are added and the label,
        // colors and icon keep what the previous bind set.
        switch (voiceMessageBundle.getMessageFrom()) {
            case TUTOR:
                // The tutor name is written when teacher info is present; otherwise the label is
                // cleared.
                if (AppGlobal.getInstance().getmTeacherInfo() != null) {
                    tvLabel.setText(AppGlobal.getInstance().getmTeacherInfo().tutorName);
                } else {
                    tvLabel.setText("");
                }
                tvContent.setTextColor(tvContent.getContext().getResources().getColor(R.color.online_message_box_theme_white));
                tvContent.setBackgroundResource(R.drawable.online_shape_message_box_chat_bg_tutor);
                tvContent.setGravity(Gravity.START | Gravity.LEFT);

                ImageManager.getInstance(itemView.getContext()).showImage(ivHead, voiceMessageBundle.getUser().getHeadIcon(), R.drawable.online_image_head_icon_default_tutor_rect);
                Drawable startAnimationDrawableTutor;
                // The idle drawable is a single still frame; the other one must be an
                // AnimationDrawable, because it is cast to that type below when playback is
                // running.
                if (voiceMessageBundle.getPlayStatus() == IVoiceMessageBundle.PlayStatus.IDLE) {
                    startAnimationDrawableTutor = tvContent.getContext().getResources().getDrawable(R.drawable.online_icon_message_box_voice_anim3_tutor);
                } else {
                    startAnimationDrawableTutor = tvContent.getContext().getResources().getDrawable(R.drawable.online_icon_message_box_voice_anim_tutor);
                }
                // setCompoundDrawables uses the drawable's own bounds, so they are set to a 15dp
                // square first. The tutor icon goes on the left edge of the bubble.
                startAnimationDrawableTutor.setBounds(0, 0, DensityUtil.dip2px(tvContent.getContext(), 15), DensityUtil.dip2px(tvContent.getContext(), 15));
                tvContent.setCompoundDrawables(startAnimationDrawableTutor, null, null, null);

                if (voiceMessageBundle.getPlayStatus() != IVoiceMessageBundle.PlayStatus.IDLE) {
                    final AnimationDrawable startAnimationDrawable = (AnimationDrawable) startAnimationDrawableTutor;
                    startAnimationDrawable.start();
                }

                // Avatar at the parent's start, label and bubble to its end, bubble under the
                // label, and the state icon after the bubble, centered vertically.
                ivHeadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                tvLabelLayoutParams.addRule(RelativeLayout.END_OF, R.id.iv_message_box_normal_head);
                tvContentLayoutParams.addRule(RelativeLayout.END_OF, R.id.iv_message_box_normal_head);
                tvContentLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_label);
                ivStateLayoutParams.addRule(RelativeLayout.END_OF, R.id.iv_message_box_normal_content);
                ivStateLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                ivHeadLayoutParams.setMargins(0, DensityUtil.dip2px(tvContent.getContext(), 2), 0, 0);
                tvLabelLayoutParams.setMargins(DensityUtil.dip2px(tvContent.getContext(), 5), 0, 0, 0);
                tvContentLayoutParams.setMargins(
                        DensityUtil.dip2px(tvContent.getContext(), 5),
                        DensityUtil.dip2px(tvContent.getContext(), 5),
                        DensityUtil.dip2px(tvContent.getContext(), 5),
                        DensityUtil.dip2px(tvContent.getContext(), 2));
                ivStateLayoutParams.setMargins(0, 0, 0, 0);

                break;
            case STUDENT:
                // Student rows always use this fixed literal as the label rather than a name from
                // the bundle.
                tvLabel.setText("我");
                tvContent.setTextColor(tvContent.getContext().getResources().getColor(R.color.white));
                tvContent.setBackgroundResource(R.drawable.online_shape_message_box_chat_bg_stu);
                tvContent.setGravity(Gravity.END | Gravity.RIGHT);

                ImageManager.getInstance(itemView.getContext()).showImage(ivHead, voiceMessageBundle.getUser().getHeadIcon(), R.drawable.online_image_head_icon_default_rect);
                Drawable startAnimationDrawableStu;
                if (voiceMessageBundle.getPlayStatus() == IVoiceMessageBundle.PlayStatus.IDLE) {
                    startAnimationDrawableStu = tvContent.getContext().getDrawable(R.drawable.online_icon_message_box_voice_anim3_stu);
                } else {
                    startAnimationDrawableStu = tvContent.getContext().getDrawable(R.drawable.online_icon_message_box_voice_anim_stu);
                }
                startAnimationDrawableStu.setBounds(0, 0, DensityUtil.dip2px(tvContent.getContext(), 15), DensityUtil.dip2px(tvContent.getContext(), 15));
                // The student icon goes on the right edge, the side facing the avatar.
                tvContent.setCompoundDrawables(null, null, startAnimationDrawableStu, null);
                if (voiceMessageBundle.getPlayStatus() != IVoiceMessageBundle.PlayStatus.IDLE) {
                    final AnimationDrawable startAnimationDrawableStuRaw = (AnimationDrawable) startAnimationDrawableStu;
                    startAnimationDrawableStuRaw.start();
                }

                // Mirror of the tutor chain: avatar at the parent's end, label and bubble before
                // it, and the state icon before the bubble.
                ivHeadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                tvLabelLayoutParams.addRule(RelativeLayout.START_OF, R.id.iv_message_box_normal_head);
                tvContentLayoutParams.addRule(RelativeLayout.START_OF, R.id.iv_message_box_normal_head);
                tvContentLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_label);
                ivStateLayoutParams.addRule(RelativeLayout.START_OF, R.id.iv_message_box_normal_content);
                ivStateLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                ivHeadLayoutParams.setMargins(0, DensityUtil.dip2px(tvContent.getContext(), 2), 0, 0);
                tvLabelLayoutParams.setMargins(0, 0, DensityUtil.dip2px(tvContent.getContext(), 5), 0);
                tvContentLayoutParams.setMargins(
                        DensityUtil.dip2px(tvContent.getContext(), 5),
                        DensityUtil.dip2px(tvContent.getContext(), 5),
                        DensityUtil.dip2px(tvContent.getContext(), 5),
                        DensityUtil.dip2px(tvContent.getContext(), 2));
                ivStateLayoutParams.setMargins(0, 0, 0, 0);

                break;
            default:
                break;
        }

        // Minimum width grows in steps with the length, so longer recordings get wider bubbles;
        // for example 15 seconds gives 96dp.
        tvContent.setMinWidth(calculateMessageBoxWidth(tvContent.getContext(), voiceMessageBundle.getVoiceLength()));

        // The params are applied only after the switch, when every rule and margin for the sender
        // has been added.
        ivHead.setLayoutParams(ivHeadLayoutParams);
        tvLabel.setLayoutParams(tvLabelLayoutParams);
        tvContent.setLayoutParams(tvContentLayoutParams);
        ivState.setLayoutParams(ivStateLayoutParams);

        // Visibility and the click listener are reset first, because a reused row may still be
        // hidden or hold a resend listener from an earlier failed message.
        ivState.setVisibility(View.VISIBLE);
        ivState.setOnClickListener(null);
        switch (voiceMessageBundle.getMessageStatus()) {
            // Sending and success both hide the indicator.
            case MESSAGEBOXSTATUS_STARTSEND:
            case MESSAGEBOXSTATUS_SUCESS:
                ivState.setVisibility(View.GONE);
                break;
            case MESSAGEBOXSTATUS_FAIL:
                ivState.setImageResource(R.drawable.online_icon_message_box_fail);
                // Tapping the failure icon hands the original bundle back to the listener for
                // resending.
                ivState.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.reSendListener(message);
                    }
                });
                break;
            case MESSAGEBOXSTATUS_LOADING:
                ivState.setImageResource(R.drawable.online_message_white_loading_frame1);
                break;
            default:
                break;
        }
        // The flag is true only in the loading state, so the loading frame is the only indicator
        // given rotation; every other status passes false.
        rotationAnimation(ivState, voiceMessageBundle.getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
        // A tap on the row passes the voice bundle, while a tap on the avatar passes the tapped
        // view and the sender's user.
        itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.itemClickListener(voiceMessageBundle);
            }
        });

        ivHead.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.headClickListener(view, voiceMessageBundle.getUser());
            }
        });
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Glide's clear cancels any pending load for the avatar view, so an image requested for an
        // earlier message does not land in the reused row.
        Glide.with(itemView.getContext()).clear(ivHead);
    }

    /**
     * Maps length to width in three steps: 10 or less gives 48dp, 11 to 20 gives 96dp, and
     * anything longer gives 144dp, converted to pixels. Zero or negative lengths fall into the
     * first step.
     */
    private int calculateMessageBoxWidth(Context context, int messageVoiceTime) {
        int minWidth;
        if (messageVoiceTime <= 10) {
            minWidth = 48;
        } else if (messageVoiceTime <= 20) {
            minWidth = 96;
        } else {
            minWidth = 144;
        }
        return DensityUtil.dip2px(context, minWidth);
    }
}
