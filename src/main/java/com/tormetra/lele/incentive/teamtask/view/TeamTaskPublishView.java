/*
 * Shows the team-task publish panel: a gradient title and three task entries that slide in one
 * after another, then asks its listener to close the panel after a five-second countdown.
 * updateTeamBoxPoint drives it by writing each entry's box point and then, on the next UI pass,
 * starting both the slide-in chain and the timer. One ObjectAnimator field and one CountDownTimer
 * field hold the running work, and onDetachedFromWindow cancels both.
 */
package com.tormetra.lele.incentive.teamtask.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.databinding.LeleInteractTeamTaskPublishViewBinding;
import com.tormetra.lele.incentive.teamtask.model.TeamBoxProgressData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

/**
 * @Description 团队任务包含三个状态的前后展示
 */
public class TeamTaskPublishView extends AbsTeamIncentiveConstraintLayout {

    /**
     * Null until initView inflates the layout; every later method reaches the title and the three
     * task entries through it.
     */
    LeleInteractTeamTaskPublishViewBinding binding;

    /**
     * Holds only the animator of the step currently playing; each new step replaces it.
     */
    private ObjectAnimator animatorLightImg;
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length in milliseconds; with the one-second interval below, onTick would fire
     * about five times before onFinish.
     */
    private final long timeLong = 5000;
    private final long timeInterval = 1000;
    private TeamTaskPublishViewListener teamTaskPublishViewListener;

    public TeamTaskPublishView(Context context) {
        this(context, null);
    }

    public TeamTaskPublishView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public TeamTaskPublishView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        //加载xml
        binding = LeleInteractTeamTaskPublishViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        String teamTaskTitle = getContext().getString(R.string.lele_incentive_team_task_publish_title);
        binding.tvTeamTaskName.setGradientColor(new int[]{Color.parseColor("#37E7FF"), Color.parseColor("#EDFF22")});
        binding.tvTeamTaskName.setText(teamTaskTitle);

        if (AppGlobal.getInstance().isPhoneDevice()) {
            // Text size is a fixed share of a scaled reference width: 11.4% of the scaled 158 on
            // phones, 11.3% of the scaled 212 elsewhere, converted from px to sp.
            float currentWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(158f);
            binding.tvTeamTaskName.setTextSize(DensityUtil.px2sp(getContext(), currentWidth * 0.114f));
        } else {
            float currentWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(212f);
            binding.tvTeamTaskName.setTextSize(DensityUtil.px2sp(getContext(), currentWidth * 0.113f));

        }

    }

    @Override
    protected void initData() {
    }

    /**
     * Slides taskView in and, on a normal end, starts the next entry: step 1 leads to teamTaskTwo
     * as step 2, step 2 leads to teamTaskThree as step 3, and step 3 ends the chain.
     */
    private void startMineLightAnimation(final View taskView, final int step) {

        // Listeners are removed before cancel() so a cancelled step does not chain into the next
        // one.
        if (animatorLightImg != null && animatorLightImg.isStarted()) {
            animatorLightImg.removeAllListeners();
            animatorLightImg.cancel();
        }

        taskView.setVisibility(View.VISIBLE);
        // Moves the view from 400 px right of its laid-out spot back to 0; with 500 ms per step,
        // the three entries take about 1.5 s in total.
        animatorLightImg = ObjectAnimator.ofFloat(taskView, "translationX", 400, 0);
        animatorLightImg.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //依次播放下一个任务的入场动画
                if (step == 1) {
                    startMineLightAnimation(binding.teamTaskTwo, 2);
                } else if (step == 2) {
                    startMineLightAnimation(binding.teamTaskThree, 3);
                }
            }
        });
        animatorLightImg.setDuration(500);
        animatorLightImg.start();
    }


    /**
     * Only indexes 0 to 2 reach a view, so extra entries are ignored and a shorter list leaves the
     * remaining entries unchanged.
     */
    public void updateTeamBoxPoint(List<TeamBoxProgressData> dataList) {

        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                binding.teamTaskOne.setBoxPoint(dataList.get(0).currentProgressPoint, i);
            }
            if (i == 1) {
                binding.teamTaskTwo.setBoxPoint(dataList.get(1).currentProgressPoint, i);
            }
            if (i == 2) {
                binding.teamTaskThree.setBoxPoint(dataList.get(2).currentProgressPoint, i);
            }
        }

        // Posting defers the animation and timer to a later pass of the UI thread, after the
        // current layout work.
        binding.tvTeamTaskName.post(new Runnable() {
            @Override
            public void run() {
                startMineLightAnimation(binding.teamTaskOne, 1);
                startTimer();
            }
        });
    }

    private void startTimer() {

        // The timer field stays set after onFinish, so a second update does not restart the
        // countdown unless releaseCountDownTimer has cleared it.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    // With no listener set, the countdown still runs but ends without any effect.
                    if (teamTaskPublishViewListener != null) {
                        teamTaskPublishViewListener.onTeamTaskPublishViewClose();
                    }

                }
            }.start();

        }


    }


    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void addTeamTaskPublishViewListener(TeamTaskPublishViewListener listener) {
        this.teamTaskPublishViewListener = listener;
    }

    public interface TeamTaskPublishViewListener {
        void onTeamTaskPublishViewClose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners go first here as in startMineLightAnimation, so cancelling cannot start the
        // next entry on a detached view.
        if (animatorLightImg != null) {
            animatorLightImg.removeAllListeners();
            animatorLightImg.cancel();
            animatorLightImg = null;
        }

        releaseCountDownTimer();

    }
}
