/*
 * Hosts the attention-mode self-view in a frame that the user can drag inside the courseware
 * rectangle and that dims itself when idle. show and hide toggle visibility and forward to the
 * wrapped view. show and each finger lift arm a main-thread timer that, after three seconds, runs
 * a one-second fade to a quarter opacity. A touch-down cancels that timer and restores full
 * opacity, and hide cancels it. setCourseWareRectF must be called before the first drag, because
 * every move is clamped to that rectangle.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

public class SeatMyItemAttentionModeContainer extends FrameLayout {

    /**
     * Wrapped view; it fills this frame and receives every show, hide and state update forwarded
     * from here.
     */
    private SeatBaseAttentionModeView mSeatBaseSelfAttentionModeView;
    /**
     * Idle delay in milliseconds between arming the timer and starting the fade.
     */
    private static final long FADE_OUT_TIME = 3000;
    private Handler mHandler;
    /**
     * Touch-down point in this view's own coordinates; each move measures the drag offset against
     * it.
     */
    private float moveX;
    private float moveY;
    /**
     * Bounds that the translation is clamped to; null until setCourseWareRectF is called.
     */
    private RectF courseWareRectF;
    private Animation mFadeOutAnimation;
    private boolean isShowing;
    public SeatMyItemAttentionModeContainer(Context context, SeatBaseAttentionModeView seatBaseSelfAttentionModeView) {
        super(context);
        this.mSeatBaseSelfAttentionModeView = seatBaseSelfAttentionModeView;
        initView();
    }

    /**
     * The fade is built before the child is added, and the handler is bound to the main looper so
     * the delayed fade runs on the UI thread.
     */
    protected void initView() {
        addAnimation();
        addView(mSeatBaseSelfAttentionModeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSeatBaseSelfAttentionModeView.setBackgroundResource(R.drawable.online_xolsc_pad_seat_focus_mode_bg);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void setCourseWareRectF(RectF courseWareRectF) {
        this.courseWareRectF = courseWareRectF;
    }

    public void updateStageState(boolean onStage) {
        if (null != mSeatBaseSelfAttentionModeView) {
            mSeatBaseSelfAttentionModeView.updateStageState(onStage);
        }
    }

    public void updateCommentState(boolean hasPermiss) {
        if (null != mSeatBaseSelfAttentionModeView) {
            mSeatBaseSelfAttentionModeView.updateCommentState(hasPermiss);
        }
    }

    private void addAnimation() {
        mFadeOutAnimation = new AlphaAnimation(1.0f, 0.25f);
        mFadeOutAnimation.setDuration(1000);
        mFadeOutAnimation.setFillAfter(true);
        mFadeOutAnimation.setFillEnabled(true);
        mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end value is set as a real alpha property and the animation is cleared, so
                // the dim state stays without an active animation and a later setAlpha(1.0f) can
                // undo it.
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
        if (null != mSeatBaseSelfAttentionModeView) {
            mSeatBaseSelfAttentionModeView.show(seatMyItemVM , IStreamLiveManager.PlayViewKey.AttentionModePreView);
        }
        startTimer();
        setVisibility(VISIBLE);
    }

    public void hide() {
        isShowing = false;
        if (null != mSeatBaseSelfAttentionModeView) {
            mSeatBaseSelfAttentionModeView.hide();
        }
        stopTimer();
        setVisibility(GONE);
    }

    /**
     * Alpha is reset to full first, so each arming starts from an undimmed frame.
     */
    private void startTimer() {
        setAlpha(1.0f);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFadeOutAnimation != null) {
                    startAnimation(mFadeOutAnimation);
                }
            }
        }, FADE_OUT_TIME);
    }

    /**
     * Removes every pending callback on the handler, including a queued fade, and cancels a fade
     * that is already running.
     */
    private void stopTimer() {
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping pending callbacks keeps a queued fade from firing after the view has left the
        // window.
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Returning true for every event keeps this view as the touch target, so the move and up
     * events follow the down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getX();
                moveY = event.getY();
                stopTimer();
                setAlpha(1.0f);
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down point without updating it, since the view
                // moves with its translation and the finger stays near the same local x; e.g.
                // translation 100, down at x 20, move to x 50 gives 130.
                float translationX = getTranslationX() + (event.getX() - moveX);
                float translationY = getTranslationY() + (event.getY() - moveY);

                // The far edge keeps the whole width inside: with right 800 and width 200, a
                // translation of 650 becomes 600.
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
                // Lifting the finger re-arms the idle fade.
                startTimer();
                break;
        }
        return true;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
