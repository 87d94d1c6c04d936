/*
 * Adds an answer countdown to interaction fragments, keeping the countdown Lottie view shown,
 * paused, updated and released in step with the interaction lifecycle callbacks and video
 * playback. initData registers a forever observer on the outer video-playing LiveData that pauses
 * or resumes the countdown, and onDetach releases it. Every countdown call is gated on
 * viewModel.countdownDisplay, which interactData sets, so start fills the view model before
 * starting the timer. revert only refreshes the view-model data; revertCountDownTime works out the
 * remaining time from the last replayed message and the server answer time, then restarts the
 * countdown in revert mode.
 */
package com.tormetra.lele.interact.interact.base.countdown;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.servicevm.VideoInteractServiceVM;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.base.view.BaseInteractFragment;
import com.tormetra.lele.lib_base.business.SyncTimerManager;

import java.util.Map;

/**
 * 包含倒计时的交互 Fragment
 */
public abstract class BaseCountDownFragment<T extends ViewBinding, M extends BaseCountDownVM> extends BaseInteractFragment<T, M> {

    private static final String TAG = "BaseCountDownFragment";

    /**
     * Held so onDetach can hand the same instance to release.
     */
    private Observer videoPlayingObserver;

    @Override
    protected void initData() {

        videoPlayingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onCountDownPauseStatus(aBoolean);
            }
        };
        // observeForever has no lifecycle owner, so the observer stays registered until onDetach
        // passes it to release.
        getOuterVm(VideoInteractServiceVM.class).getVideoPlaying().observeForever(videoPlayingObserver);

    }

    @Override
    protected void start(InteractModel interactModel) {
        // interactData must run first because startCountDownTime reads the countdownDisplay flag
        // it sets.
        viewModel.interactData(interactModel);
        startCountDownTime(InteractModelHelper.getAnswerTime(interactModel), false);
    }


    @Override
    protected void normal(int currentTime) {
        super.normal(currentTime);
        // updateCountDownTime multiplies this value by 1000 before passing it to the view.
        updateCountDownTime(currentTime);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        stopCountDownView();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        viewModel.interactData(interactModel);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getOuterVm(VideoInteractServiceVM.class).release(videoPlayingObserver);
    }

    /**
     * 监听视频暂停与播放状态
     */
    protected void onCountDownPauseStatus(Boolean aBoolean) {
        BaseCountDownLog.serverLog("getVideoPlaying", "videoPlaying:" + aBoolean);
        // Null values are skipped, and a countdown that is not displayed is never paused or
        // resumed.
        if (countDownLottieView != null && viewModel.countdownDisplay) {
            if (aBoolean != null) {
                countDownLottieView.setPauseAndStart(aBoolean);
            }
        }
    }

    /**
     * 停止倒计时
     */
    protected void stopCountDownView() {
        if (countDownLottieView != null && viewModel.countdownDisplay) {
            countDownLottieView.release();
        }
    }


    private void updateCountDownTime(int time) {
        BaseCountDownLog.serverLog("updateCountDownTime", "time:" + time);
        if (countDownLottieView != null && viewModel.countdownDisplay) {
            countDownLottieView.updateAnswerTime(time * 1000L);
        }
    }


    private void startCountDownTime(long time, boolean isRevert) {

        BaseCountDownLog.serverLog("startCountDownTime", "startTime:" + time + " isRevert:" + isRevert);
        // Visibility follows countdownDisplay on every start, but timing only begins for a
        // positive time; a revert with no time left shows the view without starting it.
        if (countDownLottieView != null) {
            if (viewModel.countdownDisplay) {
                if (countDownLottieView.getVisibility() != View.VISIBLE) {
                    countDownLottieView.setVisibility(View.VISIBLE);
                }
            } else {
                countDownLottieView.setVisibility(View.GONE);
            }

            if (viewModel.countdownDisplay && time > 0) {
                // The warning time is 10 seconds in milliseconds, and time is scaled from seconds
                // the same way; for example, 30 becomes 30000.
                long delay = 10 * 1000;
                countDownLottieView.setStartAndWarnTime(time * 1000, delay, isRevert);
            }
        }

    }

    /**
     * 回退相关
     */
    protected void revertCountDownTime(InteractModel interactModel) {

        // A zero or negative remainder leaves the countdown unstarted.
        int residueTime = getRevertMessageTime(interactModel);
        startCountDownTime(residueTime, true);
        BaseCountDownLog.serverLog("BaseCountDownFragment", "handleRevertStart " + residueTime);

    }


    /**
     * 通过revertMessageTime 获得当前剩余答题时间
     */
    private int getRevertMessageTime(InteractModel interactModel) {
        int residueTime = 0;
        RevertInteractMessage revertMessage = interactModel.getRevertInteractMessage();
        if (revertMessage != null && revertMessage.interaction != null) {
            RevertInteractMessage.InteractMessage interactMessage;
            long answerTime = getRevertAnswerTime(revertMessage);
            int index = revertMessage.interaction.size() - 1;
            // Needs at least one message and a positive answer time; otherwise the method logs and
            // returns 0.
            if (index >= 0 && answerTime > 0) {
                interactMessage = revertMessage.interaction.get(index);
                try {
                    long messageTime = interactMessage.bodyMessage.optLong("timestamp");
                    long now = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                    // Example: a message timestamp of 1,000,000 ms and now of 1,012,500 ms give an
                    // offset of 12, so an answer time of 30 leaves 18. The result goes negative
                    // once more time has passed than answerTime.
                    int offsetTime = (int) ((now - messageTime) / 1000);
                    residueTime = (int) (answerTime - offsetTime);
                    BaseCountDownLog.serverLog("revert", "RevertInteractMessage:offsetTime:" + offsetTime + " residueAnswerTime:" + residueTime + " answerTime" + answerTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BaseCountDownLog.serverLog("getRevertMessageTime", "lastIndex:" + index + " answerTime:" + answerTime);
            }
        }
        return residueTime;
    }

    /**
     * 获取服务端下发是答题时间
     */
    private long getRevertAnswerTime(RevertInteractMessage revertMessage) {
        // Reads ext.updateInteractionTime.answerTime as any Number; -1 marks it missing, which the
        // caller treats like a non-positive time.
        Map<String, Object> updateInteractionTime = (Map<String, Object>) revertMessage.ext.get("updateInteractionTime");
        if (updateInteractionTime != null) {
            Number answerTime = (Number) updateInteractionTime.get("answerTime");
            if (answerTime != null) {
                return answerTime.longValue();
            }
        }
        return -1;
    }
}
