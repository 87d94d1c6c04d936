/*
 * Concrete student playback seat view that inflates the my-item layout and fills in every view
 * field that SeatPlaybackBaseMyItemView and its base class read. It sizes the head icon like the
 * plain playback item. Outside give-like mode it also prepares the win-level views and a
 * horizontal power-strip RecyclerView, whose adapter is set later in handPowerStripChange. It also
 * finds the points text, the point icon, the float layer, the animation container and the stage
 * MVP icon.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.R;

public class SeatPlaybackMyItemView extends SeatPlaybackBaseMyItemView {

	public SeatPlaybackMyItemView(@NonNull Context context) {
		super(context);
	}

	public SeatPlaybackMyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SeatPlaybackMyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initView() {
		// Because attach is true, the returned root is this view itself.
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_seat_my_item_view, this, true);
		videoView = findView(R.id.tv_video);

		//头像摄像头
		ivHeadIcon = findView(R.id.iv_head_icon);
		ivHeadIcon.setStrokeWidth((int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(3));
		ivHeadIcon.setStrokeColor(ContextCompat.getColor(ivHeadIcon.getContext(), com.tormetra.lele.common_ui.R.color.lele_c_1AFFFFFF));
		ConstraintLayout.LayoutParams headIconLayoutParams = (ConstraintLayout.LayoutParams) ivHeadIcon.getLayoutParams();
		headIconLayoutParams.dimensionRatio = "h,1:1";
		headIconLayoutParams.matchConstraintPercentHeight = 0.62f;
		ivHeadIcon.setLayoutParams(headIconLayoutParams);
		tvText = findView(R.id.tv_bottom_text);
		ConstraintLayout.LayoutParams bottomLayoutParams = (ConstraintLayout.LayoutParams) tvText.getLayoutParams();
		bottomLayoutParams.leftMargin = DensityUtil.dip2px(tvText.getContext(), 4.0f);
		tvText.setLayoutParams(bottomLayoutParams);

		// In give-like mode ivWinNum, ivWinNumBorder and rvPowerStrip stay null, so the inherited
		// win-level and power-strip handlers return early.
		if (!AppGlobal.getInstance().isGiveLikeType()) {
			ivWinNum = findView(R.id.iv_winNum);
			ivWinNumBorder = findView(R.id.iv_winNum_border);

			//充能条
			rvPowerStrip = findView(R.id.seat_power_strip_rv_list);
			ConstraintLayout.LayoutParams rvPowerStripLayoutParams = (ConstraintLayout.LayoutParams) rvPowerStrip.getLayoutParams();
			// The strip height is 14 units scaled by LayerSizeAdapterUtil.
			rvPowerStripLayoutParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(14);
			rvPowerStrip.setLayoutParams(rvPowerStripLayoutParams);
			// The RecyclerView needs a layout manager before an adapter can lay out items;
			// horizontal lays the step cells out in a row.
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
			layoutManager.setOrientation(RecyclerView.HORIZONTAL);
			rvPowerStrip.setLayoutManager(layoutManager);
		}

		// This must be found during initView, because init constructs SeatAnimation from it right
		// after initView returns.
		lottieView = findView(R.id.lottie_animation);

		// handPointChange needs both of these, and dynamicSetLayout resizes them by device type.
		dancingTextView = findView(R.id.tv_points_num);
		pointImageView = findView(R.id.point_icon);

		blockLayer = findView(R.id.view_float_layer);
		mFlAnimationContainer = findView(R.id.fl_seat_animation);

		ivStuStageMvp = findView(R.id.iv_stu_stage_mvp);
	}

	private <T extends View> T findView(int viewId) {
		return rootView.findViewById(viewId);
	}
}
