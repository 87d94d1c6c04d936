/*
 * Phone layout for a regular student seat in the seat list. initView inflates the item layout into
 * this view and binds its children into fields declared in the superclass, plus the private
 * teacher win-count text. Most lookups go through findView, which searches the inflated rootView.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.player.PlaybackPlayerView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.view.AutoGroupFlagView;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;

public class SeatItemView extends SeatBaseItemView {


    /**
     * Bound only in initView. No other code in this class reads it.
     */
    private TextView teacherWinNumText;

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

        // With attachToRoot true, the returned rootView is this view itself, so findView and
        // findViewById search the same children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_seat_item_view, this, true);
        setBackgroundColor(Color.parseColor("#332E66"));
        videoView = (FrameLayout) findView(R.id.tv_video);
        actorVideo = (PlaybackPlayerView) findView(R.id.seat_actor_video);

        tvHeadImgView = (FrameLayout) findView(R.id.tv_head_img);
        tvHeadImg = (ImageView) findView(R.id.tv_img);

        ivMicState = (ImageView) findView(R.id.iv_mic_state);
        micVolumeChangeView = (MicVolumeChangeView) findView(R.id.mic_volume_change);
        viewSpeakerBorder = findView(R.id.view_speaker_border);
        tvText = (TextView) findView(R.id.tv_bottom_text);
        ivWinNum = (ImageView) findView(R.id.iv_winNum);
        ivWinNumBorder = (ImageView) findView(R.id.iv_winNum_border);
        teacherLabelView = findView(R.id.teacher_border_label);
        teacherWinNumText=(TextView)findView(R.id.teacher_winNumText);
        lottieView = (TALLottieAnimationView) findView(R.id.lottie_animation);
        dancingTextView = (DancingTextView) findView(R.id.tv_points_num);
        pointImageView = (ImageView) findView(R.id.point_icon);
        blockLayer = findView(R.id.view_float_layer);
        ivHandUp = (ImageView) findView(R.id.iv_hand_up);
        answeringView = findView(R.id.iv_answering);
        graffitiView = findView(R.id.iv_graffiti_state);
        courseWareView = findView(R.id.iv_course_ware_state);
        hintView = (TextView) findView(R.id.seat_hint_text);
        // This uses findViewById on this view rather than findView. Because the layout is attached
        // to this view, the result is the same.
        mCameraCloseCover = (ImageView) findViewById(R.id.camera_close_cover);
        iv_logo = findView(R.id.iv_logo);
        view_group_order = (AutoGroupFlagView) findView(R.id.view_group_order);
        group_state_container = findView(R.id.group_state_container);
        mCommonSeatPointAnimation = findView(R.id.common_seat_point_animation);

        consTeacherSeatCoverRoot = findView(R.id.seat_teacher_stream_cover);
        consTeacherCommentOtherCover = findView(R.id.seat_teacher_comment_cover);
    }

    /**
     * The cast is unchecked, so a wrong target type only fails with ClassCastException where the
     * result is assigned. A missing id returns null. rootView must be set first, which is why
     * initView inflates before any lookup.
     */
    private final <T extends View> T findView(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }


}
