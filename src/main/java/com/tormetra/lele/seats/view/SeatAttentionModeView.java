/*
 * Inflates the attention-mode layout for the user's own seat into this view and assigns the base
 * class's view fields from it: video area, name, microphone and camera state, volume meter,
 * points, hand-up marker, avatar and group flag.
 */
package com.tormetra.lele.seats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetra.lele.basic_business.online.ui.rclayout.RCImageView;
import com.tormetra.lele.basic_business.online.ui.widget.DancingTextView;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.AutoGroupFlagView;
import com.tormetra.lele.seats.item.view.MicVolumeChangeView;
import com.tormetra.lele.seats.item.view.SeatBaseAttentionModeView;

/**
 * 专注模式 自己View
 */
public class SeatAttentionModeView extends SeatBaseAttentionModeView {

    public SeatAttentionModeView(Context context) {
        super(context);
    }

    public SeatAttentionModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatAttentionModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The base initView runs first, and the fields are then assigned from this layout.
        super.initView();
        // With attachToRoot true the inflated views become children of this view, and inflate
        // returns this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_focus_mode_seat_my_item_view, this, true);
        videoView = (FrameLayout) findView(R.id.tv_video); // 视频view
        tvHeadNameView = (TextView) findView(R.id.tv_head_name); // 名字
        ivMicState = (ImageView) findView(R.id.iv_mic_state); // 麦克风
        ivCameraState = (ImageView) findView(R.id.iv_camera_state); // 摄像头
        micVolumeChangeView = (MicVolumeChangeView) findView(R.id.mic_volume_change);
        tvText = (TextView) findView(R.id.tv_bottom_text);
        myBgView = findViewById(R.id.my_bg_view);
        ivWinNum = (ImageView) findView(R.id.iv_winNum);
        ivWinNumBorder = (ImageView) findView(R.id.iv_winNum_border);
        dancingTextView = (DancingTextView) findView(R.id.tv_points_num);
        blockLayer = findView(R.id.view_float_layer);
        ivHandUp = (ImageView) findView(R.id.iv_hand_up);
        ivHeader = (RCImageView) findView(R.id.iv_head);

        // Group order flag shown on the seat.
        view_group_order = (AutoGroupFlagView) findView(R.id.view_group_order);
    }
}
