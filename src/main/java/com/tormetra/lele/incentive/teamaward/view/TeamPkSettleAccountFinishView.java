/*
 * Shows a results card with the student's answer count and points on the left and the group's
 * points and rank on the right, then dismisses itself after three seconds. The constructor
 * inflates the layout, sizes the text for phone or other devices, hides the group panel for
 * playback or recorded lessons, and leaves the view invisible. setData fills the texts and starts
 * the countdown and the title animation. run, from the Task interface, makes the view visible,
 * records a view event and keeps the completion callback. When the timer ends, the view hides,
 * removes itself from its parent and calls that callback. Detaching cancels the timer and the
 * animation.
 */
package com.tormetra.lele.incentive.teamaward.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.notice.task.Task;
import com.tormetra.lele.incentive.databinding.LeleXoloscLelePkSettleAccountFinishViewBinding;
import com.tormetra.lele.incentive.teamaward.model.TeamPkSettleAccountFinishData;
import com.tormetra.lele.incentive.track.TrackConstant;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.garrora.xes.app.common.utils.ScreenUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TeamPkSettleAccountFinishView extends ConstraintLayout implements Task {


    private LeleXoloscLelePkSettleAccountFinishViewBinding binding;

    private CountDownTimer mCountDownTimer;

    /**
     * Set in onDetachedFromWindow so onFinish skips removing the view from a parent it has already
     * left.
     */
    private boolean isDetached = false;

    /**
     * Total countdown of 3000 ms before the view dismisses itself.
     */
    private long timeLong = 3 * 1000;

    /**
     * Tick interval of 1000 ms; onTick does nothing, so only the end of the countdown matters.
     */
    private final long timeInterval = 1 * 1000;

    /**
     * Callback passed to run and invoked once the countdown finishes; it stays null if run was
     * never called.
     */
    private Function0<Unit> completed;


    public TeamPkSettleAccountFinishView(Context context) {
        this(context, null);
    }

    public TeamPkSettleAccountFinishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamPkSettleAccountFinishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = LeleXoloscLelePkSettleAccountFinishViewBinding.inflate(LayoutInflater.from(getContext()),this,true);
        ImageManager.getInstance(getContext()).setCompressImageView(binding.viewBg, R.drawable.lele_lele_pk_settle_account_finish_bg, 2);
        if(AppGlobal.getInstance().isPhoneDevice()){
            // Phones auto-size the four number texts between 6 and 11dip in 1dip steps and get
            // 5dip horizontal padding on the point texts; other devices use 8 to 14dip.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.rightPoint.tvPointNum,6,11,1,TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.rightPoint.tvAnswerNum,6,11,1,TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.leftPoint.tvPointNum,6,11,1,TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.leftPoint.tvAnswerNum,6,11,1,TypedValue.COMPLEX_UNIT_DIP);
            binding.leftPoint.tvPointNum.setPadding(ScreenUtil.dip2px(getContext(),5F),0,ScreenUtil.dip2px(getContext(),5F),0);
            binding.rightPoint.tvPointNum.setPadding(ScreenUtil.dip2px(getContext(),5F),0,ScreenUtil.dip2px(getContext(),5F),0);
        }else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.rightPoint.tvPointNum,8,14,1,TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.rightPoint.tvAnswerNum,8,14,1,TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.leftPoint.tvPointNum,8,14,1,TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.leftPoint.tvAnswerNum,8,14,1,TypedValue.COMPLEX_UNIT_DIP);
        }

        // In playback or recorded lessons, the group panel is hidden and a horizontal bias of 0.5
        // centres the remaining personal panel.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()){
            binding.rightPoint.getRoot().setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (LayoutParams) binding.leftPoint.getRoot().getLayoutParams();
            params.horizontalBias = 0.5F;
            binding.leftPoint.getRoot().setLayoutParams(params);
        }

        // Starts invisible; run makes it visible.
        setVisibility(View.INVISIBLE);
    }

    public void setData(TeamPkSettleAccountFinishData data) {
        // Each count is turned into a string and placed into a localized format string.
        String answerNum = String.format(getContext().getString(R.string.lele_lele_pk_settle_account_finish_answer_num), data.answerQuestionNum + "");
        binding.leftPoint.tvAnswerNum.setText(answerNum);
        String pointNum = String.format(getContext().getString(R.string.lele_lele_pk_settle_account_finish_acquire_point), data.answerAcquirePoint + "");
        // In playback or recorded lessons, when the reward was already received, the received text
        // replaces the points text.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson() && data.received) {
            pointNum = getContext().getString(R.string.lele_lele_pk_settle_account_finish_received);
        }
        binding.leftPoint.tvPointNum.setText(pointNum);

        // The right panel reuses the same points format for the group's points and shows the group
        // rank below it.
        pointNum = String.format(getContext().getString(R.string.lele_lele_pk_settle_account_finish_acquire_point), data.groupBankPoint + "");
        binding.rightPoint.tvPointNum.setText(pointNum);

        String rankNum = String.format(getContext().getString(R.string.lele_lele_pk_settle_account_finish_group_rank), data.groupRank + "");
        binding.rightPoint.tvAnswerNum.setText(rankNum);

        // The countdown can begin here, before run makes the view visible; startTimer ignores any
        // later call while this timer exists.
        startTimer();
        startDknLottie();
    }

    public void startTimer() {
        if (mCountDownTimer == null) {
            // Created only once; mCountDownTimer is cleared again only on detach.
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    setVisibility(View.GONE);

                    // Removal needs a ViewGroup parent and a view that is still attached.
                    if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                        ((ViewGroup) getParent()).removeView(TeamPkSettleAccountFinishView.this);
                    }

                    // The callback runs after the view has been hidden and removed.
                    if(completed != null) completed.invoke();

                }
            }.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set before the timer is cancelled so any late onFinish does not try to
        // remove the view.
        isDetached = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Stops the Lottie view and drops its listeners so nothing keeps running after detach.
        binding.viewLottieDk.cancelAnimation();
        binding.viewLottieDk.removeAllAnimatorListeners();
    }

    @Override
    public void run(@Nullable Function0<Unit> completed) {
        this.completed = completed;
        setVisibility(View.VISIBLE);
        TrackManager.viewTrackNew(TrackConstant.VIEW_STAR_BEAN_SUMMARY.name,null, null, false);
        // Has no effect if setData already started the timer.
        startTimer();
    }

    private void startDknLottie(){
        // Clears any earlier playback and listeners so repeated setData calls do not stack
        // animations.
        binding.viewLottieDk.cancelAnimation();
        binding.viewLottieDk.removeAllAnimatorListeners();
        // Demotion devices get a static image instead of the Lottie animation loaded from assets.
        if (AppGlobal.getInstance().isDemotionDevice()){
            binding.viewLottieDk.setImageResource(R.drawable.lele_pk_answer_title_icon);
        }else {
            binding.viewLottieDk.setImageAssetsFolder("lele_pk_dakuan/images");
            binding.viewLottieDk.setAnimation("lele_pk_dakuan/data.json");
            binding.viewLottieDk.playAnimation();
        }
    }
}
