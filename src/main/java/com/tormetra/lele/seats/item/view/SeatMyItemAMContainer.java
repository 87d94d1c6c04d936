/*
 * Floating container for the self attention-mode view: it adds that view at full size, shows or
 * hides it, and fades itself to 25 percent opacity three seconds after being shown or released.
 * Touches drag the container by translation, clamped inside courseWareRectF, and each press
 * cancels the fade and restores full opacity. Delayed fades run on a main-looper Handler whose
 * callbacks are cleared on hide, on touch-down and on detach from the window.
 */
package com.tormetra.lele.seats.item.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;

/**
 * 专注模式容器
 */
public class SeatMyItemAMContainer extends FrameLayout {

    /**
     * Delay in milliseconds before the fade starts; the fade itself then lasts 1000 ms.
     */
    private static final long FADE_OUT_TIME = 3000;
    private SeatBaseAttentionModeView mSeatBaseSelfAttentionModeView;

    private Handler mHandler;
    private Animation mFadeOutAnimation;
    /**
     * Must be set before any drag, because ACTION_MOVE reads its edges directly.
     */
    private RectF courseWareRectF;//课件容器 相对于课堂容器的大小和位置
    private float moveX;
    private float moveY;
    private boolean isShowing;

    public SeatMyItemAMContainer(Context context, SeatBaseAttentionModeView seatBaseSelfAttentionModeView) {
        super(context);
        mSeatBaseSelfAttentionModeView = seatBaseSelfAttentionModeView;
        initView();
    }

    protected void initView() {
        addAnimation();
        addView(mSeatBaseSelfAttentionModeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSeatBaseSelfAttentionModeView.setBackgroundResource(R.drawable.lele_pad_seat_focus_mode_bg);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void setCourseWareRectF(RectF courseWareRectF) {
        this.courseWareRectF = courseWareRectF;
    }

    public void updateStageState(boolean uStageState) {
        if (mSeatBaseSelfAttentionModeView != null) {
            mSeatBaseSelfAttentionModeView.updateStageState(uStageState);
        }
    }

    private void addAnimation() {
        mFadeOutAnimation = new AlphaAnimation(1f, 0.25f);
        mFadeOutAnimation.setDuration(1000);
        // The listener replaces the animation's fill with a real alpha of 0.25 and clears the
        // animation, so the view stays dim and a later setAlpha(1f) restores it.
        mFadeOutAnimation.setFillAfter(true);
        mFadeOutAnimation.setFillEnabled(true);
        mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAlpha(0.25f);
                clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void show(SeatMyItemVM seatMyItemVM) {
        isShowing = true;
        if (mSeatBaseSelfAttentionModeView != null) {
            mSeatBaseSelfAttentionModeView.show(seatMyItemVM, IStreamLiveManager.PlayViewKey.AttentionModePreView);
        }
        startTimer();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        isShowing = false;
        if (mSeatBaseSelfAttentionModeView != null) {
            mSeatBaseSelfAttentionModeView.hide();
        }
        stopTimer();
        setVisibility(View.GONE);
    }

    private void startTimer() {
        setAlpha(1f);
        // Each call posts a new fade, and earlier posts stay queued unless stopTimer has run in
        // between.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFadeOutAnimation != null) {
                    startAnimation(mFadeOutAnimation);
                }
            }
        }, FADE_OUT_TIME);
    }

    private void stopTimer() {
        if (mHandler != null) {
            // Passing null removes every pending fade on this handler; clearAnimation then stops
            // any fade already running.
            mHandler.removeCallbacksAndMessages(null);
        }
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getX();
                moveY = event.getY();
                stopTimer();
                setAlpha(1f);
                break;
            case MotionEvent.ACTION_MOVE:
                // Clamping example: with courseWareRectF left 100, right 900 and a width of 200,
                // translationX stays between 100 and 700. The vertical axis is limited the same
                // way by top, bottom and height.
                float translationX = getTranslationX() + (event.getX() - moveX);
                float translationY = getTranslationY() + (event.getY() - moveY);
                if (translationX < courseWareRectF.left) {
                    translationX = courseWareRectF.left;
                } else if (translationX > courseWareRectF.right - getWidth()) {
                    translationX = courseWareRectF.right - getWidth();
                }
                if (translationY < courseWareRectF.top) {
                    translationY = courseWareRectF.top;
                } else if (translationY > courseWareRectF.bottom - getHeight()) {
                    translationY = courseWareRectF.bottom - getHeight();
                }
                setTranslationX(translationX);
                setTranslationY(translationY);
                break;
            case MotionEvent.ACTION_UP:
                startTimer();
                break;
        }
        // Returning true consumes every action, so the container keeps receiving the MOVE and UP
        // events of the gesture.
        return true;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
