/*
 * Plays a one-shot warm-up exit Lottie animation inside a supplied FrameLayout. startAnim creates
 * the view, fills the container, shows it and starts playback. The optional listener hears start
 * and end. When the animation ends, the view is released and the container is hidden. Cancel and
 * repeat do nothing, so cleanup only happens when the animation ends.
 */
package com.garrora.xol.newclass.interact.questionwarmup.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.view.TALLottieAnimationView;

public class QuestionWarmAnimManager {


    private TALLottieAnimationView mLottieViewOut;
    private FrameLayout mFrameLayout;
    private AnimStateListener mAnimStateListener;

    public QuestionWarmAnimManager(FrameLayout frameLayout){
        mFrameLayout  = frameLayout;
    }

    public void setStateListener(AnimStateListener animStateListener) {
        mAnimStateListener = animStateListener;
    }


    /**
     * Each call adds a new view and replaces mLottieViewOut; a null container makes the call a
     * no-op.
     */
    public void startAnim() {
        if (mFrameLayout == null) {
            return;
        }
        mLottieViewOut = new TALLottieAnimationView(mFrameLayout.getContext());
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        mFrameLayout.addView(mLottieViewOut, layoutParams);
        // The container is made visible before playback so the first frame is shown.
        mFrameLayout.setVisibility(View.VISIBLE);
        mLottieViewOut.enableMergePathsForKitKatAndAbove(true);
        mLottieViewOut.setImageAssetsFolder("online_lottie_images/warm_up_out");
        mLottieViewOut.setAnimation("online_lottie_json/warm_up_out.json");
        mLottieViewOut.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mAnimStateListener != null) {
                    mAnimStateListener.start();
                }
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimStateListener != null) {
                    mAnimStateListener.end();
                }
                // end() runs before cleanup, so the listener still sees the container visible with
                // the view attached.
                destroy();
                mFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mLottieViewOut.playAnimation();
    }


    /**
     * Clears every child of the container, not only the animation view, then releases the view's
     * listeners and bitmaps.
     */
    private void destroy() {
        if (mFrameLayout != null) {
            mFrameLayout.removeAllViews();
            if (mLottieViewOut != null) {
                mLottieViewOut.removeAllAnimatorListeners();
                mLottieViewOut.releaseLottieBitmap();
                mLottieViewOut = null;
            }
        }
    }

    public interface AnimStateListener {

        /**
         * 开始
         */
        void start();

        /**
         * 结束
         */
        void end();

    }

}
