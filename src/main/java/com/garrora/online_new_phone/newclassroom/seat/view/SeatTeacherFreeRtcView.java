/*
 * Phone layout for the teacher's seat in a free RTC class. initView inflates the layout into this
 * view and assigns the inherited widget fields, from the video container and mic indicators to the
 * points animation, hand-up icon, group-order flag and hint text. Three children are seat subviews
 * themselves: the teacher cut view, the ended-stream cover and the comment cover. Each is cast to
 * its base type, so any subclass placed in the layout under those IDs fits.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseFreeTeacherCutView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseFreeTeacherRTCView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseTeacherCommentOtherCover;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseTeacherStreamEndedCover;
import com.garrora.xol.newclass.newclassroom.seat.view.AutoGroupFlagView;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;

public class SeatTeacherFreeRtcView  extends SeatBaseFreeTeacherRTCView {

    public SeatTeacherFreeRtcView(Context context) {
        super(context);
    }

    public SeatTeacherFreeRtcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatTeacherFreeRtcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // inflate with a parent attaches the layout and returns that parent, so rootView is this
        // view and findView searches its subtree.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_teacher_free_rtc_view, this);
        videoView = (FrameLayout) findView(R.id.tv_video);
        // Cast to the base cut-view type, so any SeatBaseFreeTeacherCutView subclass declared
        // under this ID is accepted; any other class fails with ClassCastException here.
        teacherCutView = (SeatBaseFreeTeacherCutView) findView(R.id.seat_teacher_cut_view);
        tvHeadImgView = (FrameLayout) findView(R.id.tv_head_img);
        tvHeadImg = (ImageView) findView(R.id.tv_img);
        ivMicState = (ImageView) findView(R.id.iv_mic_state);
        micVolumeChangeView = (MicVolumeChangeView) findView(R.id.mic_volume_change);
        tvText = (TextView) findView(R.id.tv_bottom_text);
        ivWinNum = (ImageView) findView(R.id.iv_winNum);
        ivWinNumBorder = (ImageView) findView(R.id.iv_winNum_border);
        // Assigned without a cast, like blockLayer, answeringView, teacherShade and
        // group_state_container; the field's type accepts the lookup result directly.
        teacherLabelView = findView(R.id.teacher_border_label);
        lottieView = (TALLottieAnimationView) findView(R.id.lottie_animation);
        dancingTextView = (DancingTextView) findView(R.id.tv_points_num);
        pointImageView = (ImageView) findView(R.id.point_icon);
        blockLayer = findView(R.id.view_float_layer);
        ivHandUp = (ImageView) findView(R.id.iv_hand_up);
        answeringView = findView(R.id.iv_answering);
        hintView = (TextView) findView(R.id.seat_hint_text);
        teacherShade = findView(R.id.teacher_shade);
        teacherBtn = (ImageView) findView(R.id.live_teacher_btn);
        iv_logo = (ImageView) findView(R.id.iv_logo);
        view_group_order = (AutoGroupFlagView) findView(R.id.view_group_order);
        group_state_container = findView(R.id.group_state_container);
        // Both covers are typed by their base classes, so any subclass declared under these IDs is
        // accepted.
        consTeacherSeatCoverRoot = (SeatBaseTeacherStreamEndedCover) findView(R.id.seat_teacher_stream_cover);
        consTeacherCommentOtherCover = (SeatBaseTeacherCommentOtherCover) findView(R.id.seat_teacher_comment_cover);
    }
}
