/*
 * Shows the winning popup and closes it on a tap or after five seconds. updateData passes the
 * award list to a horizontal RecyclerView adapter, fades the root in over 500 ms, plays the
 * winning sound, starts a 5-second countdown and plays the ribbon Lottie animation. The root stays
 * GONE until the first updateData call. Tapping the close text or letting the countdown finish
 * reports the close to the registered listener and releases the sound; the view never hides or
 * removes itself. Detaching cancels the timer, the fade and the ribbon, and releases the sound.
 */
package com.tormetra.lele.incentive.teamaward.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.databinding.LeleIncentiveCongratulationsOnWinningBinding;
import com.tormetra.lele.incentive.teamaward.adapter.TeamCongratulationOnWinningAdapter;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.model.incentive.TeamPraiseReceiveBoxData;

import java.util.List;

/**
 * 展示中奖弹框
 */
public class TeamTaskCongratulationsOnWinningView extends ConstraintLayout {

    LeleIncentiveCongratulationsOnWinningBinding binding;

    /*倒计时 5 秒后 tv close*/
    private final long timeLong = 5000;
    /*倒计时 1 秒*/
    private final long timeInterval = 1000;
    /*计时器*/
    private CountDownTimer mCountDownTimer;
    /*中奖奖品列表适配器*/
    private TeamCongratulationOnWinningAdapter congratulationOnWinningAdapter;
    /*view alpha 动画*/
    private ObjectAnimator alphaAnimator;

    /**
     * 中奖音效资源
     */
    private int lele_on_winning = -1;

    public TeamTaskCongratulationsOnWinningView(Context context) {
        this(context, null);
    }

    public TeamTaskCongratulationsOnWinningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamTaskCongratulationsOnWinningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = LeleIncentiveCongratulationsOnWinningBinding.inflate(
                LayoutInflater.from(getContext()), this, true
        );
        // The root starts hidden, so nothing shows until updateData makes it visible.
        binding.consRoot.setVisibility(GONE);
        // The tap only reports the close and stops the sound; any running countdown keeps going
        // and reports the close again when it finishes.
        binding.tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningViewListener != null) {
                    winningViewListener.TeamTaskCongratulationsOnWinningViewCloseView();
                }
                //停止播放中奖音效
                MediaPlayUtil.getInstance().releasePlayer(lele_on_winning);
            }
        });

        // Both background images are set through ImageManager with the argument 2.
        ImageManager.getInstance(getContext()).setCompressImageView(
                binding.viewBg, R.drawable.lele_current_group_grant_award, 2
        );
        ImageManager.getInstance(getContext()).setCompressImageView(
                binding.grantViewTitle, R.drawable.lele_current_group_grant_award_title, 2
        );
        // On phones, the close text auto-sizes from 8 to 12 dp in 1dp steps, and its box takes a
        // 74:24 ratio at 6.5% of the parent's height; other devices use 10 to 16 dp.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            /*手机端缩小关闭按钮*/
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.tvClose, 8, 12, 1, TypedValue.COMPLEX_UNIT_DIP
            );
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvClose.getLayoutParams();
            params.dimensionRatio = "74:24";
            params.matchConstraintPercentHeight = 0.065f;
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.tvClose, 10, 16, 1, TypedValue.COMPLEX_UNIT_DIP
            );
        }

        String texCloseRes = getContext().getString(R.string.lele_incentive_team_congratulation_close);
        binding.tvClose.setGradientColor(new int[]{Color.parseColor("#FFF266"), Color.parseColor("#7DFAD0")});
        binding.tvClose.setText(texCloseRes);
        // Awards are laid out in one horizontal, non-reversed row.
        binding.recyclerAward.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        congratulationOnWinningAdapter = new TeamCongratulationOnWinningAdapter(getContext());
        binding.recyclerAward.setAdapter(congratulationOnWinningAdapter);
    }

    /**
     * Hands over the data first, then shows the root, starts the sound and countdown, and plays
     * the ribbon.
     */
    public void updateData(List<TeamPraiseReceiveBoxData> dataList) {
        congratulationOnWinningAdapter.setDataList(dataList);
        updateViewAlpha();
        startTimer();
        startAnimation();
    }

    /**
     * The sound plays on every call, but a timer is only created when none exists. onFinish does
     * not clear the field, so once a countdown has run, later calls start no new one until a
     * detach sets it to null.
     */
    public void startTimer() {
        //播放本地音效
        lele_on_winning = R.raw.lele_incentive_congratulations_on_winning;
        MediaPlayUtil.getInstance().playMedia(getContext(),lele_on_winning);
        if (mCountDownTimer == null) {
            // onTick does nothing; only onFinish, 5000 ms after start, acts.
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (winningViewListener != null) {
                        winningViewListener.TeamTaskCongratulationsOnWinningViewCloseView();
                    }
                    //停止播放中奖音效
                    MediaPlayUtil.getInstance().releasePlayer(lele_on_winning);
                }
            }.start();
        }
    }

    /**
     * Only one listener is kept, and a later registration replaces it. With none, closing only
     * stops the sound.
     */
    private TeamTaskCongratulationsOnWinningViewListener winningViewListener;

    public void addTeamTaskCongratulationsOnWinningViewListener(TeamTaskCongratulationsOnWinningViewListener listener) {
        this.winningViewListener = listener;
    }

    public interface TeamTaskCongratulationsOnWinningViewListener {
        void TeamTaskCongratulationsOnWinningViewCloseView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is set to null here, so the next startTimer after reattaching starts a fresh
        // countdown.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
        binding.talColouredRibbon.cancelAnimation();
        binding.talColouredRibbon.removeAllAnimatorListeners();
        binding.talColouredRibbon.releaseLottieComposition(true);
        MediaPlayUtil.getInstance().releasePlayer(lele_on_winning);
    }

    /**
     * view 透明度变化
     */
    private void updateViewAlpha() {
        // A fade still running is cancelled first, so two animators never drive the alpha of
        // consRoot at once.
        if (alphaAnimator != null && alphaAnimator.isStarted()) {
            alphaAnimator.cancel();
        }
        binding.consRoot.setVisibility(VISIBLE);
        alphaAnimator = ObjectAnimator.ofFloat(binding.consRoot, "alpha", 0f, 1f);
        alphaAnimator.setDuration(500);
        alphaAnimator.start();
    }

    /**
     * Cancels any earlier ribbon run and drops its listeners, then loads data.json from assets
     * with images from the matching folder and plays it.
     */
    private void startAnimation() {
        binding.talColouredRibbon.cancelAnimation();
        binding.talColouredRibbon.removeAllAnimatorListeners();
        binding.talColouredRibbon.setImageAssetsFolder("lele_congratulation_coloured/images");
        binding.talColouredRibbon.setAnimation("lele_congratulation_coloured/data.json");
        binding.talColouredRibbon.playAnimation();
    }

}
