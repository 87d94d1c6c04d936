/*
 * A draggable FrameLayout that fades to 0.25 alpha three seconds after it is shown or released,
 * and returns to full opacity while touched. show and hide toggle visibility and start or cancel
 * that fade timer. All timer work is posted on a main-looper Handler, and one AlphaAnimation
 * instance is reused for every fade. Dragging moves the view by translation and clamps it to
 * courseWareRectF, which must be set before the first move event; setNoAnimation turns the fade
 * off so the view stays opaque.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * 描述: 浮窗上课件的一个item
 */
public class FloatWindowItemContainer extends FrameLayout {

    /**
     * Delay in ms from show or touch release until the fade begins; the fade itself then runs for
     * 1000 ms.
     */
    private static final long FADE_OUT_TIME = 3000;
    private Animation mFadeOutAnimation;
    private Handler mHandler;

    /**
     * Updated only by show() and hide(), not by other setVisibility calls.
     */
    private boolean isShowing;//是否显示
    /**
     * Limits for the translation: X is kept in [left, right - width] and Y in [top, bottom -
     * height]. If it is null when an ACTION_MOVE arrives, onTouchEvent throws.
     */
    private RectF courseWareRectF;
    /**
     * Touch point at ACTION_DOWN in view-local coordinates; each move adds the finger's offset
     * from it to the current translation.
     */
    private float moveX, moveY;

    private boolean isNoAnimation;

    public FloatWindowItemContainer(Context context) {
        super(context);
        initView();
    }

    public FloatWindowItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatWindowItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setCourseWareRectF(RectF rect) {
        this.courseWareRectF = rect;
    }

    public void setNoAnimation(boolean bln) {
        isNoAnimation = bln;
    }

    /**
     * Called from every constructor, so an override runs before any subclass fields are
     * initialised.
     */
    protected void initView() {
        addAnimation();
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void addAnimation() {
        // Fades from 1 to 0.25 over 1000 ms; fill-after holds the faded look until onAnimationEnd
        // sets the real alpha.
        mFadeOutAnimation = new AlphaAnimation(1, (float) 0.25);
        mFadeOutAnimation.setDuration(1000);
        mFadeOutAnimation.setFillAfter(true);
        mFadeOutAnimation.setFillEnabled(true);
        mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation changes only the drawn alpha, so the view's own alpha is set to
                // the same 0.25 before clearing. Without this, the view would snap back to opaque.
                FloatWindowItemContainer.this.setAlpha((float) 0.25);
                FloatWindowItemContainer.this.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void show() {
        isShowing = true;
        setVisibility(VISIBLE);
        startTimer();
    }

    public void hide() {
        isShowing = false;
        stopTimer();
        setVisibility(INVISIBLE);
    }

    private void startTimer() {
        // Cancels any pending or running fade first, so repeated show() calls or touch-ups never
        // stack timers.
        stopTimer();
        setAlpha(1f);
        if (isNoAnimation)
            return;
        // The fade is posted rather than started, so a hide(), a new touch or a detach within
        // FADE_OUT_TIME cancels it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFadeOutAnimation != null) {
                    FloatWindowItemContainer.this.startAnimation(mFadeOutAnimation);
                }
            }
        }, FADE_OUT_TIME);
    }

    private void stopTimer() {
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps a pending fade from starting after the view has left the window.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentY, currentX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getX();
                moveY = event.getY();
                stopTimer();
                setAlpha(1f);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: translationX 100, down at x 20, move at x 35 gives 115, which is then
                // clamped to the rectangle's limits.
                currentX = (getTranslationX()) + (event.getX() - moveX);
                currentY = (getTranslationY()) + (event.getY() - moveY);
                if (currentX < courseWareRectF.left) {
                    currentX = courseWareRectF.left;
                } else if (currentX > (courseWareRectF.right - getWidth())) {
                    currentX = courseWareRectF.right - getWidth();
                }
                if (currentY < courseWareRectF.top) {
                    currentY = courseWareRectF.top;
                } else if (currentY > (courseWareRectF.bottom - getHeight())) {
                    currentY = courseWareRectF.bottom - getHeight();
                }
                setTranslationX(currentX);
                setTranslationY(currentY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startTimer();
                break;
            default:
                break;
        }
        // Consumes every action, so this view receives the whole gesture and its parents get none
        // of it.
        return true;
    }


    public boolean isShowing() {
        return isShowing;
    }
}
