/*
 * Slides a navigation bar in and out over its content: the first child is taken as the bar, and
 * each ACTION_DOWN on the container slides it down into place or up out of sight depending on its
 * visibility. The bar's measured height from onLayout sets the slide distance. Showing schedules
 * an automatic hide after DELAY_TIME on a main-looper Handler shared by all instances, and each
 * show or hide first removes this instance's pending hide. Both animators are created on first use
 * and reused.
 */
package com.garrora.xol.base.business.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 点击切换导航栏的显示，显示后延时自动隐藏
 */
public class WebViewCoverView extends FrameLayout {
    /**
     * First child after inflation; stays null when the layout has no children, and touches then
     * change nothing.
     */
    private View navBar;
    /**
     * Slide distance in pixels; 0 until the first layout pass.
     */
    private int offsetHeight;
    /**
     * Built once, so their end values keep the offsetHeight read at that moment; e.g. a bar 120 px
     * tall at the first show gives -120 to 0 for every later show, even if the bar's height
     * changes.
     */
    private ValueAnimator showAnimator, hideAnimator;

    public WebViewCoverView(Context context) {
        this(context, null);
    }

    public WebViewCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 0 is animated; any other children are left alone.
        if (getChildCount() > 0) {
            this.navBar = getChildAt(0);
        }
        // Posts the first automatic hide 3000 ms after inflation, without any touch.
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, DELAY_TIME);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (navBar != null) {
            // Read again on every layout pass; this is the measured height, without margins.
            offsetHeight = navBar.getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event toggles the bar; the return value still comes from
        // super.onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (navBar != null) {
                // VISIBLE leads to a hide; GONE or INVISIBLE leads to a show.
                if (navBar.getVisibility() == View.VISIBLE) {
                    toHide();
                } else {
                    toShow();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private static final String TAG = "WebViewCoverView";
    private static final int DELAY_TIME = 3000; // 3秒
    /**
     * Static, so every instance posts to one Handler; removeCallbacks only drops this instance's
     * hide because each instance owns its own runnable.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Removed on detach and at the start of each toShow and toHide, so after any show or hide at
     * most one hide is pending per instance.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            toHide();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null && runnable != null) {
            // Stops the shared handler from calling toHide after the view has left the window.
            handler.removeCallbacks(runnable);
        }
    }

    private void toShow() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (showAnimator == null) {
            // E.g. offsetHeight 120 makes the show run from -120 to 0.
            final int start = -offsetHeight;
            showAnimator = ValueAnimator.ofInt(start, 0);
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    if (navBar != null) {
                        navBar.setTranslationY(value);
                    }
                }
            });
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (navBar != null) {
                        // Placed at the start offset before becoming visible, so the bar appears
                        // above its slot and slides down.
                        navBar.setTranslationY(start);
                        navBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (navBar != null) {
                        // Whether the slide ends or is cancelled, the bar is left at 0, fully in
                        // place.
                        navBar.setTranslationY(0);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (navBar != null) {
                        navBar.setTranslationY(0);
                    }
                }
            });
        }
        // A touch while a show is running removes the pending hide above and posts no new one.
        if (!showAnimator.isStarted() && !showAnimator.isRunning()) {
            showAnimator.start();
            // The 3000 ms auto-hide is counted from the start of the slide-in.
            if (handler != null && runnable != null) {
                handler.postDelayed(runnable, DELAY_TIME);
            }
        }
    }

    private void toHide() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (hideAnimator == null) {
            // E.g. offsetHeight 120 makes the hide run from 0 to -120.
            final int end = -offsetHeight;
            hideAnimator = ValueAnimator.ofInt(0, end);
            hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    if (navBar != null) {
                        navBar.setTranslationY(value);
                    }
                }
            });
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (navBar != null) {
                        navBar.setTranslationY(0);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (navBar != null) {
                        navBar.setTranslationY(end);
                        // GONE is set only after the slide finishes, so the bar still counts as
                        // VISIBLE during it and another touch calls toHide, which does not restart
                        // a running hideAnimator.
                        navBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (navBar != null) {
                        navBar.setTranslationY(end);
                        navBar.setVisibility(View.GONE);
                    }
                }
            });
        }
        // No automatic show follows a hide; the bar stays GONE until the next touch.
        if (!hideAnimator.isStarted() && !hideAnimator.isRunning()) {
            hideAnimator.start();
        }
    }
}
