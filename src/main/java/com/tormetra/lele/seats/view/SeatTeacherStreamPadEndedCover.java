/*
 * Shows a cover over the teacher's stream seat, either a closed-video message with a static image
 * or a loading message with a rotating image. initView inflates the layout and places the text and
 * image; setChildCoverModel then swaps text, image and animation by mode and relies on the two
 * views bound in initView. Placement varies between phone and other devices.
 */
package com.tormetra.lele.seats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseTeacherStreamEndedCover;

public class SeatTeacherStreamPadEndedCover extends SeatBaseTeacherStreamEndedCover {
    public SeatTeacherStreamPadEndedCover(Context context) {
        super(context);
    }

    public SeatTeacherStreamPadEndedCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatTeacherStreamPadEndedCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_seat_item_stream_teacher_focus_cover, this);

        tvCoverText = rootView.findViewById(R.id.tv_teacher_video_status);
        tvCoverImageView = rootView.findViewById(R.id.img_seat_top_cover);

        // Text size is 12 or 14 dip without the ratio scaling used for the image.
        tvCoverText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, AppGlobal.getInstance().isPhoneDevice() ? 12 : 14);
        ConstraintLayout.LayoutParams coverTextLP = (ConstraintLayout.LayoutParams) tvCoverText.getLayoutParams();
        // Bias moves the text down the cover: 0.71 on phones, 0.65 otherwise, placing it below the
        // image at 0.35 or 0.4.
        coverTextLP.verticalBias = AppGlobal.getInstance().isPhoneDevice() ? 0.71f : 0.65f;
        tvCoverText.setLayoutParams(coverTextLP);

        ConstraintLayout.LayoutParams coverImageViewLP = (ConstraintLayout.LayoutParams) tvCoverImageView.getLayoutParams();
        int realCoverSize = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(36);
        // The chained assignment makes the image square, 36 scaled units on each side.
        coverImageViewLP.height = coverImageViewLP.width = realCoverSize;
        coverImageViewLP.verticalBias = AppGlobal.getInstance().isPhoneDevice() ? 0.35f : 0.4f;
        tvCoverImageView.setLayoutParams(coverImageViewLP);
    }

    /**
     * @param coverModel 1视频被关闭，其他为loading封面
     */
    @Override
    protected void setChildCoverModel(int coverModel) {
        if (coverModel == 1) {
            tvCoverText.setText(R.string.lele_seat_teacher_stream_ended_tips);
            tvCoverImageView.setImageResource(R.drawable.lele_pad_image_teacher_seat_stream_cover);
            // Clearing the animation stops a rotation started by an earlier loading call, so the
            // ended image stays still.
            tvCoverImageView.clearAnimation();
        } else {
            tvCoverText.setText(R.string.lele_seat_teacher_stream_loading);
            tvCoverImageView.setImageResource(R.drawable.lele_pad_image_teacher_seat_loading_cover);
            // Any value other than 1 lands here; the animation is loaded fresh on each call and
            // replaces any animation already running on the image.
            Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.lele_loading_rotate);
            tvCoverImageView.startAnimation(loadingAnimation);
        }
    }
}
