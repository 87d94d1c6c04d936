/*
 * Drives one Lottie view for seat effects. Point-gain, robot enter and robot quit animations are
 * each wrapped in a LottieTask and handed to the inner LottieManager, which stops whatever is
 * playing and starts the new task at once. Each task prepares the shared view by making it visible
 * and removing old listeners, loads its asset folder, attaches end and cancel listeners, then
 * plays. Those listeners hide the view, release its bitmap and report back to the manager, which
 * starts the next queued task or goes idle. Separate helpers pick a numbered badge drawable by
 * count.
 */
package com.tormetra.lele.seats.item.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.ui.widget.DancingTextView;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.seats.ui.SeatAudio;

import java.util.ArrayList;
import java.util.List;

public class SeatAnimation {

    private Context mContext;

    /**
     * Shared by every task, so only one animation can be on screen at a time.
     */
    protected TALLottieAnimationView lottieView;
    private LottieManager mLottieManager;

    /**
     * Counts 1 to 6 map to entry nums - 1 (3 gives index 2), and any higher count reuses the last
     * entry; nums must be at least 1 because it is used directly as an index.
     */
    public void setWinNumsImage(ImageView ivWinNum, int nums) {
        if (nums <= 6) {
            ivWinNum.setImageResource(TiredOutResUtils.titleNumsDrawable[nums - 1]);
        } else {
            ivWinNum.setImageResource(TiredOutResUtils.titleNumsDrawable
                    [TiredOutResUtils.titleNumsDrawable.length - 1]);
        }
    }

    /**
     * Same mapping as setWinNumsImage but into the border drawables: 1 to 6 go to index nums - 1,
     * and larger counts go to the last entry.
     */
    public void setWinNumsBorderImage(ImageView ivWinNumBorder, int nums) {
        if (nums <= 6) {
            ivWinNumBorder.setImageResource(TiredOutResUtils.titleNumsBorderDrawable[nums - 1]);
        } else {
            ivWinNumBorder.setImageResource(TiredOutResUtils.titleNumsBorderDrawable
                    [TiredOutResUtils.titleNumsBorderDrawable.length - 1]);
        }
    }

    /**
     * Attention-mode variant with a cap of 12: nums 12 uses index 11, and nums 15 falls back to
     * the last entry; nums must be at least 1.
     */
    public void setWinNumsImageAttentionMode(ImageView ivWinNum, int nums) {
        if (nums <= 12) {
            ivWinNum.setImageResource(TiredOutResUtils.winNumsDrawableAttentionMode[nums - 1]);
        } else {
            ivWinNum.setImageResource(TiredOutResUtils.winNumsDrawableAttentionMode
                    [TiredOutResUtils.winNumsDrawableAttentionMode.length - 1]);
        }
    }

    public SeatAnimation(Context context, TALLottieAnimationView lottieView) {
        mContext = context;

        this.lottieView = lottieView;

        this.lottieView.setCacheComposition(false);

        mLottieManager = new LottieManager();
    }

    /**
     * Builds the outline from the view's current width and height with 20dp corners converted to
     * pixels for the device density, and turns on clipping so drawing outside the rounded corners
     * is hidden.
     */
    private void setRoundRect() {
        lottieView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(view.getContext(), 20.0F));
            }
        });
        lottieView.setClipToOutline(true);
    }

    /**
     * The point task starts straight away through the manager; it shows startPoint, hands endPoint
     * to the dancing text and plays the point sound only when playAudio is true.
     */
    public void doPointAnimation(int startPoint, int endPoint, DancingTextView dancingText, boolean playAudio) {
        doAnimation(new LottiePoint(startPoint, endPoint, dancingText, playAudio));
    }

    public void doRobotEnterAnimation() {
        doAnimation(new LottieRobotEnter());
    }

    public void doRobotQuitAnimation() {
        doAnimation(new LottieRobotQuit());
    }

    /**
     * Every entry point funnels here, so any new animation replaces the one that is playing.
     */
    protected void doAnimation(LottieTask mTask) {
        mLottieManager.doAnimation(mTask);
    }

    /**
     * The queue is emptied before the view is cancelled, so if the running task's cancel listener
     * reports its end, the manager finds no pending task to start and goes idle.
     */
    public void clear() {
        mLottieManager.clear();
        lottieView.cancelAnimation();
    }

    /**
     * Plays the robot asset over the robot background drawable; whether it ends normally or is
     * cancelled, the same cleanup runs: the view is hidden and its bitmap released, the manager is
     * notified, and the background is removed.
     */
    class LottieRobotQuit extends LottieTask {

        /**
         * Uses the outer manager field, not the parameter of startAnimated, and does nothing if
         * that field is null.
         */
        void doAnimationEnd() {
            if (mLottieManager != null) {
                mLottieManager.onAnimatedEnd(this);
            }
        }

        @Override
        void startAnimated(LottieManager mLottieManager) {
            prepareLottie();
            lottieView.setAnimation("lele_lottie_seat_robot/data.json");
            lottieView.setImageAssetsFolder("lele_lottie_seat_robot/images");
            setBackground(true);
            // Added after prepareLottie removed earlier listeners, so only this task's callbacks
            // fire for this run.
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clearLottie();
                    doAnimationEnd();
                    setBackground(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clearLottie();
                    doAnimationEnd();
                    setBackground(false);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            lottieView.playAnimation();
        }
    }

    /**
     * Uses the same asset folder, background and cleanup as LottieRobotQuit; only the task type
     * differs.
     */
    class LottieRobotEnter extends LottieTask {

        void doAnimationEnd() {
            if (mLottieManager != null) {
                mLottieManager.onAnimatedEnd(this);
            }
        }

        @Override
        void startAnimated(LottieManager mLottieManager) {
            prepareLottie();
            lottieView.setAnimation("lele_lottie_seat_robot/data.json");
            lottieView.setImageAssetsFolder("lele_lottie_seat_robot/images");
            setBackground(true);
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clearLottie();
                    doAnimationEnd();
                    setBackground(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clearLottie();
                    doAnimationEnd();
                    setBackground(false);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            lottieView.playAnimation();
        }
    }

    /**
     * Runs two animations side by side, the Lottie burst and the dancing number text, and reports
     * to the manager only after both have signalled an end.
     */
    class LottiePoint extends LottieTask {

        private final int startPoint;
        private final int endPoint;
        private DancingTextView dancingText;
        private boolean playAudio;
        /**
         * False until the first of the two animations reports; the second report then completes
         * the task.
         */
        private boolean hasEndOne;

        LottiePoint(int startPoint, int endPoint, DancingTextView dancingText, boolean playAudio) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
            this.dancingText = dancingText;
            this.playAudio = playAudio;
        }

        /**
         * The first call only sets the flag and the second hands off to the manager. A Lottie end
         * and a Lottie cancel each count as a call, but the text animation counts only on end, so
         * a cancelled text animation leaves the task waiting for its second call.
         */
        void doAnimationEnd() {
            if (hasEndOne) {
                mLottieManager.onAnimatedEnd(this);
            } else {
                hasEndOne = true;
            }
        }

        @Override
        void startAnimated(LottieManager mLottieManager) {
            prepareLottie();
            // The sound starts before the assets are set and before either animation plays.
            if (playAudio) {
                SeatAudio.getInstance().playMedia(R.raw.lele_seat_get_point);
            }
            lottieView.setAnimation("lottie_personal_point/data.json");
            lottieView.setImageAssetsFolder("lottie_personal_point/images");
            // The text shows the starting value before the dance begins; for example, 40 becomes
            // "40".
            dancingText.setText(startPoint + "");
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clearLottie();
                    doAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clearLottie();
                    doAnimationEnd();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            String endPointText = endPoint + "";
            // The dancing range runs from 0 to the digit count of the target; for example,
            // endPoint 120 gives (0, 3).
            dancingText.setDancingIndex(0, endPointText.length());
            // Replaces the text view's animator listener; its end call is one of the two ends that
            // doAnimationEnd waits for.
            dancingText.setmAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    doAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            dancingText.danceTo(endPointText, startPoint);
            // Lottie playback starts last, once both listeners are in place.
            lottieView.playAnimation();
        }
    }

    /**
     * Base for the animation tasks: the shared helpers act on the outer lottieView, and each
     * subclass implements startAnimated to load assets, attach listeners and play.
     */
    abstract class LottieTask {

        public void prepareLottie() {
            lottieView.setVisibility(View.VISIBLE);
            // Removing all listeners here drops callbacks left by an earlier task, which would
            // otherwise fire for this run and report that task's end again.
            lottieView.removeAllAnimatorListeners();
        }

        /**
         * Hides the view and releases its bitmap after each run; prepareLottie makes it visible
         * again for the next one.
         */
        public void clearLottie() {
            lottieView.setVisibility(View.GONE);
            lottieView.clearAnimation();
            lottieView.releaseLottieBitmap();
        }

        abstract void startAnimated(LottieManager mLottieManager);

        public void setBackground(boolean isAdd) {
            if (isAdd) {
                lottieView.setBackgroundResource(R.drawable.lele_seat_robot_anim_bg);
            } else {
                // Resource id 0 removes the background drawable.
                lottieView.setBackgroundResource(0);
            }
        }
    }

    /**
     * Runs one task at a time: doAnimation starts a task immediately, onAnimatedEnd takes the next
     * task from the front of mTasks, and clear drops the pending tasks.
     */
    protected class LottieManager {

        /**
         * First-in, first-out list of pending tasks; index 0 is the next one started.
         */
        List<LottieTask> mTasks = new ArrayList<>();
        /**
         * Set true when a task starts and reset only when a task ends with the queue empty.
         */
        boolean isWorking = false;

        /**
         * The finished task passed in is not examined; only whether mTasks has entries decides
         * between starting the next task and going idle.
         */
        void onAnimatedEnd(LottieTask mTask) {
            if (mTasks.isEmpty()) {
                isWorking = false;
            } else {
                mTasks.remove(0).startAnimated(this);
            }
        }

        void doAnimation(LottieTask mTask) {
            // The playing animation is stopped first, so the previous run does not continue while
            // the new task loads its asset into the same view.
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
            isWorking = true;
            mTask.startAnimated(this);
        }

        void clear() {
            mTasks.clear();
        }
    }
}
