/*
 * Shows a full-size overlay with one text that fades in, hides itself after a delay and also hides
 * on a click. showText sets the text, starts the fade-in when the overlay is not already showing,
 * and reschedules the delayed hide on a main-thread Handler. hide starts the fade-out, and the
 * fade-out's end listener makes the view GONE and clears state. mIsShowing, mIsAnimating and
 * mHideAnimator are shared by these paths. After destroy the handler and text view are null, so
 * showText and hide must not be called again.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xol.newclass.online.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 自定义Toast弹窗控件，支持展示文本，并支持自定义显示时长
 */
public class CustomToastView extends FrameLayout {
    private static final String TAG = "CustomToastView";

    // 控件组件
    private TextView mTextView;
    private Handler mHandler;
    private Runnable mHideRunnable;

    // 默认显示时长5秒
    private int DISPLAY_DURATION = 5000;

    // 动画时长
    private static final int ANIMATION_DURATION = 300;

    // 状态控制
    private boolean mIsShowing = false;
    private boolean mIsAnimating = false;
    // The fade-out currently running, or null when none is.
    private ObjectAnimator mHideAnimator;

    public CustomToastView(Context context) {
        super(context);
        init();
    }

    public CustomToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // 初始化Handler
        mHandler = new Handler(Looper.getMainLooper());

        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        // 初始状态设置为隐藏
        setVisibility(GONE);
        setAlpha(0f);

        loadLayout();

        // A tap hides the overlay only after the fade-in has finished, because hide returns early
        // while animating.
        setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            hide();
        });
    }

    /**
     * 加载布局
     */
    private void loadLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.layout_simple_text_display, this, true);

        mTextView = contentView.findViewById(R.id.text_display);
    }


    /**
     * 显示弹窗并设置文本内容，同时设置显示时长
     *
     * @param text         要显示的文本内容
     * @param timeDuration 显示时长（毫秒）
     */
    public void showText(String text, int timeDuration) {
        // The duration is stored in a field, so later calls to showText(text) keep using the last
        // value given here.
        DISPLAY_DURATION = timeDuration;
        showText(text);
    }


    public void showText(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }

        // 设置文本内容
        mTextView.setText(text);

        // 显示弹窗
        if (mHideAnimator != null) {
            // A running fade-out is stopped; its end listener resets the state so the fade-in below runs.
            mHideAnimator.cancel();
        }
        // When the overlay is already visible, only the text changes and the timer restarts:
        // showText("a", 3000) followed 2 s later by showText("b") hides it at 5 s.
        if (!mIsShowing) {
            setVisibility(VISIBLE);
            startShowAnimation();
            mIsShowing = true;
        }

        // 取消之前的隐藏任务
        mHandler.removeCallbacks(mHideRunnable);

        // 设置新的隐藏任务
        mHideRunnable = () -> {
            // A display time shorter than the 300 ms fade-in lands here, and the task retries
            // every 300 ms until the fade ends.
            if (mIsAnimating) {
                // A fade is still running, so try again once it has had time to finish.
                mHandler.postDelayed(mHideRunnable, ANIMATION_DURATION);
            } else {
                hide();
            }
        };
        mHandler.postDelayed(mHideRunnable, DISPLAY_DURATION);
    }

    /**
     * 主动隐藏弹窗
     */
    public void hide() {
        // This also keeps a second fade-out from starting while one is already running.
        if (!mIsShowing || mIsAnimating) {
            return;
        }

        // 取消自动隐藏任务
        mHandler.removeCallbacks(mHideRunnable);

        // 执行隐藏动画
        hideWithAnimation();
    }


    /**
     * 开始显示动画
     */
    private void startShowAnimation() {
        // The show animator is not stored, so nothing here cancels it; its end listener alone
        // clears mIsAnimating.
        mIsAnimating = true;
        // The fade always starts from alpha 0, even if an interrupted fade-out left the view
        // partly transparent.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        showAnimator.setDuration(ANIMATION_DURATION);
        showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnimating = false;
            }
        });

        showAnimator.start();
    }

    /**
     * 带动画的隐藏方法
     */
    private void hideWithAnimation() {
        mIsAnimating = true;
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        hideAnimator.setDuration(ANIMATION_DURATION);
        hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE also takes the view out of layout; showText sets it VISIBLE again before
                // fading in.
                setVisibility(GONE);
                mIsShowing = false;
                mIsAnimating = false;
                mHideAnimator = null;
            }
        });

        mHideAnimator = hideAnimator;
        hideAnimator.start();
    }


    public void destroy() {
        if (mHandler != null) {
            // Removing the pending hide keeps the timer from running hide after the handler has
            // been dropped.
            mHandler.removeCallbacks(mHideRunnable);
            mHandler = null;
        }
        mHideRunnable = null;
        mTextView = null;
    }
}
