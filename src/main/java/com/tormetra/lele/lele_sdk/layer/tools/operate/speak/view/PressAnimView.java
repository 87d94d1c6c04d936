/*
 * Stacks four PressAnimItemView layers inside a FrameLayout and pulses the whole container with
 * its own endless scale loop. loadAnim builds and adds the layers. After that, visibility changes
 * and window attach or detach start and stop both the layers and the container loop together.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class PressAnimView extends FrameLayout {
    private static final int ANIM_DURATION = 2666;
    /**
     * -1 equals ValueAnimator.INFINITE.
     */
    private static final int ANIM_REPEAT_COUNT = -1;
    private AnimatorSet animatorSet;
    /**
     * Applied to both axes, so the pulse is uniform. Nine keyframes give eight steps of about 333
     * ms over the 2666 ms loop.
     */
    private static final float[] SCALE = new float[]{1f, 0.8f, 1.2f, 1f, 0.8f, 1.2f, 0.6f, 1.1f, 1f};

    public PressAnimView(Context context) {
        this(context, null);
    }

    public PressAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Meant to run once: a second call adds four more children, while the array keeps only the
     * newest set.
     */
    public void loadAnim(float radius) {
        initAnimViews(radius);
        addAnimViews();
    }

    private final PressAnimItemView[] animViews = new PressAnimItemView[4];



    /**
     * Sigma is 15% of outRadius for every layer; with outRadius 100 the radii are 150, 120, 110
     * and 60, and sigma is 15. Layers are added in array order, so the small fourth circle with
     * alpha 0.4 draws on top.
     */
    private void initAnimViews(float outRadius) {
        float sigma = outRadius * 0.15f;
        PressAnimItemView animView1 = new PressAnimItemView(getContext());
        animView1.setRadius(outRadius * 1.5f, sigma);
        animView1.setDrawAlpha(0.2f);
        animView1.setRotateEnd(360);
        animViews[0] = animView1;

        PressAnimItemView animView2 = new PressAnimItemView(getContext());
        animView2.setRadius(outRadius * 1.2f, sigma);
        animView2.setDrawAlpha(0.2f);
        // Starts its scale loop 30% in, so it moves out of step with the first layer.
        animView2.setCurrentFraction(0.3f);
        // Two full turns per loop, twice the speed of the other layers.
        animView2.setRotateEnd(720);
        animViews[1] = animView2;


        PressAnimItemView animView3 = new PressAnimItemView(getContext());
        animView3.setRadius(outRadius * 1.1f, sigma);
        animView3.setDrawAlpha(0.6f);
        animView3.setRotateEnd(360);
        animView3.setCurrentFraction(0.15f);
        animViews[2] = animView3;


        PressAnimItemView animView4 = new PressAnimItemView(getContext());
        animView4.setRadius(outRadius * 0.6f, sigma);
        animView4.setDrawAlpha(0.4f);
        animView4.setRotateEnd(360);
        // Shifts this layer's rotation by 18 degrees relative to the others.
        animView4.setRotateOffSet(18);
        animViews[3] = animView4;
    }

    @Override
    public void setVisibility(int visibility) {
        // Apart from window detach and reattach, animations start and stop only through this
        // override. loadAnim must run before VISIBLE, or there are no layers to start. INVISIBLE
        // and GONE both cancel.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnimViews();
            startSelfAnim();
        } else {
            cancelAnimViews();
            cancelSelfAnim();
        }
    }

    private void addAnimViews() {
        for (PressAnimItemView animView : animViews) {
            if (animView != null) {
                // -1, -1 means MATCH_PARENT, so each layer fills the container and shares its
                // centre.
                addView(animView, new FrameLayout.LayoutParams(-1, -1));
            }
        }
    }

    private void startAnimViews() {
        for (PressAnimItemView animView : animViews) {
            if (animView != null) {
                animView.startAnim();
            }
        }
    }

    private void cancelAnimViews() {
        for (PressAnimItemView animView : animViews) {
            if (animView != null) {
                animView.cancelAnimal();
            }
        }
    }

    private void startSelfAnim() {
        // Cancels any earlier set, so two sets never drive scaleX and scaleY at once.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", SCALE);
        scaleYAnim.setRepeatCount(ANIM_REPEAT_COUNT);
        scaleYAnim.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", SCALE);
        scaleXAnim.setRepeatCount(ANIM_REPEAT_COUNT);
        scaleXAnim.setRepeatMode(ValueAnimator.RESTART);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleYAnim, scaleXAnim);
        animatorSet.setInterpolator(new LinearInterpolator());
        // The set's duration overrides the children's, so each loop lasts ANIM_DURATION.
        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.start();
    }

    private void cancelSelfAnim() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Set on detach when the container loop was running, and cleared on the next attach.
     */
    private boolean resumeOnAttach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layers also cancelled themselves on detach, so both are restarted here, but only if
        // they were running before and the view is still visible.
        if (resumeOnAttach && getVisibility() == VISIBLE) {
            startAnimViews();
            startSelfAnim();
        }
        resumeOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Read this before cancelSelfAnim, which nulls animatorSet.
        resumeOnAttach = animatorSet != null;
        cancelAnimViews();
        cancelSelfAnim();
        super.onDetachedFromWindow();
    }

}
