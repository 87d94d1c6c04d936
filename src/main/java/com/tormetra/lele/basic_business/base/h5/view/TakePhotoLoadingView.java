/*
 * A three-dot loading indicator in which each dot bounces in turn, in an endless loop. Three
 * one-shot animators are chained through listeners: dot 1 starting triggers dot 2, dot 2 starting
 * triggers dot 3, and dot 3 ending restarts dot 1. setLoadingShow toggles the container's
 * visibility and starts or stops the chain. Attaching to the window restarts a visible indicator,
 * and detaching stops it.
 */
package com.tormetra.lele.basic_business.base.h5.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.R;

public class TakePhotoLoadingView extends FrameLayout {

    /**
     * Each animator bounces one dot. They are created on the first startAnimation and reused on
     * every later start.
     */
    private ObjectAnimator objectAnimatorY1;
    private ObjectAnimator objectAnimatorY2;
    private ObjectAnimator objectAnimatorY3;
    private ImageView im_slide1;
    private ImageView im_slide2;
    private ImageView im_slide3;
    private ConstraintLayout cl_loading;
    /**
     * The listeners link the animators; they are kept in fields so the same instances can be
     * removed.
     */
    private Animator.AnimatorListener animatorListener1;
    private Animator.AnimatorListener animatorListener2;
    private Animator.AnimatorListener animatorListener3;

    public TakePhotoLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public TakePhotoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePhotoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lele_class_after_tp_loading_view,this,true);
        im_slide1 = view.findViewById(R.id.im_slide1);
        im_slide2 = view.findViewById(R.id.im_slide2);
        im_slide3 = view.findViewById(R.id.im_slide3);
        cl_loading = view.findViewById(R.id.cons_loading);
        // The loading box's content is clipped to its outline.
        cl_loading.setClipToOutline(true);
        // The indicator starts hidden.
        setLoadingShow(false);
    }

    private void startAnimation(){
        // The start translationY is read only when the animator is created. Each dot goes from
        // there to -25 px (upward) and back in 500 ms, and plays once per start.
        float slideY = im_slide1.getTranslationY();
        if(objectAnimatorY1==null){
            objectAnimatorY1 = ObjectAnimator.ofFloat(im_slide1, "translationY", slideY,-25,slideY);
            objectAnimatorY1.setDuration(500);
            objectAnimatorY1.setRepeatMode(ValueAnimator.RESTART);
            objectAnimatorY1.setRepeatCount(0);

            animatorListener1 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Starting dot 1 starts dot 2, which waits its 250 ms start delay, so the dots
                    // rise one after another.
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

        slideY = im_slide2.getTranslationY();
        if(objectAnimatorY2==null){
            objectAnimatorY2 = ObjectAnimator.ofFloat(im_slide2, "translationY", slideY,-25,slideY);
            objectAnimatorY2.setDuration(500);
            objectAnimatorY2.setRepeatCount(0);
            objectAnimatorY2.setRepeatMode(ValueAnimator.RESTART);
            objectAnimatorY2.setStartDelay(250);

            animatorListener2 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Dot 2 starting in turn starts dot 3, which also waits 250 ms.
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

        slideY = im_slide3.getTranslationY();
        if(objectAnimatorY3==null){
            objectAnimatorY3 = ObjectAnimator.ofFloat(im_slide3, "translationY", slideY,-25,slideY);
            objectAnimatorY3.setDuration(500);
            objectAnimatorY3.setRepeatCount(0);
            objectAnimatorY3.setStartDelay(250);
            objectAnimatorY3.setRepeatMode(ValueAnimator.RESTART);

            animatorListener3 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When dot 3 ends, dot 1 starts again, closing the loop. It keeps running
                    // until stopAnimation cancels the animators and unhooks the listeners.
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
        // Listeners are attached on every start. Any earlier copy is removed first, so each
        // animator keeps one listener.
        objectAnimatorY1.removeListener(animatorListener1);
        objectAnimatorY2.removeListener(animatorListener2);
        objectAnimatorY3.removeListener(animatorListener3);
        objectAnimatorY1.addListener(animatorListener1);
        objectAnimatorY2.addListener(animatorListener2);
        objectAnimatorY3.addListener(animatorListener3);
        // Only dot 1 is started here; the listeners start the other two.
        objectAnimatorY1.start();
    }

    /**
     * Cancels each animator that exists and removes its listener, so the chain stays broken until
     * the next startAnimation. Animators that were never created are skipped.
     */
    private void stopAnimation(){
        if(objectAnimatorY1!=null){
            objectAnimatorY1.cancel();
            objectAnimatorY1.removeListener(animatorListener1);
        }
        if(objectAnimatorY2!=null){
            objectAnimatorY2.cancel();
            objectAnimatorY2.removeListener(animatorListener2);
        }
        if(objectAnimatorY3!=null){
            objectAnimatorY3.cancel();
            objectAnimatorY3.removeListener(animatorListener3);
        }
    }

    /**
     * Does nothing until the layout has been inflated.
     */
    public void setLoadingShow(boolean show){
        if(cl_loading==null){
            return;
        }
        if(show){
            cl_loading.setVisibility(VISIBLE);
            startAnimation();
        }else{
            cl_loading.setVisibility(GONE);
            stopAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(cl_loading!=null && cl_loading.getVisibility()==VISIBLE){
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
