/*
 * Shows a first-place team banner with the team's header image, its name, and a celebration. The
 * celebration is a Lottie animation, or a static picture on demotion devices. Phone devices get
 * smaller tip text and resized header and crown images when the view is built. Calling setTeamUrl
 * fills the content, plays the celebration and starts a 3-second countdown. When the countdown
 * ends, the view removes itself from its parent and calls the listener's closeGrantFirstView.
 * Detaching stops the animation, cancels the countdown and drops the listener.
 */
package com.tormetra.lele.incentive.teamtask.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.incentive.databinding.LeleIncentiveTeamFirstRankViewBinding;
import com.tormetra.lele.incentive.teamtask.view.TeamGetOrNotGetBoxView;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

public class TeamPointFirstRankView extends ConstraintLayout {
    private LeleIncentiveTeamFirstRankViewBinding binding;
    private TeamGetOrNotGetBoxView.TeamGetAnfNotGetBoxViewListener listener;
    private CountDownTimer mCountDownTimer;
    /**
     * Total countdown length in milliseconds: 3000 ms means the banner closes itself about 3
     * seconds after setTeamUrl.
     */
    private final long timeLong = 3000;
    /**
     * Tick interval in milliseconds; onTick is empty, so only the final onFinish has any effect.
     */
    private final long timeInterval = 1000;
    /**
     * Set on detach and cleared on attach, so a detached view is never removed from a parent by the
     * timer.
     */
    private boolean isDetached = false;

    public void setTeamGetAnfNotGetBoxViewListener(TeamGetOrNotGetBoxView.TeamGetAnfNotGetBoxViewListener listener) {
        this.listener = listener;
    }

    public TeamPointFirstRankView(Context context) {
        this(context, null);
    }

    public TeamPointFirstRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamPointFirstRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with attachToParent true makes this ConstraintLayout the parent of the layout's
     * views. The corner radius comes from a dimen and is cast to int, which drops any fraction of
     * a pixel.
     */
    private void initView() {
        binding = LeleIncentiveTeamFirstRankViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        float radius = binding.imgBg.getResources().getDimension(R.dimen.lele_view_border_corners_radius);
        // On phones both tips shrink to 12dp with 2dp inner margins. The header takes 26.5% and
        // the crown 8% of the parent's width, and each is nudged by a vertical bias. These layout
        // params are changed in place before the first layout pass.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            binding.tvTeamRankLeftTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            binding.tvTeamRankRightTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            ((LayoutParams) binding.tvTeamRankLeftTips.getLayoutParams()).setMarginEnd(DensityUtil.dip2px(getContext(), 2));
            ((LayoutParams) binding.tvTeamRankRightTips.getLayoutParams()).setMarginStart(DensityUtil.dip2px(getContext(), 2));


            LayoutParams imgHeaderLayoutParams = ((LayoutParams) binding.imgTeamHeader.getLayoutParams());
            imgHeaderLayoutParams.matchConstraintPercentWidth = 0.265f;
            imgHeaderLayoutParams.verticalBias = 0.55f;

            LayoutParams imgCrownLayoutParams = ((LayoutParams) binding.imgTeamCrown.getLayoutParams());
            imgCrownLayoutParams.matchConstraintPercentWidth = 0.080f;
            imgCrownLayoutParams.verticalBias = 0.22f;
            ImageManager.getInstance(getContext()).showCornerImageByDrawable(binding.imgBg,
                    com.tormetra.lele.incentive.R.drawable.lele_incentive_team_point_first_rank_phone_bg, (int) radius);
        } else {
            ImageManager.getInstance(getContext()).showCornerImageByDrawable(binding.imgBg,
                    com.tormetra.lele.incentive.R.drawable.lele_incentive_team_point_first_rank_bg, (int) radius);
        }
    }

    /**
     * The order is image, name, celebration, then countdown. A second call replays the
     * celebration, but it doesn't restart a countdown that is already running.
     */
    public void setTeamUrl(String teamHeadUrl, String teamName) {
        ImageManager.getInstance(getContext()).showImage(binding.imgTeamHeader, teamHeadUrl);
        binding.tvTeamRankLeftTips.setText(teamName);
        startAnimation();
        startTimer();
    }

    private void startAnimation() {
        // Cancelling and removing listeners first keeps repeated calls from stacking animations or
        // callbacks.
        binding.talLottie.cancelAnimation();
        binding.talLottie.removeAllAnimatorListeners();
        // Demotion devices get a fixed drawable instead of loading and playing the Lottie JSON
        // from assets.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            if (AppGlobal.getInstance().isPhoneDevice()) {
                binding.talLottie.setImageResource(com.tormetra.lele.incentive.R.drawable.lele_incentive_team_point_first_rank_phonecoloured);
            } else {
                binding.talLottie.setImageResource(com.tormetra.lele.incentive.R.drawable.lele_incentive_team_point_first_rank_coloured);
            }
        } else {
            binding.talLottie.setImageAssetsFolder("lele_congratulation_coloured/images");
            binding.talLottie.setAnimation("lele_congratulation_coloured/data.json");
            binding.talLottie.playAnimation();
        }
    }

    /**
     * A timer is created only while the field is null. After onFinish the field stays set, so
     * later calls do nothing until onDetachedFromWindow clears it.
     */
    public void startTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The parent and attach checks keep a finished timer from removing a view that
                    // is no longer attached.
                    if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                        ((ViewGroup) TeamPointFirstRankView.this.getParent()).removeView(TeamPointFirstRankView.this);
                    }
                    // The listener is told to close even when the view could not be removed from a
                    // parent.
                    if (listener != null) {
                        listener.closeGrantFirstView();
                    }
                }
            }.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the flag lets a view that is attached again remove itself when a new countdown
        // ends.
        isDetached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
        binding.talLottie.cancelAnimation();
        binding.talLottie.removeAllAnimatorListeners();
        // Nulling the timer after cancel lets a later setTeamUrl start a new countdown.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // The listener must be set again if this view is reused after being detached.
        listener = null;
    }
}
