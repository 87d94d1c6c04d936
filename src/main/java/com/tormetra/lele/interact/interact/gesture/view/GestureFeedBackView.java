/*
 * Overlay shown as feedback for a gesture answer. It inflates its layout into itself and sizes the
 * root box and the tip text through the layer size ratio, using phone and non-phone values.
 * playFeedBackAnim plays one fixed Lottie animation, and when that animation ends the view removes
 * itself from its parent. Detaching from the window, including through that removal, releases the
 * Lottie compositions.
 */
package com.tormetra.lele.interact.interact.gesture.view;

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

/**
 * 手势识别反馈
 */
public class GestureFeedBackView extends ConstraintLayout {

    private InteractLottieAnimationView mFeedBackLottieView;
    private ImageView mImageDk;

    //root 布局
    private ConstraintLayout mConsRoot;

    //积分文本
    private IncentiveGradientTextView mTvPointNum;
    //积分背景
    private ImageView mImgEncourageBg;

    //答题结果
    private  AnswerFeedbackBundle.AnswerPatternResultType answerPatternResultType;

    private float consRootWidth;
    private float consRootHeight;

    public GestureFeedBackView(Context context) {
        this(context, null);
    }

    public GestureFeedBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureFeedBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }



    private void initView() {
        // Attaching to this view is what lets the findViewById calls below find the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_gesture_feed_back_view, this, true);


        mImgEncourageBg = findViewById(R.id.img_encourage_bg);
        mImageDk = findViewById(R.id.img_dk);
        mFeedBackLottieView = findViewById(R.id.lottie_dk);

        mConsRoot = findViewById(R.id.cons_root);

        mTvPointNum = findViewById(R.id.tv_point_num);

        // The size is 22 on phones and 30 otherwise, scaled by the layer ratio into pixels. It is
        // converted back to sp because setTextSize(float) takes sp.
        float mTvPointSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ?22:30);
        mTvPointNum.setTextSize(DensityUtil.px2sp(getContext(),mTvPointSize));

        String mTvPointStr = getContext().getString(R.string.lele_interact_gesture_feed_back_answer_tip);


        // The text field shows a fixed tip string from resources.
        mTvPointNum.setText(mTvPointStr);

        // The root box is 248×180 on phones and 320×240 otherwise, before ratio scaling.
        consRootWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ?248:320);
        consRootHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ?180:240);


        // LayoutParams here resolves to ConstraintLayout.LayoutParams, so cons_root's parent must
        // be a ConstraintLayout or the cast throws.
        LayoutParams mLayoutParams = (LayoutParams) mConsRoot.getLayoutParams();

        mLayoutParams.height =(int)consRootHeight;
        mLayoutParams.width = (int)consRootWidth;
        mConsRoot.setLayoutParams(mLayoutParams);

    }

    public void playFeedBackAnim(AnswerFeedbackBundle.AnswerPatternResultType answerPatternResultType) {
        if(mFeedBackLottieView == null){
            return;
        }
        // Cancelling first makes a repeated call restart the animation from the beginning.
        mFeedBackLottieView.cancelAnimation();
        mFeedBackLottieView.setVisibility(VISIBLE);
        mFeedBackLottieView.setImageAssetsFolder("lele_lottie_feedback_dakuan/right_excellent/main/images");
        mFeedBackLottieView.setAnimation("lele_lottie_feedback_dakuan/right_excellent/main/data.json");
        // A new listener is added on each call, so several can fire onAnimationEnd. Once the view
        // is detached, getParent is null and removeView does nothing.
        mFeedBackLottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //全部完成
                removeView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mFeedBackLottieView.playAnimation();
    }


    private void removeView(){
        if(getParent() != null && getParent() instanceof ViewGroup){
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void clearAnimations(){
        if(mFeedBackLottieView != null){
            // This runs from onDetachedFromWindow, so it follows the removal at animation end.
            mFeedBackLottieView.releaseLottieCompositionAll(true);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimations();
    }
}
