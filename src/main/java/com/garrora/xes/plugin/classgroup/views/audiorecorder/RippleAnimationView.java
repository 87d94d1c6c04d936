package com.garrora.xes.plugin.classgroup.views.audiorecorder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.garrora.xes.plugin.classgroup.R;

import java.util.ArrayList;

/**
 * A layout that sends rings out from its centre while startRippleAnimation runs (three rings, one after another,
 * each growing and fading over rippleDuration, again and again) until stopRippleAnimation. A subclass adds its own
 * animators to play with the ripple to animatorList; the listener set with setAnimListener hears the ripple end.
 */
public class RippleAnimationView extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final float RIPPLE_SCALE = 2.0f;

    /** How long one ring takes to grow and fade, in ms. */
    protected int rippleDuration = 2400;

    /** Animators a subclass plays together with the ripple. */
    protected final ArrayList<Animator> animatorList = new ArrayList<>();

    private final ArrayList<RippleView> rippleViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatorSet rippleSet;
    private Animator.AnimatorListener animListener;
    private boolean running;

    public RippleAnimationView(Context context) {
        this(context, null);
    }

    public RippleAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.classgroup_intimacy_rippleColor));
        int size = getResources().getDimensionPixelOffset(R.dimen.classgroup_bcm_px_160);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView ripple = new RippleView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            ripple.setVisibility(INVISIBLE);
            addView(ripple, params);
            rippleViews.add(ripple);
        }
    }

    /** Hears the ripple's start and end. */
    public void setAnimListener(Animator.AnimatorListener listener) {
        this.animListener = listener;
    }

    public boolean isRippleRunning() {
        return running;
    }

    public void startRippleAnimation() {
        if (running) {
            return;
        }
        running = true;
        ArrayList<Animator> rings = new ArrayList<>();
        long delay = rippleDuration / RIPPLE_COUNT;
        for (int i = 0; i < rippleViews.size(); i++) {
            RippleView ripple = rippleViews.get(i);
            ripple.setVisibility(VISIBLE);
            rings.add(repeat(ObjectAnimator.ofFloat(ripple, "ScaleX", 1f, RIPPLE_SCALE), i * delay));
            rings.add(repeat(ObjectAnimator.ofFloat(ripple, "ScaleY", 1f, RIPPLE_SCALE), i * delay));
            rings.add(repeat(ObjectAnimator.ofFloat(ripple, "Alpha", 1f, 0f), i * delay));
        }
        rippleSet = new AnimatorSet();
        rippleSet.playTogether(rings);
        if (animListener != null) {
            rippleSet.addListener(animListener);
        }
        rippleSet.start();
    }

    private ObjectAnimator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(rippleDuration);
        return animator;
    }

    public void stopRippleAnimation() {
        if (!running) {
            return;
        }
        running = false;
        if (rippleSet != null) {
            rippleSet.end();
            rippleSet = null;
        }
        for (RippleView ripple : rippleViews) {
            ripple.setVisibility(INVISIBLE);
        }
    }

    /** One ring: a filled circle in the ripple colour. */
    private class RippleView extends View {
        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
