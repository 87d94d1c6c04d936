/*
 * Keeps one rotation animator in step with the view's state: attaching and every visibility change
 * call updateRotation, which runs the animator only while the view is both attached and shown and
 * cancels it otherwise, and detaching cancels it directly. The animator is built on first need and
 * then reused, so a restart after a hide begins again at 0 degrees.
 */
package com.garrora.xol.base.business.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The web page's loading indicator: its image turns round, once a second, while the view is shown
 * in a window, and stops when it is hidden or detached.
 */
public class WebViewLoadingView extends AppCompatImageView {
    /**
     * Null until the view is first attached and shown; it is kept after a cancel so later starts
     * reuse it.
     */
    private ObjectAnimator rotation;

    public WebViewLoadingView(Context context) {
        this(context, null);
    }

    public WebViewLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the superclass detaches, so the endlessly repeating animator stops
        // before the view leaves its window.
        stopRotation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRotation();
    }

    private void updateRotation() {
        // isShown also checks each ancestor's visibility, and onVisibilityChanged fires for
        // ancestors' changes too, so a hidden parent stops the rotation as well.
        if (isAttachedToWindow() && isShown()) {
            if (rotation == null) {
                rotation = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
                rotation.setDuration(1000);
                rotation.setInterpolator(new LinearInterpolator());
                rotation.setRepeatCount(ValueAnimator.INFINITE);
            }
            // Visibility changes can arrive while it is already running, and start() on a running
            // animator would restart the turn from 0 degrees.
            if (!rotation.isStarted()) {
                rotation.start();
            }
        } else {
            stopRotation();
        }
    }

    private void stopRotation() {
        if (rotation != null) {
            rotation.cancel();
        }
    }
}
