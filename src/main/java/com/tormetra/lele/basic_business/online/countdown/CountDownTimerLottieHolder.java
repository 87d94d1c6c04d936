/*
 * Drives one Lottie view through fixed frame ranges of the same timer animation file: 0 to 75 to
 * enter, 90 to 91 for the idle segment, 91 to 120 to turn red, 150 to 198 to leave. Frame 75 also
 * serves as the static entered state. Every method first removes earlier animator listeners, so
 * callbacks set for one segment never fire for another.
 */
package com.tormetra.lele.basic_business.online.countdown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public class CountDownTimerLottieHolder {

    private InteractLottieAnimationView lottieIn;//进框动画

    public CountDownTimerLottieHolder(InteractLottieAnimationView lottieIn) {
        this.lottieIn = lottieIn;
    }

    public void startLottieInFrame() {
        if (lottieIn == null) {
            return;
        }
        int inFrame = 75;
        // Skips reloading when the view already rests on frame 75. Otherwise the file is loaded
        // and the frame is set without playing.
        if (lottieIn.getFrame() != inFrame) {
            lottieIn.removeAllAnimatorListeners();
            lottieIn.setImageAssetsFolder("lele_lottie_timer_assets/images");
            lottieIn.setAnimation("lele_lottie_timer_assets/timer.json");
            lottieIn.setFrame(inFrame);
        }
    }

    //进入框
    //倒计时开始
    public void startInLottieView(LottieListener listener) {
        if (lottieIn == null) {
            return;
        }
        // Becomes visible again here because endIdleLottie hides the view when its segment ends.
        // cancelAnimation stops any running segment before the file is reloaded.
        lottieIn.setVisibility(View.VISIBLE);
        lottieIn.removeAllAnimatorListeners();
        lottieIn.cancelAnimation();
        lottieIn.setImageAssetsFolder("lele_lottie_timer_assets/images");
        lottieIn.setAnimation("lele_lottie_timer_assets/timer.json");
        lottieIn.enableMergePathsForKitKatAndAbove(true);
        lottieIn.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }
        });
        lottieIn.setMinAndMaxFrame(0, 75);
        lottieIn.setRepeatCount(0);
        lottieIn.playAnimation();
    }

    //呼吸
    public void startIdleLottie() {
        lottieIn.removeAllAnimatorListeners();
        lottieIn.setMinAndMaxFrame(90, 91);
        lottieIn.setRepeatCount(0);
        lottieIn.playAnimation();

    }

    //变红
    public void startRedIdleLottie() {
        // Does not interrupt a running segment such as the entry animation; in that case the red
        // segment is simply not played.
        if (lottieIn.isAnimating()) {
            return;
        }
        lottieIn.removeAllAnimatorListeners();
        lottieIn.setMinAndMaxFrame(91, 120);
        lottieIn.setRepeatCount(0);
        lottieIn.playAnimation();
    }


    //倒计时结束
    public void endIdleLottie(LottieListener listener) {
        lottieIn.removeAllAnimatorListeners();
        lottieIn.cancelAnimation();
        lottieIn.setImageAssetsFolder("lele_lottie_timer_assets/images");
        lottieIn.setAnimation("lele_lottie_timer_assets/timer.json");
        lottieIn.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                listener.onAnimationEnd(animation);
                // The view stays hidden until startInLottieView shows it again.
                lottieIn.setVisibility(View.GONE);
            }
        });
        lottieIn.setMinAndMaxFrame(150, 198);
        lottieIn.setRepeatCount(0);
        lottieIn.playAnimation();
    }

    /**
     * Passes teardown to the view's releaseLottieCompositionAll. Called when the owning countdown
     * view is detached.
     */
    public void destroy() {
        if (lottieIn != null) {
            lottieIn.releaseLottieCompositionAll(true);
        }

    }


    /**
     * Only start and end are forwarded. Pause and other animator events do not reach this
     * listener.
     */
    public interface LottieListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);
    }
}
