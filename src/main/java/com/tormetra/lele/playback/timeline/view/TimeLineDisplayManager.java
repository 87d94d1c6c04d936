/*
 * Folds and unfolds the playback timeline. It animates the play container's width between its full
 * width and that width minus the content width, while fading the content out or in. A
 * display-button click, a 5-second auto-fold timer posted on the container, and setInVisibility
 * all go through switchTimeLine, which flips isTimeLineHide, resizes the container, updates the
 * button and notifies the listener. initContainerSize must run once the views have real sizes;
 * before that the stored widths are -1 and every toggle is ignored.
 */
package com.tormetra.lele.playback.timeline.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.playback.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class TimeLineDisplayManager {
    private static final String TAG = "TimeLineViewManager";

    /**
     * Duration in milliseconds shared by the width animators and the fade animations.
     */
    private final int ANIMATION_DURATION = 200;
    /**
     * Time in milliseconds the timeline stays unfolded before autoFoldTimeLine folds it.
     */
    private final int SHOW_TIME_LINE_MS = 5 * 1000;

    private ConstraintLayout mPlayContainer;
    private ConstraintLayout mPlayContent;

    private TimeLineDisplayView mDisplayBtn;

    /**
     * Full container width and content width in pixels, both captured by initContainerSize; -1
     * means not yet measured.
     */
    private int sourceWidth = -1;
    private int contentWidth = -1;

    /**
     * isTimeLineHide is the current folded state; mTimeLineVisibility decides whether a button
     * click may toggle it, and setInVisibility clears it.
     */
    private boolean isTimeLineHide = false;
    private boolean mTimeLineVisibility = true;

    private OnDisplayListener mOnDisplayListener;

    /**
     * Called after every toggle with the new folded state, whether the toggle came from a click,
     * the auto-fold timer or setInVisibility.
     */
    public interface OnDisplayListener {
        void onTimeLineStatus(boolean hide);
    }

    public void setOnDisplayListener(OnDisplayListener l) {
        mOnDisplayListener = l;
    }

    public TimeLineDisplayManager(TimeLineView timeLineView) {
        mPlayContainer = timeLineView.findViewById(R.id.layout_play_container);
        mPlayContent = timeLineView.findViewById(R.id.layout_play_content);
        mDisplayBtn = timeLineView.findViewById(R.id.layout_play_control_show_hide);

        // One Runnable instance is kept so that removeCallbacks matches the one previously posted.
        hideTimeLineRunnable = this::autoFoldTimeLine;

        mDisplayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click is only reported to MethodAgent
                // and the timeline is not toggled.
                if (MethodAgent.trackSwitch) {
                    return;
                }

                if (mTimeLineVisibility) {
                    switchTimeLine(true);
                }
            }
        });
    }

    /**
     * 点击显示或者隐藏时间线
     * @param animator 是否执行动画
     */
    private void switchTimeLine(boolean animator) {
        LogUtil.e(TAG, "switchTimeLine:sourceWidth:" + sourceWidth + " contentWidth:" + contentWidth +  " isTimeLineHide:" + isTimeLineHide);
        // Until initContainerSize has stored the widths nothing changes, not even the flag, so the
        // state and the layout stay in step.
        if (sourceWidth < 0 || contentWidth < 0) {
            return;
        }

        isTimeLineHide = !isTimeLineHide;
        setTimelineVisibility(isTimeLineHide, animator);

        // 设置按钮文案
        mDisplayBtn.setDisplayStatus(isTimeLineHide);

        if (mOnDisplayListener != null) {
            mOnDisplayListener.onTimeLineStatus(isTimeLineHide);
        }
    }

    // 显示或隐藏时间线
    private void setTimelineVisibility(boolean visibleHiding, boolean animator) {
        // Folding shrinks the width, e.g. source 600 and content 450 end at 150 px, and stops the
        // auto-fold timer; unfolding restores 600 and restarts the 5-second countdown.
        if (visibleHiding) {
            startHideAnimation(sourceWidth, sourceWidth - contentWidth, animator);
            removeHideCallbacks();
        } else {
            startShowAnimation(sourceWidth - contentWidth, sourceWidth, animator);
            resetHideCallbacks();
        }
    }

    /**
     * 计时结束后，自动收起时间线
     */
    private void autoFoldTimeLine() {
        LogUtil.e(TAG, "autoFoldTimeLine: isTimeLineHide:" + isTimeLineHide);
        // The check keeps a timer that fires after the timeline is already folded from unfolding
        // it again, since switchTimeLine always flips the state.
        if (!isTimeLineHide) {
            switchTimeLine(true);
        }
    }

    /**
     * 控制time line是否可见
     */
    public void setInVisibility() {
        // Clearing the flag makes later display-button clicks do nothing until setVisibility is
        // called.
        mTimeLineVisibility = false;
        LogUtil.e(TAG, "setInVisibility: isTimeLineHide:" + isTimeLineHide);
        // 当时间线已经展开时，直接收起（不执行动画）
        if (!isTimeLineHide) {
            switchTimeLine(false);
        }
    }

    /**
     * 控制time line是否可见
     */
    public void setVisibility() {
        // Only re-enables the button; a timeline folded by setInVisibility stays folded until the
        // next click.
        mTimeLineVisibility = true;
    }

    // 判断time line是否是收起状态
    public boolean isTimeLineHide() {
        return isTimeLineHide;
    }

    public void initContainerSize() {
        // Needs the views laid out so getWidth returns measured values; these widths are read once
        // and reused by every later animation.
        sourceWidth = mPlayContainer.getWidth();
        contentWidth = mPlayContent.getWidth();

        // 固定容器的高度
        int containerHeight = mPlayContainer.getHeight();

        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mPlayContainer.getLayoutParams();
        // Pins the container height to its current pixel height so it stays fixed while the width
        // is animated.
        layoutParams.height = containerHeight;
        mPlayContainer.setLayoutParams(layoutParams);

        adjustTextSize(containerHeight);

        // Applies the current state without animation, which also starts the auto-fold countdown
        // when the timeline is unfolded.
        setTimelineVisibility(isTimeLineHide, false);
    }

    private void adjustTextSize(int containerHeight) {
        // 按照高度设置控制view的字体大小
        float percentage = 0.25f;
        // Text takes 25% of the container height, or 28% on phones: a 100 px container gives 25 or
        // 28 px, which is converted to sp for setTextSize.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            percentage = 0.28f;
        }
        int textSize = (int) (containerHeight * percentage);
        int spSize = DensityUtil.px2sp(mPlayContainer.getContext(), textSize);
        mDisplayBtn.setTextSize(spSize);
    }

    // 重新开始自动收起时间线的计时
    public void resetHideCallbacks() {
        // Removing first means repeated calls restart a single 5-second countdown rather than
        // queueing several; nothing is posted while the timeline is folded.
        if (!isTimeLineHide) {
            removeHideCallbacks();
            mPlayContainer.postDelayed(hideTimeLineRunnable, SHOW_TIME_LINE_MS);
        }
    }

    private final Runnable hideTimeLineRunnable;

    // 移除隐藏计时时间线
    public void removeHideCallbacks() {
        mPlayContainer.removeCallbacks(hideTimeLineRunnable);
    }

    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * Without animation the width jumps straight to end and no fade runs.
     */
    private void startHideAnimation(int start, int end, boolean animation) {
        if (!animation) {
            changePlayContainerWidth(end);
            return;
        }

        LogUtil.e("PlayerControlView", "startHideAnimation");

        // Each animator is built once and takes the current widths on every call, so widths read
        // later by initContainerSize reach it.
        if (hideAnimator == null) {
            hideAnimator = getShowHideAnimation(start, end);
        }
        hideAnimator.setIntValues(start, end);

        if (fadeOutAnimation == null) {
            fadeOutAnimation = getAlphaAnimation(1, 0);
        }

        hideAnimator.start();
        // The fade runs on the content view alongside the width animator, and both last
        // ANIMATION_DURATION.
        mPlayContent.startAnimation(fadeOutAnimation);
    }

    private void startShowAnimation(int start, int end, boolean animation) {
        if (!animation) {
            changePlayContainerWidth(end);
            return;
        }

        LogUtil.e("PlayerControlView", "startHideAnimation");

        if (showAnimator == null) {
            showAnimator = getShowHideAnimation(start, end);
        }
        showAnimator.setIntValues(start, end);

        if (fadeInAnimation == null) {
            fadeInAnimation = getAlphaAnimation(0, 1);
        }

        showAnimator.start();
        mPlayContent.startAnimation(fadeInAnimation);
    }

    /**
     * Builds an animator with an accelerating curve; on every frame it writes the animated integer
     * into the container width through changePlayContainerWidth.
     */
    private ValueAnimator getShowHideAnimation(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateInterpolator());

        animator.addUpdateListener(valueAnimator -> {
            int width = (int) valueAnimator.getAnimatedValue();
            changePlayContainerWidth(width);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        animator.setDuration(ANIMATION_DURATION);
        return animator;
    }

    private void changePlayContainerWidth(int width) {
        // The width is in pixels and replaces whatever width the layout params held, so the
        // container gets a fixed size.
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) mPlayContainer.getLayoutParams();
        lp.width = width;
        mPlayContainer.setLayoutParams(lp);
    }

    private Animation getAlphaAnimation(int from, int to) {
        // The int alpha values 0 and 1 become fully transparent and fully opaque.
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }
}
