/*
 * Plays reward animations for a seat on one shared Lottie view, and maps streak counts and title
 * levels to static drawables. Each animation is a LottieTask. A task readies the shared view,
 * attaches its own listener and plays. On end or cancel it calls LottieManager.onAnimatedEnd,
 * which starts the next task in mTasks or marks the manager idle. The streak task hides the static
 * badge during playback and then restores it through setWinNumImage. The point task waits for both
 * the Lottie view and a DancingTextView to finish before it reports its end.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatAudio;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;

import java.util.ArrayList;
import java.util.List;

public class SeatAnimation {
    /**
     * The streak badges for counts 2 to 6 come first, then one entry shared by 7 and above;
     * setWinNumImage reads this array at winNum - 2.
     */
    private int[] winNumDrawable = new int[]{
            R.drawable.online_business_icon_small_win_num_2,
            R.drawable.online_business_icon_small_win_num_3,
            R.drawable.online_business_icon_small_win_num_4,
            R.drawable.online_business_icon_small_win_num_5,
            R.drawable.online_business_icon_small_win_num_6,
            R.drawable.online_business_icon_small_win_num_max,
    };
    /**
     * getAnimationJsonFile reads this array with the same index rule as winNumDrawable: winNum -
     * 2, and the last entry from 7 up.
     */
    private String[] winJsonFiles = new String[]{
            "lottie_win_num/lottie_winnum_2.json",
            "lottie_win_num/lottie_winnum_3.json",
            "lottie_win_num/lottie_winnum_4.json",
            "lottie_win_num/lottie_winnum_5.json",
            "lottie_win_num/lottie_winnum_6.json",
            "lottie_win_num/lottie_winnum_max.json"
    };
    /**
     * The twelve title levels are read at winNum - 1, so level 1 is the first entry and any count
     * above 12 gets the last.
     */
    private int[] winNumsDrawable = new int[]{
            R.drawable.online_xolsc_title_seat_xinshou, //新手
            R.drawable.online_xolsc_title_seat_nengshou,//能手
            R.drawable.online_xolsc_title_seat_gaoshou,//高手
            R.drawable.online_xolsc_title_seat_xueba,//学霸1级
            R.drawable.online_xolsc_title_seat_xueba1,//学霸2级
            R.drawable.online_xolsc_title_seat_xueba2,//学霸3级
            R.drawable.online_xolsc_title_seat_xueba3,//学霸4级
            R.drawable.online_xolsc_title_seat_xuesheng, //学圣
            R.drawable.online_xolsc_title_seat_xuesheng1,//学圣1级
            R.drawable.online_xolsc_title_seat_xuesheng2,//学圣2级
            R.drawable.online_xolsc_title_seat_xueshen,//学神
            R.drawable.online_xolsc_title_seat_shenwang,//神王
    };

    /**
     * The order here must match winNumsDrawable, because every title setter uses the same
     * indexing.
     */
    private int[] winNumsBorderDrawable = new int[]{
            R.drawable.online_xolsc_achievement_title_border_xinshou, //新手
            R.drawable.online_xolsc_achievement_title_border_nengshou,//能手
            R.drawable.online_xolsc_achievement_title_border_gaoshou,//高手
            R.drawable.online_xolsc_achievement_title_border_xueba,//学霸1级
            R.drawable.online_xolsc_achievement_title_border_xueba1,//学霸2级
            R.drawable.online_xolsc_achievement_title_border_xueba2,//学霸3级
            R.drawable.online_xolsc_achievement_title_border_xueba3,//学霸4级
            R.drawable.online_xolsc_achievement_title_border_xuesheng,//学圣
            R.drawable.online_xolsc_achievement_title_border_xuesheng1,//学圣1级
            R.drawable.online_xolsc_achievement_title_border_xuesheng2,//学圣2级
            R.drawable.online_xolsc_achievement_title_border_xueshen,//学神
            R.drawable.online_xolsc_achievement_title_border_shenwang//神王
    };
    private int[] winNumsDrawableAttentionMode = new int[]{
            R.drawable.online_xolsc_win_title_small_xinshou, //新手
            R.drawable.online_xolsc_win_title_small_nengshou,//能手
            R.drawable.online_xolsc_win_title_small_gaoshou,//高手
            R.drawable.online_xolsc_win_title_small_xueba,//学霸1级
            R.drawable.online_xolsc_win_title_small_xueba1,//学霸2级
            R.drawable.online_xolsc_win_title_small_xueba2,//学霸3级
            R.drawable.online_xolsc_win_title_small_xueba3,//学霸4级
            R.drawable.online_xolsc_win_title_small_xuesheng,//学圣
            R.drawable.online_xolsc_win_title_small_xuesheng1,//学圣1级
            R.drawable.online_xolsc_win_title_small_xuesheng2,//学圣2级
            R.drawable.online_xolsc_win_title_small_xueshen,//学神
            R.drawable.online_xolsc_win_title_small_shenwang,//神王
    };

    /**
     * getAnimationJsonFiles reads this array with winNum - 2 as the index. Counts whose index is at
     * or beyond the array length get the last file.
     */
    private String[] winJsonFile = new String[]{
            "lottie_win_num/lottie_winnum_2.json",
            "lottie_win_num/lottie_winnum_3.json",
            "lottie_win_num/lottie_winnum_4.json",
            "lottie_win_num/lottie_winnum_5.json",
            "lottie_win_num/lottie_winnum_6.json",
            "lottie_win_num/lottie_winnum_max.json",
            "lottie_win_num/lottie_winnum_max.json",
            "lottie_win_num/lottie_winnum_max.json",
            "lottie_win_num/lottie_winnum_max.json"
    };

    private Context mContext;
    protected TALLottieAnimationView lottieView;
    /**
     * Every task in this instance plays on the single lottieView and reports to this manager.
     */
    private LottieManager mLottieManager;

    public SeatAnimation(Context context, TALLottieAnimationView lottieView) {
        this.mContext = context;
        this.lottieView = lottieView;
        mLottieManager = new LottieManager();
    }


    /**
     * 设置连胜的图
     */
    public void setWinNumImage(ImageView ivWinNum, int winNum) {
        // Count 2 maps to index 0 and 7 to index 5, the same entry as 8 and above; callers must
        // pass at least 2, because 1 would index below zero.
        if (winNum <= 7) {
            ivWinNum.setImageResource(winNumDrawable[winNum - 2]);
        } else {
            ivWinNum.setImageResource(winNumDrawable[5]);
        }
    }

    /**
     * 设置称号
     */
    public void setWinNumsImage(ImageView ivWinNum, int winNum) {
        // Count 1 maps to the first level and 12 to index 11; 13 and above also use index 11;
        // callers must pass at least 1.
        if (winNum <= 12) {
            ivWinNum.setImageResource(winNumsDrawable[winNum - 1]);
        } else {
            ivWinNum.setImageResource(winNumsDrawable[winNumsDrawable.length - 1]);
        }
    }


    public void setWinNumsBorderImage(ImageView ivWinNumBorder, int winNum) {
        if (winNum <= 12) {
            ivWinNumBorder.setImageResource(winNumsBorderDrawable[winNum - 1]);
        } else {
            ivWinNumBorder.setImageResource(winNumsBorderDrawable[winNumsBorderDrawable.length - 1]);
        }
    }

    /**
     * 专注模式，设置称号
     */
    public void setWinNumsImageAttentionMode(ImageView ivWinNum, int winNum) {
        if (winNum <= 12) {
            ivWinNum.setImageResource(winNumsDrawableAttentionMode[winNum - 1]);
        } else {
            ivWinNum.setImageResource(winNumsDrawableAttentionMode[winNumsDrawableAttentionMode.length - 1]);
        }
    }

    /**
     * The manager cancels any playback still running and then starts this streak task.
     */
    public void doWinAnimation(ImageView ivWinNum, int winNum) {
        doAnimation(new LottieWinNum(ivWinNum, winNum));
    }

    protected void doAnimation(LottieTask mTask) {
        mLottieManager.doAnimation(mTask);
    }

    public void doPointAnimation(int startPoint, int endPoint, DancingTextView dancingText,
            boolean playAudio) {
        doAnimation(new LottiePoint(startPoint, endPoint, dancingText, playAudio));
    }

    public void clear() {
        // Queued tasks are dropped before the cancel, so no follow-on task starts from this clear.
        mLottieManager.clear();
        lottieView.cancelAnimation();
    }

    /**
     * One playback on the shared view. The manager moves on only after the task calls
     * onAnimatedEnd.
     */
    abstract class LottieTask {
        public void prepareLottie() {
            lottieView.setVisibility(View.VISIBLE);
            // Removing the previous task's listeners keeps its end callbacks from firing during
            // this task.
            lottieView.removeAllAnimatorListeners();
        }

        public void clearLottie() {
            lottieView.setVisibility(View.GONE);
            lottieView.clearAnimation();
        }

        abstract void startAnimated(LottieManager manager);
    }

    /**
     * mTasks holds queued tasks, which run first-in-first-out after the current one ends;
     * isWorking shows whether a task is in progress.
     */
    protected class LottieManager {
        List<LottieTask> mTasks = new ArrayList<>();
        boolean isWorking = false;

        /**
         * When the queue is empty this marks the manager idle; otherwise it takes the oldest task
         * and starts it at once.
         */
        void onAnimatedEnd(LottieTask task) {
            if (mTasks.isEmpty()) {
                isWorking = false;
            } else {
                LottieTask mTask = mTasks.remove(0);
                mTask.startAnimated(this);
            }
        }


        void doAnimation(LottieTask mTask) {
            // The new task starts at once, and any playback still running is cancelled rather than
            // waited for.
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

    /**
     * 点数动画
     */
    class LottiePoint extends LottieTask {
        private final int startPoint;
        private final int endPoint;
        private boolean playAudio;
        private DancingTextView dancingText;
        /**
         * hasEndOne is set by the first of the two end signals this task needs.
         */
        private boolean hasEndOne;

        LottiePoint(int startPoint, int endPoint, DancingTextView dancingText, boolean playAudio) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
            this.dancingText = dancingText;
            this.playAudio = playAudio;
        }

        // Finishes the task once both the lottie and the dancing text animations have ended
        void doAnimationEnd() {
            // The Lottie end or cancel and the dancing text's end each call here once, in either
            // order, and only the second call reaches the manager; a cancel of the dancing text
            // does not count.
            if (hasEndOne) {
                mLottieManager.onAnimatedEnd(this);
            } else {
                hasEndOne = true;
            }
        }

        @Override
        void startAnimated(LottieManager mLottieManager) {
            // Prepare
            prepareLottie();
            // The point sound plays only when the caller asks for it.
            if (playAudio) {
                SeatAudio.getInstance().playMedia(R.raw.seat_get_point);
            }
            lottieView.setImageAssetsFolder("lottie_personal_point/images");
            lottieView.setAnimation("lottie_personal_point/data.json");
            // The start value shows before any animation runs.
            dancingText.setText(startPoint+"");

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
            String text = endPoint +"";
            // This passes the index range covering every digit of the end value, 0 to 3 for 120.
            dancingText.setDancingIndex(0,text.length());
            dancingText.setmAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    doAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            dancingText.danceTo(text,startPoint);

            // The Lottie view plays alongside the dancing text, and the task ends only once both
            // have finished.
            lottieView.playAnimation();
        }
    }

    /**
     * 连胜动画
     */
    private class LottieWinNum extends LottieTask {
        private final int winNum;
        private ImageView ivWinNum;

        private String getAnimationJsonFile(int winNum) {
            // Count 3 maps to index 1; 7 and above map to index 5.
            if (winNum < 2) {
                return null;
            }
            return winNum >= 7 ? winJsonFiles[5] : winJsonFiles[winNum - 2];
        }

        private String getAnimationJsonFiles(int winNum){
            // Counts below 2 yield null, which ends the task without playing.
            if(winNum < 2){
                return null;
            }
            // Count 5 reads index 3, lottie_winnum_5.json; count 12 gives index 10, past the last
            // index 8, so it gets the last entry.
            if(winNum - 2 < winJsonFile.length){
                return winJsonFile[winNum - 2];
            }else {
                return winJsonFile[winJsonFile.length -1];
            }
        }

        LottieWinNum(ImageView ivWinNum, int winNum) {
            this.ivWinNum = ivWinNum;
            this.winNum = winNum;

        }

        @Override
        void startAnimated(LottieManager mLottieManager) {
            String file = getAnimationJsonFiles(winNum);
            // Ending the task right away lets any queued task still run.
            if (TextUtils.isEmpty(file)) {
                mLottieManager.onAnimatedEnd(this);
                return;
            }

            // Prepare
            prepareLottie();
            // The streak sound plays only once an animation file has been found.
            SeatAudio.getInstance().playMedia(R.raw.voice_on_win_num);

            lottieView.setImageAssetsFolder("lottie_win_num/images");
            lottieView.setAnimation(file);
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The static badge stays hidden while the animation covers its place.
                    ivWinNum.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clearLottie();
                    // The end and cancel paths both restore the badge with this count's image
                    // before the manager moves on.
                    setWinNumImage(ivWinNum,winNum);
                    ivWinNum.setVisibility(View.VISIBLE);
                    mLottieManager.onAnimatedEnd(LottieWinNum.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clearLottie();
                    setWinNumImage(ivWinNum,winNum);
                    ivWinNum.setVisibility(View.VISIBLE);
                    mLottieManager.onAnimatedEnd(LottieWinNum.this);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            lottieView.playAnimation();
        }
    }


}
