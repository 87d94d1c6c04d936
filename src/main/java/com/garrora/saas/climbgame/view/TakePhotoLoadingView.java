/*
 * Shows a loading panel in which three images bounce up and back in turn, chained by animator
 * listeners into a loop. setLoadingShow is the one public switch. Showing makes the panel visible
 * and starts the chain from the first image, while hiding makes the panel gone and cancels the
 * animators. The animators are built lazily on the first start and reused after that. Attaching to
 * a window restarts a panel that is still visible, and detaching stops the animators.
 */
package com.garrora.saas.climbgame.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.saas.climbgame.R;

public class TakePhotoLoadingView extends FrameLayout {

    private ImageView im_slide1, im_slide2, im_slide3;
    private ConstraintLayout cl_loading;
    /**
     * Built once, on the first start; their keyframes keep the translationY each image had at that
     * moment.
     */
    private ObjectAnimator objectAnimatorY1, objectAnimatorY2, objectAnimatorY3;
    private Animator.AnimatorListener animatorListener1, animatorListener2, animatorListener3;

    public TakePhotoLoadingView(Context context) {
        this(context, null);
    }

    public TakePhotoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePhotoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_business_climb_game_class_after_tp_loading_view, this, true);
        im_slide1 = view.findViewById(R.id.im_slide1);
        im_slide2 = view.findViewById(R.id.im_slide2);
        im_slide3 = view.findViewById(R.id.im_slide3);
        cl_loading = view.findViewById(R.id.cons_loading);

        // Clips the children to the container's outline.
        cl_loading.setClipToOutline(true);

        setLoadingShow(false);
    }

    /**
     * Each animator runs once, since the repeat count is 0, taking 500 ms to move its image from
     * its resting translationY up 25 pixels and back. Listeners form the loop: the first
     * animator's start starts the second, the second's start starts the third, and the third's end
     * starts the first again. The second and third animators each have a 250 ms start delay, which
     * staggers the bounces.
     */
    private void startAnimation() {
        float currentTranslationY1 = im_slide1.getTranslationY();
        if (objectAnimatorY1 == null) {
            objectAnimatorY1 = ObjectAnimator.ofFloat(im_slide1, "translationY", currentTranslationY1, -25, currentTranslationY1);
            objectAnimatorY1.setDuration(500);
            objectAnimatorY1.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimatorY1.setRepeatCount(0);
            animatorListener1 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // objectAnimatorY2 is created further down in this same call, before any
                    // listener is attached, so it is set whenever this runs.
                    objectAnimatorY2.start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        float currentTranslationY2 = im_slide2.getTranslationY();
        if (objectAnimatorY2 == null) {
            objectAnimatorY2 = ObjectAnimator.ofFloat(im_slide2, "translationY", currentTranslationY2, -25, currentTranslationY2);
            objectAnimatorY2.setDuration(500);
            objectAnimatorY2.setRepeatCount(0);
            objectAnimatorY2.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimatorY2.setStartDelay(250);
            animatorListener2 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    objectAnimatorY3.start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        float currentTranslationY3 = im_slide3.getTranslationY();
        if (objectAnimatorY3 == null) {
            objectAnimatorY3 = ObjectAnimator.ofFloat(im_slide3, "translationY", currentTranslationY3, -25, currentTranslationY3);
            objectAnimatorY3.setDuration(500);
            objectAnimatorY3.setRepeatCount(0);
            objectAnimatorY3.setStartDelay(250);
            objectAnimatorY3.setRepeatMode(ObjectAnimator.RESTART);
            animatorListener3 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Closes the loop by restarting the first image.
                    objectAnimatorY1.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }

        // Listeners are re-added on every start. Any earlier copy is removed first, so each
        // animator keeps one listener.
        objectAnimatorY1.removeListener(animatorListener1);
        objectAnimatorY2.removeListener(animatorListener2);
        objectAnimatorY3.removeListener(animatorListener3);
        objectAnimatorY1.addListener(animatorListener1);
        objectAnimatorY2.addListener(animatorListener2);
        objectAnimatorY3.addListener(animatorListener3);

        objectAnimatorY1.start();
    }

    /**
     * Cancels each animator that exists and detaches its listener. Animators that have not been
     * built yet are skipped.
     */
    private void stopAnimation() {
        if (objectAnimatorY1 != null) {
            objectAnimatorY1.cancel();
            objectAnimatorY1.removeListener(animatorListener1);
        }
        if (objectAnimatorY2 != null) {
            objectAnimatorY2.cancel();
            objectAnimatorY2.removeListener(animatorListener2);
        }
        if (objectAnimatorY3 != null) {
            objectAnimatorY3.cancel();
            objectAnimatorY3.removeListener(animatorListener3);
        }
    }

    /**
     * Returns early if the container was not found. The constructor calls this with false, so the
     * panel starts hidden and still.
     */
    public void setLoadingShow(boolean show) {
        if (cl_loading == null) {
            return;
        }
        if (show) {
            cl_loading.setVisibility(View.VISIBLE);
            startAnimation();
        } else {
            cl_loading.setVisibility(View.GONE);
            stopAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancelled the animators, so a panel that is still visible is restarted here;
        // stopping first avoids starting on top of a running chain.
        if (cl_loading != null && cl_loading.getVisibility() == View.VISIBLE) {
            stopAnimation();
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
