/*
 * Builds the pad layout of the local user's own seat tile: it inflates the layout into this view,
 * binds the inherited fields and sizes the graffiti icon in code. When give-like mode is off it
 * also binds the win-count views and sets up a horizontal list for the power strip, 14 scaled
 * units tall. Compared with the other seat tile it binds camera and invisible state icons and no
 * head icon or teacher views.
 */
package com.tormetra.lele.seats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseMyItemView;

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
        // attachToRoot true makes rootView this view, which is why the later findViewById calls on
        // this find the same children as findView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_seat_my_item_view, this, true);

        videoView = findView(R.id.tv_video);
        tvHeadNameView = findView(R.id.tv_head_name);
        ivMicState = findView(R.id.iv_mic_state);
        areaGradientBg = findView(R.id.v_area_gradient_bg);
        micVolumeChangeView = findView(R.id.mic_volume_change);
        viewSpeakerBorder = findView(R.id.view_speaker_border);
        tvText = findView(R.id.tv_bottom_text);
        if (!AppGlobal.getInstance().isGiveLikeType()) {
            ivWinNum = findView(R.id.iv_winNum);
            ivWinNumBorder = findView(R.id.iv_winNum_border);

            // The list needs a layout manager before it can show items; horizontal orientation
            // lays the power strip entries out in a row.
            rvPowerStrip = findView(R.id.seat_power_strip_rv_list);
            ConstraintLayout.LayoutParams powerParams = (ConstraintLayout.LayoutParams) rvPowerStrip.getLayoutParams();
            // Only the height is changed; the width keeps its layout value.
            powerParams.height = (int) (LayerSizeAdapterUtil.getInstance().getRatioViewPx(14));
            rvPowerStrip.setLayoutParams(powerParams);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPowerStrip.setLayoutManager(linearLayoutManager);
        }
        lottieView = findView(R.id.lottie_animation);
        dancingTextView = findView(R.id.tv_points_num);
        pointImageView = findView(R.id.point_icon);
        blockLayer = findView(R.id.view_float_layer);
        ivHandUp = findView(R.id.iv_hand_up);
        ivCameraState = findView(R.id.iv_camera_state);
        ivInvisibleState = findView(R.id.iv_invisible_state);
        answeringView = findView(R.id.iv_answering);
        graffitiView = findView(R.id.iv_graffiti_state);

        ConstraintLayout.LayoutParams graffitiLP = (ConstraintLayout.LayoutParams) graffitiView.getLayoutParams();

        // Same graffiti sizing as the other seat tile: 20 and 4 scaled units, truncated to whole
        // pixels.
        int iconSize = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(20);
        int iconMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);

        graffitiLP.width = iconSize;
        graffitiLP.height = iconSize;

        graffitiLP.leftMargin = iconMargin;
        graffitiLP.topMargin = iconMargin;
        graffitiView.setLayoutParams(graffitiLP);
        courseWareView = findView(R.id.iv_course_ware_state);
        iv_logo = findView(R.id.iv_logo);
        view_group_order = findView(R.id.view_group_order);
        // The explicit cast fixes the generic type to FrameLayout for this field.
        mFlAnimationContainer = (FrameLayout) findView(R.id.fl_seat_animation);
        flChatMessageView = findViewById(R.id.my_seats_chat_message_view);
        ivChatMessageImage = findViewById(R.id.my_seats_chat_message_image);
        ivStuStageMvp = findView(R.id.iv_stu_stage_mvp);

    }

    /**
     * Typed lookup on rootView; the cast to T is unchecked, so a field of the wrong type fails
     * with ClassCastException at the assignment, not inside this method.
     */
    private final <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }
}
