/*
 * A settlement header that shows a title and avatar through IncentiveHeadTitleView, plus a cheer
 * Lottie placed above it. setTitleAndHead fills in the data and preloads when changeClick is true.
 * playView either plays the head view with the caller's listener, or shows it statically and calls
 * onImageShowEnd after 4 seconds; both paths play a title sound. startTransitionAnimation moves
 * the header up and to the left, and starts the cheer Lottie when it ends. downgradingShow places
 * the header with layout biases and no animation. release stops pending callbacks and any running
 * transition.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class SettlementHeadView extends ConstraintLayout {
    private static final String TAG = "SettlementHeadView";
    private IncentiveHeadTitleView settlementMineHeadView;
    private TALLottieAnimationView settlementMineHeadLottie;

    private AnimatorSet animatorSet;

    private boolean isRelease;

    private Runnable showEndRunnable;

    public SettlementHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public SettlementHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettlementHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_classafter_settlement_main_head, this, true);
        settlementMineHeadView = findViewById(R.id.settlement_mine_incentive_head);
        settlementMineHeadLottie = findViewById(R.id.settlement_mine_head_cheer);
        // The cheer Lottie starts 40 dp above its layout position.
        settlementMineHeadLottie.setTranslationY(-DensityUtil.dip2px(getContext(), 40));
    }

    /**
     * 设置标题和头像和预加载
     *
     * @param level
     * @param avatar
     */
    public void setTitleAndHead(String level, String avatar, boolean changeClick) {
        settlementMineHeadView.setTitle(level).setHeadUrl(avatar);
        if (changeClick) {
            settlementMineHeadView.preload();
        }
    }

    /**
     * When changeClick is true, the listener is handed to the head view after showAndPlay. When it
     * is false, the listener is called only from the delayed runnable. That runnable is kept in a
     * field so release can remove it.
     */
    public void playView(boolean changeClick, IncentiveHeadTitleView.OnHeadTitleViewListener onHeadTitleViewListener) {
        if (changeClick) {
            settlementMineHeadView.showAndPlay();
            settlementMineHeadView.setOnHeadTitleViewListener(onHeadTitleViewListener);
        } else {
            settlementMineHeadView.show();
            settlementMineHeadView.postDelayed(showEndRunnable = new Runnable() {
                @Override
                public void run() {
                    onHeadTitleViewListener.onImageShowEnd();
                }
            }, 4000);
        }
        // The title sound plays on both paths.
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.lele_settlement_title);
    }

    public void startTransitionAnimation(int duration, Animator.AnimatorListener animatorListener) {
        if (isRelease) {
            return;
        }
        float x = getX();
        float y = getY();
        float width = getWidth();

        // The view's centre ends at 0.278 times (2x + width). If the view is horizontally centred
        // in its parent, this is 27.8% of the parent width. For example, with x = 300 and width =
        // 400, targetX = 278 - 200 - 300 = -222, so the centre moves from 500 to 278.
        float targetX = 0.278f * (2 * x + width) - 0.5f * width - x;
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this, "translationX", targetX),
                ObjectAnimator.ofFloat(this, "translationY", -y / 0.6f * 0.45f));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling the set also calls onAnimationEnd, and this guard keeps a cancel
                // after release from reaching the caller or starting the cheer Lottie.
                if (isRelease) {
                    return;
                }
                animatorListener.onAnimationEnd(animation);
                startMineHeadLottie();
            }
        });
        animatorSet.setDuration(duration).start();
    }

    private void startMineHeadLottie() {
        settlementMineHeadLottie.setImageAssetsFolder("lele_settlement_head/images/");
        settlementMineHeadLottie.setAnimation("lele_settlement_head/data.json");
        settlementMineHeadLottie.playAnimation();
    }

    /**
     * Jumps straight to the end position through biases: 0.15 vertically, and 0.226 horizontally
     * on phones or 0.2 otherwise. The cheer Lottie is not played on this path.
     */
    public void downgradingShow(){
        settlementMineHeadView.show();

        //修改布局属性时候,运用属性动画,可能出现部分机型属性覆盖,此处采用不使用属性动画的方之调整
        LayoutParams constraintParams = (LayoutParams) getLayoutParams();
        constraintParams.verticalBias = 0.15f;
        if(AppGlobal.getInstance().isPhoneDevice()){
            constraintParams.horizontalBias = 0.226f;
        }  else {
            constraintParams.horizontalBias = 0.2f;
        }
        setLayoutParams(constraintParams);
    }

    /**
     * The delayed onImageShowEnd callback is removed, and the transition set is cancelled only
     * while it is running.
     */
    public void release(){
        isRelease = true;
        SettlementLog.logD(TAG, "release");
        settlementMineHeadView.removeCallbacks(showEndRunnable);
        if (animatorSet != null && animatorSet.isRunning()) {
            SettlementLog.logD(TAG, "animatorTransitionSet release");
            animatorSet.cancel();
        }
    }
}
