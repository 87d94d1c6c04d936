/*
 * Adds poke and like-it effects to SeatAnimation. Each public method wraps a LottieTask subclass
 * and passes it to doAnimation. When the task's startAnimated runs, it prepares the Lottie view,
 * plays a matching sound, and loads the images folder and the JSON animation. It clears the view
 * when the animation ends or is cancelled.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.animation.Animator;
import android.content.Context;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatAudio;

public class SeatMyItemAnimation extends SeatAnimation {

    public SeatMyItemAnimation(Context context, TALLottieAnimationView lottieView) {
        super(context, lottieView);
    }


    /**
     * Poke动画
     */
    public void doPokeAnimation() {
        doAnimation(new PokeLottie());
    }

    /**
     * likeit动画
     */
    public void doLikeItAnimation() {
        doAnimation(new LikeItLottie());
    }

    class PokeLottie extends LottieTask {
        @Override
        void startAnimated(LottieManager mLottieManager) {
            // Prepares the view before the sound and the new assets are set on it.
            prepareLottie();
            SeatAudio.getInstance().playMedia(R.raw.seat_poke);
            // The images folder is set before setAnimation, so image references in data.json
            // resolve under seat_poke/images.
            lottieView.setImageAssetsFolder("seat_poke/images");

            lottieView.setAnimation("seat_poke/data.json");
            // A listener is added on each run. It clears the Lottie view whether the animation
            // finishes or is cancelled.
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clearLottie();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clearLottie();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            lottieView.playAnimation();
        }

    }


    /**
     * Same steps as PokeLottie, using the seat_likeit sound and assets.
     */
    class LikeItLottie extends LottieTask {
        @Override
        void startAnimated(LottieManager mLottieManager) {
            prepareLottie();
            SeatAudio.getInstance().playMedia(R.raw.seat_likeit);
            lottieView.setImageAssetsFolder("seat_likeit/images");

            lottieView.setAnimation("seat_likeit/data.json");
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clearLottie();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clearLottie();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            lottieView.playAnimation();
        }

    }


}
