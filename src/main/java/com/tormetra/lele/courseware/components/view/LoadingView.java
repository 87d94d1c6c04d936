/*
 * Base overlay that shows a looping Lottie animation with a percentage while courseware loads. On
 * failure it switches to an error section with a reload button. Subclasses supply the layout and
 * view references through initLayout. Callers drive it with loadStart, setProgress, then
 * loadSuccess or loadErr. The animation view is created lazily and discarded whenever animations
 * are cancelled.
 */
package com.tormetra.lele.courseware.components.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class LoadingView extends ConstraintLayout {

    protected Button reloadBtn;
    protected FrameLayout lottieLoadingContainer;
    private TALLottieAnimationView lottieLoadingIv;
    protected ConstraintLayout section_load_failure;
    protected ConstraintLayout section_load_loading;
    protected TextView tvProgress;
    private listener listener;
    /**
     * Highest percentage shown since the last reset. It keeps the displayed progress from moving
     * backwards.
     */
    private int progress = 0;
    protected View rootView;

    public void setListener(listener listener) {
        this.listener = listener;
    }

    public LoadingView(Context context) {
        this(context,null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initLayout runs here, inside the base constructor, so subclasses must not depend on
        // their own field initialisers in it.
        initView();
    }

    private void initView() {
        initLayout();
        // This dereference needs initLayout to have set reloadBtn.
        reloadBtn.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (listener != null) {
                listener.Onclick();
            }
        });
    }

    /**
     * 进度条重新播放
     */
    private void startAnimation() {
        // Clearing the old run and its listeners first means repeated loadStart calls do not stack
        // animations.
        lottieLoadingIv.cancelAnimation();
        lottieLoadingIv.removeAllAnimatorListeners();
        lottieLoadingIv.setRepeatCount(Integer.MAX_VALUE);
        lottieLoadingIv.setSpeed(1.3f);
        lottieLoadingIv.playAnimation();
    }

    /**
     * Despite the name, this only hides the overlay immediately.
     */
    private void startOutAnimation() {
        this.setVisibility(GONE);
    }

    private void initLottieView() {
        // A new animation view is built only after cancelAllAnim has nulled the previous one.
        if (lottieLoadingIv == null) {
            lottieLoadingContainer.removeAllViews();
            lottieLoadingIv = new TALLottieAnimationView(this.getContext());
            lottieLoadingIv.setCacheComposition(false);
            lottieLoadingIv.setImageAssetsFolder("lele_courseware_loading/images");
            lottieLoadingIv.setAnimation("lele_courseware_loading/data.json");
            lottieLoadingContainer.addView(lottieLoadingIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void loadStart() {
        // The field is reset first, so later small percentages display again after a restart.
        progress = 0;
        setProgress(0);
        initLottieView();
        this.setVisibility(VISIBLE);
        section_load_loading.setVisibility(VISIBLE);
        section_load_failure.setVisibility(GONE);
        startAnimation();
    }

    public void loadSuccess() {
        cancelAllAnim();
        startOutAnimation();
    }

    public void loadErr() {
        // Only the text shows 0%. The stored progress keeps its value until the next loadStart.
        tvProgress.setText("0%");
        this.setVisibility(VISIBLE);
        cancelAllAnim();
        section_load_loading.setVisibility(GONE);
        section_load_failure.setVisibility(VISIBLE);
    }

    public void setProgress(int progress) {
        // For example, with 40 shown, 30 is ignored and 55 is displayed. A value of 0 is always
        // accepted and resets the mark.
        if (progress == 0 || progress > this.progress) {
            this.progress = progress;
            tvProgress.setText(progress + "%");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAllAnim();
    }

    private void cancelAllAnim() {

        if (lottieLoadingIv != null) {
            lottieLoadingIv.cancelAnimation();
            lottieLoadingIv.removeAllAnimatorListeners();
            // The composition is released and the view dropped, so the next loadStart builds a new
            // one.
            lottieLoadingIv.releaseLottieComposition(true);
            lottieLoadingIv = null;
        }
    }

    protected abstract void initLayout();

    public interface listener {
        void Onclick();
    }
}
