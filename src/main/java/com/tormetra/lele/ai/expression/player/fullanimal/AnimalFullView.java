/*
 * Full-screen overlay that shows a guide animation and a finish animation, inflated from a phone
 * or non-phone layout chosen at construction. showStartLottie plays a guide sound and shows a
 * dialog with a looping guide animation. Tapping the ready button reports onReady to the listener
 * and hides that dialog. showFinishAnimal hides the dialog, shows the animation container and,
 * when asked, plays the finish animation once; the view then hides itself, reports onRecordFinish
 * and frees that animation. Detaching from the window frees the guide animation.
 */
package com.tormetra.lele.ai.expression.player.fullanimal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

/**
 *
 * 欢迎 动画界面
 */
public class AnimalFullView extends ConstraintLayout {

    /**
     * Receives ready and finish events; while it is null, ready taps do nothing and the finish
     * animation only hides the view.
     */
    private onActionListener actionListener;
    private ConstraintLayout lottieContainer;
    private ConstraintLayout containerDialog;
    private TextView readyBtn;
    private TALLottieAnimationView startLottie;
    private TALLottieAnimationView lottieAnimationView;
    private FrameLayout fullVideo;


    public AnimalFullView(Context context) {
        super(context);
        initView(context);
    }

    public AnimalFullView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnimalFullView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here, so the child views are looked up once, from whichever
     * layout matched the device type.
     */
    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_ai_expression_full_anina_layout_phone : R.layout.lele_ai_expression_full_anina_layout, this, true);
        lottieContainer = findViewById(R.id.full_lottie_container);
        containerDialog = findViewById(R.id.full_container_dialog);
        startLottie = findViewById(R.id.start_image_lottie);
        lottieAnimationView = findViewById(R.id.start_stop_lottie);
        readyBtn = findViewById(R.id.action_tv);
        readyBtn.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                if (actionListener != null) {
                    actionListener.onReady();

                    // The dialog is hidden only after a listener has been told, so a tap with no
                    // listener leaves the guide on screen.
                    containerDialog.setVisibility(GONE);
                }
            }
        });
    }

    public void setActionListener(onActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * With isFinish false, the overlay and its container become visible but nothing plays, and
     * nothing here hides the view again.
     */
    public void showFinishAnimal(boolean isFinish) {
        hideDialogContain();
        showFullLottieContainer();
        setVisibility(VISIBLE);
        if (isFinish) {
            lottieAnimationView.setVisibility(VISIBLE);
            // Cancelling and clearing listeners first keeps a repeated call from stacking end
            // callbacks, which would otherwise report onRecordFinish more than once.
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.removeAllAnimatorListeners();
            lottieAnimationView.setImageAssetsFolder("lele_ai_express_answer_finish/images");
            lottieAnimationView.setAnimation("lele_ai_express_answer_finish/data.json");
            // Zero repeats means a single run, so onAnimationEnd fires once and closes the
            // overlay.
            lottieAnimationView.setRepeatCount(0);
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The view is hidden before the callback runs, so the listener sees the
                    // overlay already gone.
                    setVisibility(GONE);
                    if (actionListener != null) {
                        actionListener.onRecordFinish();
                    }
                    if (lottieAnimationView != null) {
                        lottieAnimationView.releaseLottieCompositionAll(true);
                    }
                }
            });

            lottieAnimationView.playAnimation();
        }
    }

    public void showStartLottie() {
        setVisibility(VISIBLE);
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.lele_ai_express_dk_guide);
        containerDialog.setVisibility(VISIBLE);
        startLottie.setVisibility(VISIBLE);
        // Cancelling and clearing before loading lets this be called again without a second
        // listener or a half-played run carrying over.
        startLottie.cancelAnimation();
        startLottie.removeAllAnimatorListeners();
        startLottie.setImageAssetsFolder("lele_ai_express_dk_guide/images");
        startLottie.setAnimation("lele_ai_express_dk_guide/data.json");
        // Integer.MAX_VALUE repeats keep the guide looping for as long as it stays on screen.
        startLottie.setRepeatCount(Integer.MAX_VALUE);
        startLottie.playAnimation();
    }

    private void hideStartLottie() {
        if (startLottie != null) {
            startLottie.releaseLottieCompositionAll(true);
        }
    }


    private void hideDialogContain() {
        if (containerDialog != null) {
            containerDialog.setVisibility(GONE);
        }
    }

    private void showFullLottieContainer() {
        if (lottieContainer != null) {
            lottieContainer.setVisibility(VISIBLE);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the guide animation is freed here; the finish animation frees its own composition
        // when it ends.
        hideStartLottie();
    }

    /**
     * Implemented by the host to learn when the user tapped ready and when the finish animation
     * has completed.
     */
    public interface onActionListener {
        void onReady();

        void onRecordFinish();
    }


}
