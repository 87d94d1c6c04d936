/*
 * Plays the streak animation in attention mode as two Lottie clips, one after the other, on two
 * separate views. It queues through the inherited task and manager types. The first view passed is
 * handed to the superclass, and the split views are kept in lottieViews. Part one hides the static
 * badge when it starts; when it ends, it hides its view and plays part two. The badge comes back
 * through setWinNumImage after part two ends or when either part is cancelled. Each count picks a
 * folder path for each part, and "images" and "data.json" are appended to it.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garrora.xol.base.business.view.TALLottieAnimationView;

public class SeatAttentionModeAnimation extends SeatMyItemAnimation {
    /**
     * Indexed at winNum - 2, with counts from 7 sharing the last entry; each path ends in a slash
     * so that the file names can be appended.
     */
    private String[] winFilesPart1 = new String[]{
            "onlline_seat_attention_mode_winnum/part1/2lian_part1/",
            "onlline_seat_attention_mode_winnum/part1/3lian_part1/",
            "onlline_seat_attention_mode_winnum/part1/4lian_part1/",
            "onlline_seat_attention_mode_winnum/part1/5lian_part1/",
            "onlline_seat_attention_mode_winnum/part1/6lian_part1/",
            "onlline_seat_attention_mode_winnum/part1/chaoshen_part1/"
    };

    /**
     * This must line up with winFilesPart1 entry for entry, since both parts look up the same
     * count.
     */
    private String[] winFilesPart2 = new String[]{
            "onlline_seat_attention_mode_winnum/part2/2lian_part2/",
            "onlline_seat_attention_mode_winnum/part2/3lian_part2/",
            "onlline_seat_attention_mode_winnum/part2/4lian_part2/",
            "onlline_seat_attention_mode_winnum/part2/5lian_part2/",
            "onlline_seat_attention_mode_winnum/part2/6lian_part2/",
            "onlline_seat_attention_mode_winnum/part2/chaoshen_part2/"
    };

    private TALLottieAnimationView[] lottieViews;

    public SeatAttentionModeAnimation(Context context, TALLottieAnimationView... lottieView) {
        super(context, lottieView[0]);
        // With three views, the last two become the split pair; any other count keeps the views as
        // passed, and startAnimated then plays only when exactly two are stored.
        if(lottieView.length == 3){
            lottieViews = new TALLottieAnimationView[2];
            lottieViews[0] = lottieView[1];
            lottieViews[1] = lottieView[2];
        }else{
            lottieViews = lottieView;
        }

    }

    @Override
    public void doWinAnimation(ImageView ivWinNum, int winNum) {
        // Hiding and cancelling any split view still playing keeps an earlier streak from showing
        // over the new one.
        for (int i = 0; i < lottieViews.length; i++) {
            if (lottieViews[i].isAnimating()) {
                lottieViews[i].setVisibility(View.GONE);
                lottieViews[i].cancelAnimation();
            }
        }
        doAnimation(new LottieWinNumAttation(ivWinNum, winNum));
    }


    private class LottieWinNumAttation extends LottieTask {
        private final int winNum;
        private ImageView ivWinNum;

        private String getAnimationJsonFilePart1(int winNum) {
            if (winNum < 2) {
                return null;
            }
            // Count 3 gives index 1, the 3lian_part1 folder; count 9 gives index 5, the
            // chaoshen_part1 folder.
            return winNum >= 7 ? winFilesPart1[5] : winFilesPart1[winNum - 2];
        }

        private String getAnimationJsonFilePart2(int winNum) {
            if (winNum < 2) {
                return null;
            }
            return winNum >= 7 ? winFilesPart2[5] : winFilesPart2[winNum - 2];
        }

        LottieWinNumAttation(ImageView ivWinNum, int winNum) {
            this.ivWinNum = ivWinNum;
            this.winNum = winNum;

        }

        @Override
        public void prepareLottie() {
            // Part two stays hidden until part one ends; listeners left from an earlier run are
            // removed from both views.
            lottieViews[0].setVisibility(View.VISIBLE);
            lottieViews[0].removeAllAnimatorListeners();

            lottieViews[1].setVisibility(View.GONE);
            lottieViews[1].removeAllAnimatorListeners();
        }

        @Override
        public void clearLottie() {
            lottieViews[0].setVisibility(View.GONE);
            lottieViews[0].clearAnimation();
            lottieViews[1].setVisibility(View.GONE);
            lottieViews[1].clearAnimation();
        }

        @Override
        void startAnimated(LottieManager mLottieManager) {
            String part1 = getAnimationJsonFilePart1(winNum);
            String part2 = getAnimationJsonFilePart2(winNum);
            // A missing path or a view count other than two ends the task before anything is
            // shown.
            if (TextUtils.isEmpty(part1) || TextUtils.isEmpty(part2) ||
                    lottieViews == null || lottieViews.length != 2) {
                mLottieManager.onAnimatedEnd(this);
                return;
            }

            // Prepare
            prepareLottie();

            lottieViews[0].setImageAssetsFolder(part1 + "images");
            lottieViews[0].setAnimation(part1 + "data.json");
            lottieViews[0].addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    ivWinNum.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    lottieViews[0].setVisibility(View.GONE);
                    // Part one hands off to part two here, without reporting an end to the
                    // manager.
                    lottieViews[1].setVisibility(View.VISIBLE);
                    lottieViews[1].playAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled part one skips part two and restores the badge straight away.
                    setWinNumImage(ivWinNum, winNum);
                    ivWinNum.setVisibility(View.VISIBLE);
                    clearLottie();
                    mLottieManager.onAnimatedEnd(LottieWinNumAttation.this);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            lottieViews[0].playAnimation();

            // Part two is loaded right after part one starts, so it is ready when part one's end
            // callback plays it; its listener is added after prepareLottie has cleared the older
            // ones.
            lottieViews[1].setImageAssetsFolder(part2 + "images");
            lottieViews[1].setAnimation(part2 + "data.json");
            lottieViews[1].addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // The static image comes back only after part two. Once playback has started,
                    // this and the cancel callbacks are the only places the task reports its end.
                    setWinNumImage(ivWinNum, winNum);
                    ivWinNum.setVisibility(View.VISIBLE);
                    clearLottie();
                    mLottieManager.onAnimatedEnd(LottieWinNumAttation.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    setWinNumImage(ivWinNum, winNum);
                    ivWinNum.setVisibility(View.VISIBLE);
                    clearLottie();
                    mLottieManager.onAnimatedEnd(LottieWinNumAttation.this);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }
}
