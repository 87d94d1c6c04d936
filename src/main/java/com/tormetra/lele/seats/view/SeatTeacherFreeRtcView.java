/*
 * Inflates the teacher's free RTC seat layout and binds the inherited view fields to its children,
 * including the teacher shade and stream cover. Unlike the student tiles it binds the win-count
 * views regardless of give-like mode and applies no sizing in code, so all sizes come from the
 * layout.
 */
package com.tormetra.lele.seats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseFreeTeacherRTCView;

public class SeatTeacherFreeRtcView extends SeatBaseFreeTeacherRTCView {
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

        // The two-argument inflate with a non-null parent attaches the layout and returns this
        // view, so rootView is the seat itself and the lookups search its children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_teacher_free_rtc_view, this);

        videoView = findView(R.id.tv_video);
        tvHeadNameView = findView(R.id.tv_head_name);
        ivMicState = findView(R.id.iv_mic_state);
        micVolumeChangeView = findView(R.id.mic_volume_change);
        tvText = findView(R.id.tv_bottom_text);
        // These are assigned in every mode here, not only when give-like mode is off.
        ivWinNum = findView(R.id.iv_winNum);
        ivWinNumBorder = findView(R.id.iv_winNum_border);
        teacherLabelView = findView(R.id.teacher_border_label);
        lottieView = findView(R.id.lottie_animation);
        dancingTextView = findView(R.id.tv_points_num);
        pointImageView = findView(R.id.point_icon);
        blockLayer = findView(R.id.view_float_layer);
        ivHandUp = findView(R.id.iv_hand_up);
        answeringView = findView(R.id.iv_answering);
        hintView = findView(R.id.seat_hint_text);
        teacherShade = findView(R.id.teacher_shade);
        iv_logo = findView(R.id.iv_logo);
        view_group_order = findView(R.id.view_group_order);
        group_state_container = findView(R.id.group_state_container);
        consTeacherSeatCoverRoot = findView(R.id.seat_teacher_stream_cover);

    }

}
