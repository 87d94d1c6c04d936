/*
 * Shows a loading overlay: inflates a layout with a spinner image, paints a fixed background
 * drawable over the whole frame, and spins the image while the view is attached to a window. The
 * spin starts in onAttachedToWindow and is cleared in onDetachedFromWindow, so detaching and
 * reattaching restarts it from zero degrees.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.garrora.saas.climbgame.R;

public class SmallTeacherLoadingView extends FrameLayout {
    private AppCompatImageView loadingView;

    public SmallTeacherLoadingView(Context context) {
        super(context);
        init(context);
    }

    public SmallTeacherLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmallTeacherLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_business_small_teacher_loading, this);
        // Set after inflation and after super, so it replaces any background given through XML
        // attributes.
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_business_st_000000_20));
        loadingView = findViewById(R.id.img_loading);
    }

    /**
     * 对指定View启动360度旋转动画
     *
     * @param view 要旋转的View
     */
    private void startRotateAnimation(View view) {

        // Pivots at 0.5 of the view's own width and height, so it turns about its center. Linear
        // interpolation and infinite repeat give a steady one turn per second with no easing at
        // each loop.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画时长
        rotateAnimation.setDuration(1000); // 1000毫秒 = 1秒
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // 启动动画
        if (view != null) {
            view.startAnimation(rotateAnimation);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotateAnimation(loadingView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimations();
    }

    private void clearAnimations() {
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
    }
}
