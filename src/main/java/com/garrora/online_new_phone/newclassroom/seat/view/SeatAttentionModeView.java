/*
 * Phone layout for the student's own seat in attention mode. initView runs the superclass setup
 * first, then inflates a phone-specific layout into this view and binds its children into
 * inherited fields. It then builds one SeatAttentionModeAnimation from the three Lottie views and
 * stores it as both the item animation and the general seat animation.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatAttentionModeAnimation;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseAttentionModeView;
import com.garrora.xol.newclass.newclassroom.seat.view.AutoGroupFlagView;
import com.garrora.xol.newclass.online.ui.rclayout.RCImageView;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.garrora.xol.newclass.online.ui.widget.ProgressLayout;

public class SeatAttentionModeView extends SeatBaseAttentionModeView {


    public SeatAttentionModeView(@NonNull Context context) {
        super(context);
    }

    public SeatAttentionModeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatAttentionModeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        // Passing this with attachToRoot true adds the inflated children directly to this view, so
        // the lookups below can find them.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_focus_mode_seat_my_item_view, this, true);
        setBackgroundColor(Color.parseColor("#332E66"));
        videoView = (FrameLayout) findView(R.id.tv_video);
        tvHeadNameView = (TextView) findView(R.id.tv_head_name);
        ivMicState = (ImageView) findView(R.id.iv_mic_state);
        ivCameraState = (ImageView) findView(R.id.iv_camera_state);
        micVolumeChangeView = (MicVolumeChangeView) findView(R.id.mic_volume_change);
        energyProgressIv = (ProgressLayout) findView(R.id.iv_enerhy);
        tvText = (TextView) findView(R.id.tv_bottom_text);
        ivWinNum = (ImageView) findView(R.id.iv_winNum);
        ivWinNumBorder = (ImageView) findView(R.id.iv_winNum_border);
        // This is looked up with findViewById on the view itself, which works because the layout
        // was just attached to it.
        myBgView = (ImageView) findViewById(R.id.my_bg_view);
        dancingTextView = (DancingTextView) findView(R.id.tv_points_num);
        blockLayer = findView(R.id.view_float_layer);
        ivHandUp = (ImageView) findView(R.id.iv_hand_up);
        rlHeadContainer = (RelativeLayout) findView(R.id.layout_head_container);
        ivHeader = (RCImageView) findView(R.id.iv_head);
        view_group_order = (AutoGroupFlagView) findView(R.id.view_group_order);
        mSeatWinAnimationViewStart = (TALLottieAnimationView) findView(R.id.win_start_lottie_animation);
        mSeatWinAnimationViewEnd = (TALLottieAnimationView) findView(R.id.win_end_lottie_animation);
        mHeadAnimationView = (TALLottieAnimationView) findView(R.id.lav_head);
        // The head animation and both win animations must be bound above before this constructor
        // receives them.
        myItemAnimation = new SeatAttentionModeAnimation(getContext(),mHeadAnimationView,mSeatWinAnimationViewStart,mSeatWinAnimationViewEnd);

        // Both fields now refer to the same animation instance.
        seatAnimation = myItemAnimation;
        // This is called last, once the head container and header image are bound.
        setRoundHeadContainer();
    }
}
