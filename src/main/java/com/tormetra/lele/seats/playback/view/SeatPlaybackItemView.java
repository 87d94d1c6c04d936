/*
 * Plain playback seat view that inflates the shared seat item layout and assigns the found views
 * to the base class fields the base logic reads. Its only custom setup is sizing the head icon and
 * the bottom text margin. Win-level views are looked up only outside give-like mode, and
 * updateVideoView does nothing.
 */
package com.tormetra.lele.seats.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;

public class SeatPlaybackItemView extends SeatBaseItemView {

	public SeatPlaybackItemView(@NonNull Context context) {
		super(context);
	}

	public SeatPlaybackItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SeatPlaybackItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initView() {
		// Inflating with attach set to true adds the layout as a child and returns this view, so
		// rootView refers to this item itself.
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_seat_item_view, this, true);
		videoView = findView(R.id.tv_video);

		//头像摄像头
		ivHeadIcon = findView(R.id.iv_head_icon);
		// The stroke width is 3 units scaled by LayerSizeAdapterUtil, and the stroke colour comes
		// from the shared UI colour resource.
		ivHeadIcon.setStrokeWidth((int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(3));
		ivHeadIcon.setStrokeColor(ContextCompat.getColor(ivHeadIcon.getContext(), com.tormetra.lele.common_ui.R.color.lele_c_1AFFFFFF));
		ConstraintLayout.LayoutParams headIconLayoutParams = (ConstraintLayout.LayoutParams) ivHeadIcon.getLayoutParams();
		// The height is set to 62% of the constraint parent and the width follows at a 1:1 ratio,
		// which keeps the head icon square.
		headIconLayoutParams.dimensionRatio = "h,1:1";
		headIconLayoutParams.matchConstraintPercentHeight = 0.62f;
		ivHeadIcon.setLayoutParams(headIconLayoutParams);
		areaGradientBg = findView(R.id.v_area_gradient_bg);
		tvText = findView(R.id.tv_bottom_text);
		ConstraintLayout.LayoutParams bottomLayoutParams = (ConstraintLayout.LayoutParams) tvText.getLayoutParams();
		bottomLayoutParams.leftMargin = DensityUtil.dip2px(tvText.getContext(), 4);
		tvText.setLayoutParams(bottomLayoutParams);

		// In give-like mode these stay null, and the base class's win-level handling has no views
		// to show.
		if (!AppGlobal.getInstance().isGiveLikeType()) {
			ivWinNum = findView(R.id.iv_winNum);
			ivWinNumBorder = findView(R.id.iv_winNum_border);
		}

		teacherLabelView = findView(R.id.teacher_border_label);
		lottieView = findView(R.id.lottie_animation);

		ivStuStageMvp = findView(R.id.iv_stu_stage_mvp);
	}

	/**
	 * Generic lookup in rootView, so each call site gets its declared view type without a cast.
	 */
	private <T extends View> T findView(int viewId) {
		return rootView.findViewById(viewId);
	}

	@Override
	public void updateVideoView() {

	}
}
