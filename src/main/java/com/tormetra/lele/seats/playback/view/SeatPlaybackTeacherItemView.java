/*
 * Inflates the seat item layout into this view and binds the child views that the base teacher
 * item view works with. It also scales the hint text, the window-number badge and its text to the
 * current layer size through LayerSizeAdapterUtil ratios. The bottom text view is looked up only
 * for playback-type lessons, where it also gets a 4dp left margin.
 */
package com.tormetra.lele.seats.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.R;

public class SeatPlaybackTeacherItemView extends SeatPlaybackBaseTeacherItemView {
	
	public SeatPlaybackTeacherItemView(Context context) {
		super(context);
	}
	
	public SeatPlaybackTeacherItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SeatPlaybackTeacherItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	protected void initView() {
		// With attachToRoot set to true, inflate returns this view itself, so findView searches
		// this item's own subtree.
		rootView = LayoutInflater.from(getContext())
				.inflate(R.layout.lele_pad_view_seat_item_view, this, true);
		videoView = findView(R.id.tv_video);
		// tvText is bound here only for playback-type lessons; for other course types this method
		// leaves it unset.
		if (AppGlobal.getInstance().getCourseStatusType().isPlaybackTypeLesson()) {
			tvText = findView(R.id.tv_bottom_text);
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvText.getLayoutParams();
			layoutParams.leftMargin = DensityUtil.dip2px(tvText.getContext(), 4f);
			tvText.setLayoutParams(layoutParams);
		}
		areaGradientBg = findView(R.id.v_area_gradient_bg);
		teacherLabelView = findView(R.id.teacher_border_label);
		hintView = findView(R.id.seat_hint_text);
		// Phones use a base size of 12 and other devices 14. That base is scaled by the layer
		// ratio and then applied as dip.
		float hintTextSize = AppGlobal.getInstance().isPhoneDevice() ? 12f : 14f;
		float realTeacherHintSize = LayerSizeAdapterUtil.getInstance().getRatioTextPx(hintTextSize);
		hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, realTeacherHintSize);
		View view = findView(R.id.teacher_winNum);
		ConstraintLayout.LayoutParams teacherWinNumLp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
		// The badge's 78x22 base size is scaled by the layer ratio and truncated to whole pixels
		// when assigned.
		float realWinNumWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(78f);
		float realWinNumHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(22f);
		teacherWinNumLp.width = (int) realWinNumWidth;
		teacherWinNumLp.height = (int) realWinNumHeight;
		view.setLayoutParams(teacherWinNumLp);
		TextView teacherWinTextNumView = findView(R.id.teacher_winNumText);
		teacherWinTextNumView
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(14f));
		mCameraCloseCover = findView(R.id.camera_close_cover);
		iv_logo = findView(R.id.iv_logo);
		consTeacherSeatCoverRoot = findView(R.id.seat_teacher_stream_cover);
	}
	
	/**
	 * The return type is inferred from the assignment target, so a view of another type fails with
	 * a ClassCastException at the caller.
	 */
	private final <T extends View> T findView(int id) {
		return rootView.findViewById(id);
	}
	
}
