/*
 * Horizontal bar that shows recording activity. In accurate mode it places a four-bar wave on each
 * side of a clickable microphone whose tinted overlay shrinks as the smoothed volume rises. In
 * loud mode it shows three four-bar waves and no microphone. While animating, a 200 ms main-thread
 * loop gives every bar a random height, and stopAnimating cancels those animators through each
 * bar's tag and drops the bars to minimum. Changing mode rebuilds all child views, and onMeasure
 * uses a device-dependent fixed height unless the parent gives an exact one.
 */
package com.tormetra.lele.interact.base.voice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoiceRecordStatusView extends LinearLayout {
	private Context mContext;
	private OnRecordListener mListener;

	private List<View> leftBars = new ArrayList<>();
	private List<View> rightBars = new ArrayList<>();
	private List<View> middleBars = new ArrayList<>();
	private View micOverlay;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable mAnimRunnable;
	private boolean isAnimating = false;
	private boolean isStopBtnEnable = false;
	/**
	 * Set in rebuildView to 56 dp, or 42 dp on phones. onMeasure falls back to it when the parent
	 * gives no exact height.
	 */
	private int mFixedHeight;
	/**
	 * Pixel height of the overlay as built in addMicView, which the volume mapping scales from. It
	 * is only set when a microphone is built.
	 */
	private int mMaxOverlayHeight;
	/**
	 * Holds the display density; every dp size in this view is multiplied by it.
	 */
	private float scaleY;
	private float mVolumeLevel = 1f / 5f;
	private Random mRandom = new Random();

	// 当前模式
	private VoiceRecordMode currentMode = VoiceRecordMode.ACCURATE_MODE;

	public VoiceRecordStatusView(Context context) {
		super(context);
		initView(context);
	}

	public VoiceRecordStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public VoiceRecordStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		scaleY = context.getResources().getDisplayMetrics().density;

		// 构建视图
		rebuildView();
	}

	/**
	 * 设置录音模式
	 */
	public void setRecordMode(VoiceRecordMode mode) {
		// A null or unchanged mode keeps the existing views and any running wave. Otherwise
		// animation stops before the bar lists are cleared, since the loop iterates over them.
		if (mode == null || mode == currentMode) {
			return;
		}
		stopAnimating();
		currentMode = mode;
		removeAllViews();
		leftBars.clear();
		rightBars.clear();
		middleBars.clear();
		// Cleared so overlay animations from volume updates do nothing in loud mode, where no
		// microphone is rebuilt.
		micOverlay = null;
		rebuildView();
	}

	/**
	 * 获取当前录音模式
	 */
	public VoiceRecordMode getCurrentMode() {
		return currentMode;
	}

	/**
	 * 是否处于大声模式
	 */
	public boolean isLoudMode() {
		return currentMode == VoiceRecordMode.LOUD_MODE;
	}

	/**
	 * 构建视图
	 */
	private void rebuildView() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		// 默认56dp
		int defaultHeight = (int) (56 * scaleY);
		// Example: at density 3, a phone gets (int)(42 * 3) = 126 px and other devices get 168 px.
		if (AppGlobal.getInstance().isPhoneDevice()) {
			// 手机设备高度设为42dp
			defaultHeight = (int) (42 * scaleY);
		}
		mFixedHeight = defaultHeight;

		// Children are added left to right in this order, so the side groups sit around the
		// microphone or the middle wave.
		switch (currentMode) {
			case ACCURATE_MODE:
				// 准确模式：左右两侧各一组波形，中间一个麦克风
				addWaveGroup(leftBars, 0);
				addMicView(defaultHeight);
				addWaveGroup(rightBars, 2);
				break;
			case LOUD_MODE:
				// 大声模式：中间一组波形，两侧各一组
				addWaveGroup(leftBars, 0);
				addWaveGroup(middleBars, 1);
				addWaveGroup(rightBars, 2);
				break;
		}
	}

	/**
	 * 添加波形组
	 */
	private void addWaveGroup(List<View> storage, int groupIndex) {
		LinearLayout group = new LinearLayout(mContext);
		group.setOrientation(HORIZONTAL);
		group.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams groupParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT
		);
		group.setLayoutParams(groupParams);
		// Each bar starts 6 dp square; animateBarHeight later changes only its height, between 6
		// and 32 dp.
		int barWidth = (int) (6 * scaleY);

		int barSpace = (int) (4 * scaleY);
		int barHeight=(int) (6 * scaleY);
		for (int i = 0; i < 4; i++) {
			View bar = new View(mContext);
			GradientDrawable shape = new GradientDrawable();
			shape.setColor(Color.parseColor("#FF8A42"));
			shape.setCornerRadius(3 * scaleY);
			bar.setBackground(shape);

			LayoutParams barParams = new LayoutParams(barWidth, barHeight);
			// Spacing goes before every bar except the first, so a group is four bars plus three
			// gaps wide: at density 2, that is 4 * 12 + 3 * 8 = 72 px.
			if (i > 0) {
				barParams.leftMargin = barSpace;
			}
			bar.setLayoutParams(barParams);
			group.addView(bar);
			storage.add(bar);
		}

		LayoutParams groupGroup = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT
		);
		// 如果是大声模式的中间组，使用较小的边距
		if (groupIndex == 1) {
			groupGroup.leftMargin = (int) (1 * scaleY);
			groupGroup.rightMargin = (int) (1 * scaleY);
		} else {
			// 左右波形组作为边缘元素，增加边距
			groupGroup.leftMargin = (int) (8 * scaleY);
			groupGroup.rightMargin = (int) (8 * scaleY);
		}
		addView(group, groupGroup);
	}

	/**
	 * 添加麦克风视图
	 */
	private void addMicView(int defaultHeight) {
		FrameLayout container = new FrameLayout(mContext);
		// The square container matches the fixed height, so the icon fills the full bar height.
		int containerSize = defaultHeight;
		LayoutParams containerParams = new LayoutParams(
				containerSize,
				containerSize
		);
		container.setLayoutParams(containerParams);
		container.setClickable(true);
		container.setFocusable(true);

		ImageView micIcon = new ImageView(mContext);
		micIcon.setImageResource(R.drawable.lele_voice_pause_record_btn);
		micIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		micIcon.setAdjustViewBounds(true);
		micIcon.setClickable(false);
		micIcon.setFocusable(false);

		FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
		);
		container.addView(micIcon, iconParams);

		micOverlay = new View(mContext);
		micOverlay.setBackgroundColor(Color.parseColor("#80FA954D"));
		int overlayWidth;
		int overlayHeight;
		int overlayLeft;
		int overlayTop;
		// Phones and other devices use different dp sizes and offsets because the container is 42
		// dp or 56 dp tall.
		if (AppGlobal.getInstance().isPhoneDevice()) {
			overlayWidth = 11;
			overlayHeight = 16;
			overlayTop = 10;
			overlayLeft = 16;
		} else {
			overlayWidth = 15;
			overlayHeight = 21;
			overlayTop = 14;
			overlayLeft = 21;
		}
		FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
				(int) (overlayWidth * scaleY),
				(int) (overlayHeight * scaleY)
		);
		overlayParams.leftMargin = (int) (overlayLeft * scaleY);
		overlayParams.topMargin = (int) (overlayTop * scaleY);
		micOverlay.setLayoutParams(overlayParams);
		micOverlay.setClickable(false);
		micOverlay.setFocusable(false);
		container.addView(micOverlay);

		// Taken from the layout params rather than the measured view, so it is available before
		// layout.
		mMaxOverlayHeight = overlayParams.height;

		// Clicks are forwarded only after setStopBtnEnable(true) and with a listener set. The icon
		// and overlay are not clickable, so taps reach this container.
		container.setOnClickListener(v -> {
			if (isStopBtnEnable && mListener != null) {
				mListener.onStopRecord();
			}
		});
		addView(container);
	}

	public void setOnRecordListener(OnRecordListener listener) {
		mListener = listener;
	}

	public void setStopBtnEnable(boolean stopBtnEnable) {
		this.isStopBtnEnable = stopBtnEnable;
	}

	/**
	 * 平滑后的音量百分比
	 */
	private float mSmoothedPercent = 0f;

	/**
	 * 语音音量值
	 */
	public void setVolumeLevel(float percent) {
		// Input is clamped to 0..1 first, so the smoothed value stays in that range. Louder input
		// gives a shorter overlay, from 80% down to 20% of the maximum. Example: with a 42 px
		// maximum, a smoothed 0 and input 1.0 give 0.4, then 0.4^1.5 ≈ 0.253, then (int)(42 *
		// 0.648) = 27 px.
		float clamped = Math.max(0f, Math.min(1f, percent));
		// 指数平滑，降低帧间抖动
		mSmoothedPercent = mSmoothedPercent * 0.6f + clamped * 0.4f;
		// 幂函数映射，增强话筒效果（指数可按需调整）
		float adjusted = (float) Math.pow(mSmoothedPercent, 1.5d);
		// 高度最小为总高度的5%
		int targetH = (int) (mMaxOverlayHeight * (0.8f - adjusted * 0.6f));
		if (targetH > 0 && targetH < (int) (mMaxOverlayHeight * 0.05)) {
			targetH = (int) (mMaxOverlayHeight * 0.05);
		}
		VoiceAnswerAssesLog.logD("VoiceRecordStatusView", "onVolumeDB targetH =  " + targetH +
				"  mMaxOverlayHeight = " + mMaxOverlayHeight);
		// 确保在主线程中更新UI
		safeStartAnimation(targetH);
	}
	
	/**
	 * 安全启动动画，确保在主线程中执行
	 */
	private void safeStartAnimation(int targetH) {
		// Calls from other threads are posted to the main-looper handler, because views may only
		// be changed on the main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// 如果不是主线程，切换到主线程
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					animateOverlayHeight(targetH);
				}
			});
		} else {
			// 已经在主线程中，直接执行
			animateOverlayHeight(targetH);
		}
	}

	/**
	 * 动画效果
	 */
	public void startAnimating() {
		// A second call while running does not post a second loop.
		if (isAnimating) {
			return;
		}
		isAnimating = true;

		mAnimRunnable = new Runnable() {
			@Override
			public void run() {
				updateWave();
				// Reposts every 200 ms only while isAnimating is still set.
				if (isAnimating) {
					mHandler.postDelayed(this, 200);
				}
			}
		};
		mHandler.post(mAnimRunnable);
	}

	public void stopAnimating() {
		isAnimating = false;
		mHandler.removeCallbacks(mAnimRunnable);
		// Bars are reset after the loop is removed, so a queued update cannot grow them again.
		resetBars(leftBars);
		resetBars(rightBars);
		if (!middleBars.isEmpty()) {
			resetBars(middleBars);
		}
	}

	private void updateWave() {
		// 更新左侧柱状组
		for (View bar : leftBars) {
			// nextInt(80) + 10 gives a percent from 10 to 89, keeping bars away from both the
			// minimum and maximum height.
			float randomHeightPercent = mRandom.nextInt(80) + 10;
			animateBarHeight(bar, randomHeightPercent);
		}

		// 更新中间柱状组（大声模式）
		if (!middleBars.isEmpty()) {
			for (View bar : middleBars) {
				float randomHeightPercent = mRandom.nextInt(80) + 10;
				animateBarHeight(bar, randomHeightPercent);
			}
		}

		// 更新右侧柱状组
		for (View bar : rightBars) {
			float randomHeightPercent = mRandom.nextInt(80) + 10;
			animateBarHeight(bar, randomHeightPercent);
		}
	}

	private void animateBarHeight(final View v, float targetPercent) {
		if (v == null) {
			return;
		}
		int minHeight = (int) (6 * scaleY);
		int maxHeight = (int) (32 * scaleY);
		float percent = targetPercent / 100f;
		// Example: density 2 gives a minimum of 12 px and a maximum of 64 px, so 50 percent
		// becomes 12 + round(0.5 * 52) = 38 px.
		int targetHeight = Math.max(minHeight, Math.min(minHeight + Math.round(percent * (maxHeight - minHeight)), maxHeight));

		// Starts from the current laid-out height, so a new target continues from where the bar is
		// now.
		ValueAnimator animator = ValueAnimator.ofInt(v.getHeight(), targetHeight);
		// 190 ms is just under the 200 ms wave interval, so each animation ends before the next
		// random target arrives.
		animator.setDuration(200 - 10);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(animation -> {
			ViewGroup.LayoutParams params = v.getLayoutParams();
			params.height = (Integer) animation.getAnimatedValue();
			v.setLayoutParams(params);
		});
		// The tag keeps the latest animator so resetBars can cancel it.
		v.setTag(animator);
		animator.start();
	}

	private void animateOverlayHeight(int targetH) {
		if (micOverlay == null) {
			return;
		}
		// Negative targets become 0. This animator is not stored, so stopAnimating does not cancel
		// it.
		targetH = Math.max(0, targetH);
		final int start = micOverlay.getHeight();
		ValueAnimator animator = ValueAnimator.ofInt(start, targetH);
		animator.setDuration(200 - 10);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(a -> {
			ViewGroup.LayoutParams lp = micOverlay.getLayoutParams();
			lp.height = (Integer) a.getAnimatedValue();
			micOverlay.setLayoutParams(lp);
		});
		animator.start();
	}

	private void resetBars(List<View> bars) {
		if (bars.isEmpty()) {
			return;
		}

		for (View bar : bars) {
			Object running = bar.getTag();
			// Cancelling first stops a running animator from overwriting the minimum height on its
			// next frame.
			if (running instanceof ValueAnimator) {
				((ValueAnimator) running).cancel();
			}
			int minHeight = (int) (6 * scaleY);
			ViewGroup.LayoutParams params = bar.getLayoutParams();
			params.height = minHeight;
			bar.setLayoutParams(params);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int hMode = MeasureSpec.getMode(heightMeasureSpec);
		int hSize = MeasureSpec.getSize(heightMeasureSpec);

		// 非精确测量时使用固定高度
		int finalHeight;
		// EXACTLY keeps the parent's size, AT_MOST takes the smaller of the fixed height and the
		// limit, and UNSPECIFIED uses the fixed height. Example: a fixed 126 px under AT_MOST 100
		// gives 100.
		if (hMode != MeasureSpec.EXACTLY) {
			finalHeight = mFixedHeight;  // 使用固定高度
			if (hMode == MeasureSpec.AT_MOST) {
				finalHeight = Math.min(mFixedHeight, hSize);
			}
		} else {
			finalHeight = hSize;
		}

		// The height is always passed down as EXACTLY, so the MATCH_PARENT groups and the
		// microphone container get a definite height.
		int finalHeightSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, finalHeightSpec);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the wave loop and drops queued overlay updates posted by safeStartAnimation.
		stopAnimating();
		mHandler.removeCallbacksAndMessages(null);
	}

	public interface OnRecordListener {
		void onStopRecord();
	}

}
