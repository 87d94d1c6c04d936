/*
 * Shows a one-shot answer feedback overlay. Construction inflates the layout, then sizes the inner
 * box and the point text by device type. playFeedBackAnim plays a Lottie animation loaded from
 * fixed asset paths. When that animation ends naturally, the view removes itself from its parent,
 * and the resulting window detach triggers the Lottie release, so one play runs as add, play,
 * self-removal, release.
 */
package com.tormetra.lele.interact.interact.abcchoice.view.subview;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.tormetra.lele.lib_base.model.incentive.AnswerFeedbackBundle;

public class AbcFeedBackView extends ConstraintLayout {

    private ConstraintLayout mConsRoot;
    private ImageView mImageDk;
    private InteractLottieAnimationView mFeedBackLottieView;
    private IncentiveGradientTextView mTvPointNum;
    /**
     * Pixel sizes from the ratio adapter, read only inside initView when the inner box's layout
     * params are set.
     */
    private float consRootWidth;
    private float consRootHeight;
    private ImageView mImgEncourageBg;
    private AnswerFeedbackBundle.AnswerPatternResultType answerPatternResultType;

    public AbcFeedBackView(Context context) {
        this(context, null);
    }

    public AbcFeedBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once per instance whichever
     * constructor the inflater picks.
     */
    public AbcFeedBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_abc_feed_back_view, this, true);
        mImgEncourageBg = findViewById(R.id.img_encourage_bg);
        mImageDk = (ImageView) findViewById(R.id.img_dk);
        mFeedBackLottieView = (InteractLottieAnimationView) findViewById(R.id.lottie_dk);

        mConsRoot = findViewById(R.id.cons_root);
        mTvPointNum = findViewById(R.id.tv_point_num);
        // The size is 22 design units on phones and 30 otherwise, scaled to pixels by
        // LayerSizeAdapterUtil, then turned back to sp because setTextSize is given a scaled-pixel
        // value.
        float pointTextSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 22 : 30);
        mTvPointNum.setTextSize(DensityUtil.px2sp(getContext(), pointTextSize));
        mTvPointNum.setText(getContext().getString(R.string.lele_interact_abc_choice_feed_back_answer_error));
        // The box is 248×180 on phones and 320×240 otherwise, scaled the same way; the int casts
        // below drop any fractional pixel.
        consRootWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 248 : 320);
        consRootHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 180 : 240);

        // This cast only succeeds while cons_root sits inside a ConstraintLayout in the inflated
        // layout; otherwise it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mConsRoot.getLayoutParams();
        layoutParams.height = (int) consRootHeight;
        layoutParams.width = (int) consRootWidth;
        mConsRoot.setLayoutParams(layoutParams);
    }

    public void playFeedBackAnim(AnswerFeedbackBundle.AnswerPatternResultType answerPatternResultType) {
        if (mFeedBackLottieView != null) {
            // Cancelling first makes a repeated call restart the animation rather than run over
            // the old one; the image folder is set before setAnimation so the JSON's image
            // references resolve from it.
            mFeedBackLottieView.cancelAnimation();
            mFeedBackLottieView.setImageAssetsFolder("lele_abc_feedback/error/images");
            mFeedBackLottieView.setAnimation("lele_abc_feedback/error/data.json");
            mFeedBackLottieView.setVisibility(VISIBLE);
            mFeedBackLottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only a natural end removes the overlay; cancellation leaves it attached.
                    removeView();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Playback starts after the listener is registered, so the end callback cannot be
            // missed.
            mFeedBackLottieView.playAnimation();
        }
    }

    private void removeView() {
        // Does nothing when the view has no parent, for example if it was already removed before
        // the animation finished.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void clearAnimations() {
        // Reached through onDetachedFromWindow, so the self-removal at animation end also leads
        // here.
        if (mFeedBackLottieView != null) {
            mFeedBackLottieView.releaseLottieCompositionAll(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs both when removeView takes the view out and when the hosting window goes away.
        super.onDetachedFromWindow();
        clearAnimations();
    }
}
