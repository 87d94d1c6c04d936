/*
 * Builds the phone layout for the local user's own seat tile. initView inflates the layout into
 * this view and gives it a fixed background colour. It then fills each inherited widget field
 * through the generic findView helper: video container, mic and camera state, volume meter,
 * hand-up icon and points animation. setEnergySize runs last.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseMyItemView;

public class SeatMyItemView extends SeatBaseMyItemView {

    public SeatMyItemView(Context context) {
        super(context);
    }

    public SeatMyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatMyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // With attachToRoot true, inflate returns the parent passed in, so rootView is this view
        // and every lookup below searches its own subtree.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_seat_my_item_view, this,true);
        setBackgroundColor(Color.parseColor("#332E66"));
        videoView = findView(R.id.tv_video);
        tvHeadImgView = findView(R.id.tv_head_img);
        tvHeadImg = findView(R.id.tv_img);
        ivMicState = findView(R.id.iv_mic_state);
        micVolumeChangeView = findView(R.id.mic_volume_change);
        viewSpeakerBorder = findView(R.id.view_speaker_border);
        tvText = findView(R.id.tv_bottom_text);
        ivWinNum = findView(R.id.iv_winNum);
        ivWinNumBorder = findView(R.id.iv_winNum_border);
        energyProgressIv = findView(R.id.iv_enerhy);
        lottieView = findView(R.id.lottie_animation);
        dancingTextView = findView(R.id.tv_points_num);
        pointImageView = findView(R.id.point_icon);
        blockLayer = findView(R.id.view_float_layer);
        ivHandUp = findView(R.id.iv_hand_up);
        ivCameraState = findView(R.id.iv_camera_state);
        ivInvisibleState = findView(R.id.iv_invisible_state);
        answeringView = findView(R.id.iv_answering);
        graffitiView = findView(R.id.iv_graffiti_state);
        courseWareView = findView(R.id.iv_course_ware_state);
        iv_logo = findView(R.id.iv_logo);
        view_group_order = findView(R.id.view_group_order);
        mCommonSeatPointAnimation = findView(R.id.common_seat_point_animation);
        // Called only after all the lookups above, so any inherited field it relies on is already
        // assigned.
        setEnergySize();
    }

    /**
     * The return type is inferred from the assignment target, so the cast is unchecked. A missing
     * ID yields null, and an element whose class does not match the field fails with
     * ClassCastException at the assignment, not inside this method.
     */
    private <T extends View> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }


}
