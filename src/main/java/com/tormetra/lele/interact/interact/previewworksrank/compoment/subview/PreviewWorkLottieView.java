/*
 * Shows a praise effect over the screen: a bottom container that a three-second countdown hides
 * again, and inside it either a Lottie animation loaded from assets with a sound at its start or,
 * on demotion devices, a static image with the sound played at once. When the countdown ends it
 * hides the whole view, releases the bottom Lottie bitmap and clears Lottie's composition cache.
 * Detaching from the window cancels both Lottie views, the timer and the media player for the
 * praise sound.
 */
package com.tormetra.lele.interact.interact.previewworksrank.compoment.subview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieCompositionFactory;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.previewworksrank.logic.PreviewWorkLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

/**
 * 预习作品榜单 - 提交作品 - 点赞-lottie
 */
public class PreviewWorkLottieView extends ConstraintLayout {
    private static final String TAG = "NoteSealLottieView";
    private InteractLottieAnimationView lottieAnimationView;
    private ConstraintLayout lottieBottomContainer;
    private InteractLottieAnimationView lottieBottomView;

    private TextView lottieTextView;
    /**
     * Raw sound resource id used for both playback and release; it stays -1 until
     * startPriseAnimation first runs.
     */
    int lele_note_seal_prise = -1;

    private CountDownTimer mCountDownTimer;
    /**
     * In milliseconds; the bottom container stays visible this long after each start with no
     * running timer.
     */
    private long timeLong = 3000;

    public PreviewWorkLottieView(Context context) {
        super(context);
        initView();
    }

    public PreviewWorkLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PreviewWorkLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is attached to this ConstraintLayout, so the findViewById calls below search
        // its inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_preview_work_rank_prise_view, this, true);
        lottieAnimationView = findViewById(R.id.lottie_view);
        lottieBottomContainer = findViewById(R.id.lottie_bottom_container);
        lottieBottomView = findViewById(R.id.lottie_bottom_view);
        lottieTextView = findViewById(R.id.tv_bottom_toast);
        setClipToOutline(false);

        // Phones get a smaller base text size than other devices; both go through the same ratio
        // helper.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            lottieTextView.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(10f));
        } else {
            lottieTextView.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(15f));
        }
    }

    /**
     * 显示点赞动画
     */
    public void startPriseAnimation() {
        // The view makes itself visible first because the hide path in showBottomAnimation sets
        // the whole view to GONE.
        setVisibility(VISIBLE);
        try {
            // The hide timer starts before the animation is configured, so the container hides
            // three seconds later however long the animation runs.
            showBottomAnimation(true);
            if (null != lottieBottomView) {
                // 音效
                lele_note_seal_prise = R.raw.lele_note_seal_prise;
                lottieBottomView.setVisibility(View.VISIBLE);
                // Cancelling and dropping old listeners before adding a new one keeps repeated
                // calls from stacking listeners, each of which would play the sound again at
                // start.
                lottieBottomView.cancelAnimation();
                lottieBottomView.removeAllAnimatorListeners();
                // Demotion devices skip the Lottie asset loading and show a static drawable
                // instead, with the sound played right away.
                if (!AppGlobal.getInstance().isDemotionDevice()) {
                    lottieBottomView.setImageAssetsFolder("lele_note_prise/images");
                    lottieBottomView.setAnimation("lele_note_prise/data.json");
                    lottieBottomView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The sound is tied to the animation's start rather than to this
                            // method, so it plays only once the animation actually begins.
                            MediaPlayUtil.getInstance().playMedia(getContext(), lele_note_seal_prise);
                            PreviewWorkLog.logD(TAG, "榜上有名 动画 开始");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            PreviewWorkLog.logD(TAG, "榜上有名 动画 结束");
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            PreviewWorkLog.logD(TAG, "榜上有名 动画 取消");
                        }
                    });
                    lottieBottomView.playAnimation();
                    PreviewWorkLog.logD(TAG, "榜上有名 动画");
                } else {
                    PreviewWorkLog.logD(TAG, "榜上有名 声音");
                    lottieBottomView.setImageResource(R.drawable.lele_note_seal_dakuan_prise);
                    MediaPlayUtil.getInstance().playMedia(getContext(), lele_note_seal_prise);
                }
            }
        } catch (Exception e) {
            // Any failure hides the whole view instead of leaving a half-configured effect on
            // screen.
            PreviewWorkLog.serverLog(TAG, "榜上有名 异常");
            setVisibility(GONE);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    private void releaseView() {
        if (null != lottieAnimationView) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            lottieAnimationView.removeAllAnimatorListeners();
        }

        if (null != lottieBottomView) {
            lottieBottomView.cancelAnimation();
            lottieBottomView.clearAnimation();
            lottieBottomView.removeAllAnimatorListeners();
        }

        // The timer is cancelled and cleared so that no hide callback runs against a detached
        // view.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        MediaPlayUtil.getInstance().releasePlayer(lele_note_seal_prise);
    }

    private void showBottomAnimation(boolean hasShow) {
        if (null == lottieBottomContainer || null == lottieBottomView) {
            return;
        }
        if (hasShow) {
            lottieBottomContainer.setVisibility(View.VISIBLE);
            startTimer();
        } else {
            // The hide path turns off the whole view as well as the container, which is why
            // startPriseAnimation sets VISIBLE again on the next call.
            setVisibility(GONE);
            lottieBottomContainer.setVisibility(View.GONE);
            clearLottieBitmap(lottieBottomView);
        }
    }

    private void clearLottieBitmap(InteractLottieAnimationView interactLottieAnimationView) {
        try {
            PreviewWorkLog.logD(TAG, "clearLottieBitmap");
            interactLottieAnimationView.setVisibility(View.GONE);
            interactLottieAnimationView.releaseLottieBitmap(true);
            // Clearing Lottie's shared composition cache means the next praise animation parses
            // its JSON again.
            LottieCompositionFactory.clearCache(getContext());
        } catch (Exception e) {
            PreviewWorkLog.logE(TAG, "clearLottieBitmap Exception->" + e.getMessage());
        }
    }

    public void startTimer() {
        // Only a call with no running timer creates and starts one. The field is cleared when the
        // timer finishes, so later calls schedule a new hide.
        if (mCountDownTimer == null) {
            // The tick interval equals the duration and onTick does nothing, so only onFinish
            // matters.
            mCountDownTimer = new CountDownTimer(timeLong, timeLong) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The field is cleared before hiding so that the next startTimer call can
                    // create a new timer.
                    mCountDownTimer = null;
                    showBottomAnimation(false);
                }
            }.start();
        }
    }
}
