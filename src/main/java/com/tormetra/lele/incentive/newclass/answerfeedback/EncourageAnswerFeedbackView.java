/*
 * Shows a one-shot encouragement overlay after an answer, run as a Task. setEncourageValue fills
 * the count text and stores the count; run then makes the view visible and starts two Lottie
 * animations together: an energy-stone animation chosen by that count and a fixed feedback
 * animation. Only the end of the energy-stone animation drives teardown. It hides both animations,
 * removes the view from its parent and invokes the completion callback passed to run. Sizes come
 * from a device-dependent width set once in initView, and detaching stops and releases both
 * animations.
 */
package com.tormetra.lele.incentive.newclass.answerfeedback;

import android.animation.Animator;
import android.content.Context;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.notice.task.Task;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.databinding.LeleBusinessAnswerFeedbackPadBinding;
import com.tormetra.lele.incentive.newclass.titleupgrade.bean.LottieResBean;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EncourageAnswerFeedbackView extends ConstraintLayout implements Task {
    public static final String TAG = "EncourageAnswerFeedbackView";
    private LeleBusinessAnswerFeedbackPadBinding binding;
    private TALLottieAnimationView mEnergyStoneLottieView;
    private TALLottieAnimationView mFeedBackLottieView;
    private LottieResBean mLottieResEnergyStone;
    private LottieResBean mLottieResFeedBack;
    /**
     * Set once the view leaves its window; after that the energy-stone end handler no longer
     * removes the view from its parent.
     */
    private boolean isDetached = false;
    private Function0<Unit> completed;
    protected View rootView;
    /**
     * Reference width in pixels for text sizing: the adapter's scaled value of 248 on phones or
     * 320 on pads.
     */
    private float viewWidth;
    /**
     * Answer count parsed in setEncourageValue that picks the energy-stone asset; it stays 0 (the
     * "more" asset) if run is called first.
     */
    private int mAnswerNum = 0;

    public EncourageAnswerFeedbackView(Context context) {
        this(context, null);
    }

    public EncourageAnswerFeedbackView(
        Context context,
        @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public EncourageAnswerFeedbackView(
        Context context,
        AttributeSet attrs,
        int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the binding into this layout, applies phone-only proportions, derives the text size
     * from viewWidth and keeps references to both Lottie views. The view starts INVISIBLE, so
     * nothing shows until run.
     */
    protected void initView() {
        binding = LeleBusinessAnswerFeedbackPadBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        );

        // Phones show the empty spacer and set the background to 50.6% width and 15.2% height of
        // the parent, and the answer-space text to 22% width. Pads hide the spacer and keep the
        // layout's own percentages.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            binding.lottieEmptyView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imgEncourageBg.getLayoutParams();
            params.matchConstraintPercentHeight = 0.152f;
            params.matchConstraintPercentWidth = 0.506f;

            params = (ConstraintLayout.LayoutParams) binding.tvAnswerSpace.getLayoutParams();
            params.matchConstraintPercentWidth = 0.22f;

            viewWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(248);
        } else {
            binding.lottieEmptyView.setVisibility(View.GONE);
            viewWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(320);
        }
        // Font size is 6.89% of viewWidth converted from px to sp; for example, a viewWidth of 320
        // px gives 22.05 px before conversion.
        binding.tvPointNum.setTextSize(DensityUtil.px2sp(
            getContext(),
            viewWidth * 0.0689f
        ));

        mEnergyStoneLottieView = binding.talEngeryLottieAnimationView;
        mEnergyStoneLottieView.setCacheComposition(false);

        mFeedBackLottieView = binding.lottieDk;
        mFeedBackLottieView.setCacheComposition(false);

        setVisibility(View.INVISIBLE);
    }

    public void updateCoursewareAreaRectF(RectF rectF) {
        binding.encourageLayerCourseArea.updateCoursewareAreaRectF(rectF);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set before releasing, so an end callback arriving later skips the removeView
        // call.
        isDetached = true;
        clearAnimationsAndRelease();
    }

    /**
     * num must be a decimal integer string, because Integer.parseInt throws NumberFormatException
     * otherwise. The parsed count is kept for playEnergyStoneAnim.
     */
    public void setEncourageValue(String num, int questionNum) {
        mAnswerNum = Integer.parseInt(num);
        // One correct answer on a one-question set gets a fixed phrase; any other combination
        // shows the formatted count.
        if (mAnswerNum == 1 && questionNum == 1) {
            binding.tvPointNum.setText(getContext().getString(R.string.lele_lele_encourage_ball_answer_correct));
        } else {
            String tips = String.format(getContext().getString(R.string.lele_lele_encourage_ball_num_tips), num);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(tips);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                getContext().getColor(com.tormetra.lele.common_ui.R.color.lele_c_FFFFFF)
            );
            // The count is highlighted white and sized to 8% of viewWidth in pixels
            // (AbsoluteSizeSpan's int form), covering num.length() characters from index 3. For
            // example, viewWidth 320 gives 25 px after truncation, and num "12" spans indices 3 to
            // 5.
            int textSize = (int) (viewWidth * 0.08f);
            spannableString.setSpan(new AbsoluteSizeSpan(textSize), 3, num.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan, 3, num.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvPointNum.setText(spannableString);
        }

    }

    /**
     * Each view's Lottie animation is cancelled, its view animation cleared and its Lottie bitmaps
     * released.
     */
    private void clearAnimations() {
        if (mEnergyStoneLottieView != null) {
            mEnergyStoneLottieView.cancelAnimation();
            mEnergyStoneLottieView.clearAnimation();
            mEnergyStoneLottieView.releaseLottieBitmap();
        }

        if (mFeedBackLottieView != null) {
            mFeedBackLottieView.cancelAnimation();
            mFeedBackLottieView.clearAnimation();
            mFeedBackLottieView.releaseLottieBitmap();
        }
    }

    private void clearAnimationsAndRelease() {
        clearAnimations();
    }

    private void playEnergyStoneAnim() {
        if (mEnergyStoneLottieView != null) {
            // The asset depends on mAnswerNum, so setEncourageValue has to come before run to get
            // the right variant.
            mLottieResEnergyStone = AnswerFeedbackResUtil.getEnergyLottieRes(mAnswerNum);
            mEnergyStoneLottieView.setImageAssetsFolder(mLottieResEnergyStone.getLottieImageFolder());
            mEnergyStoneLottieView.setAnimation(mLottieResEnergyStone.getLottieJson());
            mEnergyStoneLottieView.setVisibility(View.VISIBLE);

            if (mLottieResEnergyStone != null) {
                mEnergyStoneLottieView.playAnimation();
                // This listener controls the overlay's lifecycle: its end handler is the only
                // place that removes the view from its parent and calls completed.
                mEnergyStoneLottieView.addAnimatorListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            if (mFeedBackLottieView != null) {
                                mFeedBackLottieView.setVisibility(View.INVISIBLE);
                            }
                            if (mEnergyStoneLottieView != null) {
                                mEnergyStoneLottieView.setVisibility(View.INVISIBLE);
                            }
                            LogUtil.d(TAG, "playEnergyStoneAnim onAnimationEnd");
                            setVisibility(View.INVISIBLE);
                            // Removal happens only while the view is still attached to a ViewGroup
                            // parent; completed is invoked either way when it is set.
                            if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                                ((ViewGroup) getParent()).removeView(
                                    EncourageAnswerFeedbackView.this
                                );
                            }
                            if (completed != null) {
                                completed.invoke();
                            }
                        }

                        @Override
                        public void onAnimationCancel(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(@NonNull Animator animation) {
                        }

                    }
                );
            }
        }
    }

    private void playFeedBackAnim() {
        if (mFeedBackLottieView != null) {
            LogUtil.d(TAG, "playFeedBackAnim");
            // Always the same right-answer asset regardless of the count. This animation only logs
            // its start and end and has no part in teardown.
            mLottieResFeedBack = AnswerFeedbackResUtil.getFeedBackRightMain();
            mFeedBackLottieView.setImageAssetsFolder(mLottieResFeedBack.getLottieImageFolder());
            mFeedBackLottieView.setAnimation(mLottieResFeedBack.getLottieJson());
            mFeedBackLottieView.setVisibility(View.VISIBLE);

            if (mFeedBackLottieView != null) {
                mFeedBackLottieView.playAnimation();
                mFeedBackLottieView.addAnimatorListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                            LogUtil.d(TAG, "playFeedBackAnim onAnimationStart");
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            LogUtil.d(TAG, "playFeedBackAnim onAnimationEnd");
                        }

                        @Override
                        public void onAnimationCancel(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(@NonNull Animator animation) {
                        }
                    }
                );
            }
        }
    }

    @Override
    public void run(Function0<Unit> completed) {
        // The callback is stored before the animations start so the energy-stone end handler can
        // invoke it. Both animations start in this call, the feedback one right after the energy
        // stone.
        this.completed = completed;
        setVisibility(View.VISIBLE);
        playEnergyStoneAnim();
        playFeedBackAnim();
    }

}
