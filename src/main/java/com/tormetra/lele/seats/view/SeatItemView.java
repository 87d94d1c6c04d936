/*
 * Builds the pad layout of a seat tile by inflating it into this view and binding the inherited
 * view fields. It then resizes several children in code so they scale with the layer size helper
 * instead of keeping fixed layout sizes. The win-count views are bound only when the global
 * give-like mode is off. Sizes from getRatioViewPx are cast to int, so fractional pixels are
 * dropped, and several text sizes from getRatioTextPx are applied as dip. All lookups go through
 * findView, which searches the inflated tree.
 */
package com.tormetra.lele.seats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;

public class SeatItemView extends SeatBaseItemView {
    public SeatItemView(Context context) {
        super(context);
    }

    public SeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

        // With attachToRoot true, inflate returns this view itself, so rootView is the seat and
        // findView searches its own children; every lookup below depends on this call running
        // first.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_seat_item_view, this, true);

        videoView = findView(R.id.tv_video);
        studyHallVideoView = findView(R.id.tv_study_room_video);
        tvHeadNameView = findView(R.id.tv_head_name);
        vHeadBg = findView(R.id.iv_head_bg);
        ivHeadIcon = findView(R.id.iv_head_icon);
        ivHeadIcon.setStrokeWidth((int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(3F));
        ivHeadIcon.setStrokeColor(ContextCompat.getColor(ivHeadIcon.getContext(), com.tormetra.lele.common_ui.R.color.lele_c_1AFFFFFF));

        // The square ratio and the 62% height percent only take effect when the icon's size is set
        // to match constraint; setLayoutParams is called again so the changed params lead to a new
        // layout pass.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivHeadIcon.getLayoutParams();
        layoutParams.dimensionRatio = "h,1:1";
        layoutParams.matchConstraintPercentHeight = 0.62f;
        ivHeadIcon.setLayoutParams(layoutParams);

        areaGradientBg = findView(R.id.v_area_gradient_bg);
        ivMicState = findView(R.id.iv_mic_state);
        micVolumeChangeView = findView(R.id.mic_volume_change);
        studyHallMicVolumeChangeView = findView(R.id.study_room_mic_volume_change);
        viewSpeakerBorder = findView(R.id.view_speaker_border);
        tvText = findView(R.id.tv_bottom_text);
        // In give-like mode this method leaves ivWinNum and ivWinNumBorder unassigned, so code
        // that uses them must allow for that.
        if (!AppGlobal.getInstance().isGiveLikeType()) {
            ivWinNum = findView(R.id.iv_winNum);
            ivWinNumBorder = findView(R.id.iv_winNum_border);

        }
        teacherLabelView = findView(R.id.teacher_border_label);
        lottieView = findView(R.id.lottie_animation);
        dancingTextView = findView(R.id.tv_points_num);
        pointImageView = findView(R.id.point_icon);
        blockLayer = findView(R.id.view_float_layer);
        ivHandUp = findView(R.id.iv_hand_up);
        answeringView = findView(R.id.iv_answering);
        graffitiView = findView(R.id.iv_graffiti_state);

        ConstraintLayout.LayoutParams graffitiLP = (ConstraintLayout.LayoutParams) graffitiView.getLayoutParams();
        // Example: if the helper returns 37.6 for 20 and 7.5 for 4, the graffiti icon becomes
        // 37x37 px with 7 px left and top margins.
        int iconSize = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(20);
        int iconMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);
        graffitiLP.width = iconSize;
        graffitiLP.height = iconSize;
        graffitiLP.leftMargin = iconMargin;
        graffitiLP.topMargin = iconMargin;
        graffitiView.setLayoutParams(graffitiLP);

        hintView = findView(R.id.seat_hint_text);
        // Phones start from 12 and other devices from 14 before scaling.
        float textSize = LayerSizeAdapterUtil.getInstance().getRatioTextPx(AppGlobal.getInstance().isPhoneDevice() ? 12 : 14);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        courseWareView = findView(R.id.iv_course_ware_state);

        // The teacher win-count badge is kept local: only its size, 78 by 22 scaled units, and its
        // text size are set here.
        View teacherWinNumView = findView(R.id.teacher_winNum);

        ConstraintLayout.LayoutParams winNumLp = (ConstraintLayout.LayoutParams) teacherWinNumView.getLayoutParams();
        float winNumW = LayerSizeAdapterUtil.getInstance().getRatioViewPx(78);
        float winNumH = LayerSizeAdapterUtil.getInstance().getRatioViewPx(22);

        winNumLp.width = (int) winNumW;
        winNumLp.height = (int) winNumH;
        teacherWinNumView.setLayoutParams(winNumLp);

        TextView winNumText = findView(R.id.teacher_winNumText);
        winNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(14));
        mCameraCloseCover = findView(R.id.camera_close_cover);

        iv_logo = findView(R.id.iv_logo);
        view_group_order = findView(R.id.view_group_order);
        group_state_container = findView(R.id.group_state_container);
        mFlAnimationContainer = findView(R.id.fl_seat_animation);
        consTeacherSeatCoverRoot = findView(R.id.seat_teacher_stream_cover);
        studyHallTeacherSeatCoverRoot = findView(R.id.seat_study_hall_teacher_stream_cover);

        mTeacherChatMessageView = findView(R.id.teacher_seats_chat_message_view);
        mTeacherChatMessageBg = findView(R.id.teacher_seats_chat_message_image_bg);
        mTeacherChatMessageImage = findView(R.id.teacher_seats_chat_message_image);
        mTeacherChatMessageText = findView(R.id.teacher_seats_chat_message_text);

        // A 10-unit scaled pixel size is converted to sp because setTextSize(float) takes sp, so
        // the rendered text should come out near measureSize pixels.
        int measureSize = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(10);

        mTeacherChatMessageText.setTextSize(DensityUtil.px2sp(getContext(), measureSize));

        mStuChatMessageView = findView(R.id.stu_seats_pad_chat_message_view);
        mStuChatMessageImage = findView(R.id.stu_seats_pad_chat_message_image);
        ivStuStageMvp = findView(R.id.iv_stu_stage_mvp);
    }

    /**
     * Generic lookup that lets each assignment take its type from the target field without a cast;
     * it returns whatever findViewById yields, which is null for an id absent from the inflated
     * tree.
     */
    private final <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

}
