/*
 * Countdown that combines a Lottie frame animation, a text readout and a reminder sound. An entry
 * animation plays on start and the text appears when it ends. Crossing the warning threshold turns
 * the text red and starts the red segment. A sound is started around four seconds left, and
 * release plays an exit animation before calling onTickAnimalFinish. The isWarning flag is shared
 * between tick handling and the entry-animation callback so the red segment starts once, even if
 * the threshold is reached mid-entry.
 */
package com.tormetra.lele.basic_business.online.countdown;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

/**
 * Description: 带Lottie动画的倒计时
 */
public class CountDownLottieView extends AbsCountDownView {
    private static final String TAG = "CountDownLottieView";

    public CountDownLottieView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TextView mTimer;
    private CountDownTimerLottieHolder countDownTimerLottieHolder;
    private CountDownMediaPlayer countDownMediaPlayer;

    /**
     * Text size is 12 on phones and 18 otherwise, scaled through LayerSizeAdapterUtil. The Lottie
     * holder and media player are created here and used by every hook.
     */
    protected void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lele_count_down_timer_layout, this, true);
        countDownTimerLottieHolder = new CountDownTimerLottieHolder((InteractLottieAnimationView) view.findViewById(R.id.lottie_in_view));
        countDownMediaPlayer = new CountDownMediaPlayer();
        mTimer = view.findViewById(R.id.tv_timer);
        int textSizeDp = AppGlobal.getInstance().isPhoneDevice() ? 12 : 18;
        mTimer.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(textSizeDp));
    }

    /**
     * Hides the text as the exit segment starts. onTickAnimalFinish fires only when the exit
     * segment ends, after onTimeFinish has already run from finish().
     */
    private void endIdleLottieAnima() {
        if (countDownTimerLottieHolder != null) {
            countDownTimerLottieHolder.endIdleLottie(new CountDownTimerLottieHolder.LottieListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    if (mTimer != null) {
                        mTimer.setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mListener != null) {
                        LogUtil.d(TAG, "onAnimationEnd");
                        mListener.onTickAnimalFinish();
                    }
                }
            });
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulled after stopping, so hooks that still run after detach skip sound handling.
        if (countDownMediaPlayer != null) {
            countDownMediaPlayer.stopMediaPlayer();
            countDownMediaPlayer = null;
        }
        if (countDownTimerLottieHolder != null) {
            countDownTimerLottieHolder.destroy();
        }
    }

    /**
     * Returns text and sound to their idle look but leaves the Lottie animation and isWarning as
     * they are.
     */
    public void reset() {
        LogUtil.d(TAG, "reset");
        if (countDownMediaPlayer != null) {
            countDownMediaPlayer.stopMediaPlayer();
        }
        if (mTimer != null) {
            mTimer.setVisibility(GONE);
            mTimer.setTextColor(ContextCompat.getColor(getContext(), R.color.lele_white));
        }
    }


//================= handle =====================

    boolean isWarning = false;

    @Override
    protected void handlePauseAndStart(boolean isStart) {
        if (countDownMediaPlayer != null) {
            if (isStart) {
                countDownMediaPlayer.restartMedia();
            } else {
                countDownMediaPlayer.pauseMedia();
            }
        }
    }

    @Override
    protected void handleStart(boolean isRevert) {
        // A revert jumps straight to the entry segment's last frame and shows the text at once,
        // without playing the entry animation.
        if (isRevert) {
            countDownTimerLottieHolder.startLottieInFrame();
            mTimer.setVisibility(VISIBLE);
        } else {

            LogUtil.d(TAG, "handleStart handleStart --");
            startLottieAnima();
        }
    }

    /**
     * 初次进入开始引导动画
     */
    private void startLottieAnima() {
        // Posted so the animation starts after the view's pending layout work.
        post(() -> {
            if (countDownTimerLottieHolder != null) {
                countDownTimerLottieHolder.startInLottieView(new CountDownTimerLottieHolder.LottieListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mTimer != null) {
                            mTimer.setVisibility(VISIBLE);
                        }
                        // The warning range may have been reached while the entry animation played.
                        if (isWarning && countDownTimerLottieHolder != null) {
                            countDownTimerLottieHolder.startRedIdleLottie();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void handleUpdate(long msTime, long waringTime) {
        // Unlike handleCountDownTime, this can switch back to white, so extra time can leave the
        // warning state.
        if (msTime > waringTime) {
            mTimer.setTextColor(Color.WHITE);
            isWarning = false;
        } else {
            mTimer.setTextColor(ContextCompat.getColor(getContext(), R.color.lele_color_FF5D34));
            if (countDownTimerLottieHolder != null && !isWarning) {
                countDownTimerLottieHolder.startRedIdleLottie();
                isWarning = true;
            }
        }
        mTimer.setText(DateUtil.timeFormat4(msTime));

    }

    @Override
    protected void handleCountDownTime(long msTime, long waringTime) {
        mTimer.setText(DateUtil.timeFormat4(msTime));
        if (msTime <= waringTime) {
            mTimer.setTextColor(ContextCompat.getColor(getContext(), R.color.lele_color_FF5D34));
            // If the entry animation is still running, startRedIdleLottie returns at once, yet
            // isWarning is still set. The entry animation's end callback then starts the red
            // segment.
            if (countDownTimerLottieHolder != null && !isWarning) {
                countDownTimerLottieHolder.startRedIdleLottie();
                isWarning = true;
            }
        }
        // Integer division, so this matches any remaining time from 4000 to 4999 ms. With
        // one-second ticks that is usually one tick.
        if (msTime / 1000 == 4 && countDownMediaPlayer != null) {
            countDownMediaPlayer.playMedia(getContext(), R.raw.lele_count_down_remind);
        }
    }

    @Override
    protected void handleRelease() {
        // Sound stops before the exit animation starts. Reached from finish, stop and
        // updateAnswerTime whenever the base class releases.
        isWarning = false;
        if (countDownMediaPlayer != null) {
            countDownMediaPlayer.stopMediaPlayer();
        }
        endIdleLottieAnima();
    }

}
