/*
 * Floating container that the user can drag inside a set rectangle. It fades to 25% opacity three
 * seconds after being shown or released. show and hide flip visibility and start or stop the fade
 * timer. startTimer always clears pending posts and restores full opacity before it schedules a
 * new fade, unless isNoAnimation is set. Touch handling stops the timer on down, moves the view by
 * translation on move, and restarts the timer on up or cancel. All delayed work goes through one
 * main-looper handler, so clearing that handler cancels the pending fade.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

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
 * @description: 悬浮窗布局
 */
public class FloatWindowItemContainer extends FrameLayout {
    /**
     * 自动淡出倒计时 3秒
     */
    private static final long FADE_OUT_TIME = 3 * 1000;
    /**
     * Only the fade task is posted here, so removeCallbacksAndMessages(null) cancels exactly that
     * task.
     */
    private Handler mHandler;
    /**
     * Touch point at ACTION_DOWN, in this view's own coordinates; move events measure the drag
     * against it.
     */
    private float moveX;
    private float moveY;
    private boolean isNoAnimation;
    private boolean isShowing;
    /**
     * Bounds for the view's translation, not for its layout position. A null value fails on the
     * first move event.
     */
    private RectF courseWareRectF;
    private Animation mFadeOutAnimation;//渐渐消失的动画效果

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

    /**
     * 设置课件拖动范围
     *
     * @param rectF
     */
    public void setCourseWareRectF(RectF rectF) {
        this.courseWareRectF = rectF;
    }

    /**
     * When true, startTimer only restores full opacity and never schedules the fade.
     */
    public void setNoAnimation(boolean noAnimation) {
        isNoAnimation = noAnimation;
    }

    /**
     * 初始化控件相关设置
     */
    protected void initView() {
        addAnimation();
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void addAnimation() {
        // 窗口消失动画-渐变消失
        mFadeOutAnimation = new AlphaAnimation(1.0f, 0.25f);
        // Fades from fully opaque to 25% over one second.
        mFadeOutAnimation.setDuration(1000);
        mFadeOutAnimation.setFillAfter(true);//向用户呈现其结束后的动画状态
        mFadeOutAnimation.setFillEnabled(true);//设置 可以使用 setFillafter()
        // 添加动画监听
        mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Commits 0.25 as the view's real alpha before the animation is cleared, so the
                // view stays dimmed instead of jumping back to opaque.
                setAlpha(0.25f);
                //消失动画结束后，清除动画，不然无法再次使用setAlpha设置不透明度
                clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 展示
     */
    public void show() {
        // Only isShowing() reads this flag.
        isShowing = true;
        setVisibility(VISIBLE);
        startTimer();
    }

    /**
     * 隐藏
     */
    public void hide() {
        isShowing = false;
        // Stopping the timer before hiding keeps a pending fade from starting on a hidden view.
        stopTimer();
        setVisibility(INVISIBLE);
    }

    /**
     * start timer
     */
    private void startTimer() {
        // stopTimer also clears a fade already running, and setAlpha then restores full opacity.
        stopTimer();
        setAlpha(1.0f);
        if (isNoAnimation) {
            return;
        }
        // 延迟FADE_OUT_TIME后，渐隐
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
     * 清除回调
     */
    private void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        //清除动画效果
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending fade; no new fade is scheduled until show or the next touch-up.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes the event. Down cancels the fade, move drags, up or cancel restarts the
        // countdown. courseWareRectF must be set before any drag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getX();
                moveY = event.getY();
                stopTimer();
                setAlpha(1.0f);
                break;
            case MotionEvent.ACTION_MOVE:
                // getX is relative to the view, which moves with its translation, so the finger's
                // offset from the down point is the step to add. Example: down at x=50, finger at
                // 60 adds 10, after which the finger sits at 50 again locally, so moveX never
                // needs updating.
                float translationX = getTranslationX() + (event.getX() - moveX);
                float translationY = getTranslationY() + (event.getY() - moveY);
                // Keeps the view's left edge within the rectangle's left and right minus width.
                // With left 0, right 1000 and width 200, translationX is clamped to between 0 and
                // 800.
                if (translationX < courseWareRectF.left) {
                    translationX = courseWareRectF.left;
                } else if (translationX > courseWareRectF.right - getWidth()) {
                    translationX = courseWareRectF.right - getWidth();
                }

                // The same clamp applied vertically, using top and bottom minus height.
                if (translationY < courseWareRectF.top) {
                    translationY = courseWareRectF.top;
                } else if (translationY > courseWareRectF.bottom - getHeight()) {
                    translationY = courseWareRectF.bottom - getHeight();
                }
                setTranslationX(translationX);
                setTranslationY(translationY);
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture restarts the countdown just like a release, so the view always
            // fades again after a drag.
            case MotionEvent.ACTION_CANCEL:
                startTimer();
                break;
        }
        return true;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
