/*
 * Abstract loading overlay that shows either a looping Lottie animation with a percentage or a
 * failure section with a reload button. Subclasses bind the protected views in initLayout.
 * loadStart, setProgress, loadSuccess and loadErr then switch sections, and the animation view is
 * created lazily and released after success, error or detach.
 */
package com.tormetra.lele.enlighten.courseware.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class EnlightenBaseLoadingView extends ConstraintLayout {

    protected ConstraintLayout section_load_loading, section_load_failure;
    protected FrameLayout lottieLoadingContainer;
    protected Button reloadBtn;
    protected TextView tvProgress;
    protected View rootView;

    private int progress = 0;

    private listener listener;

    public void setListener(EnlightenBaseLoadingView.listener listener) {
        this.listener = listener;
    }

    public EnlightenBaseLoadingView(Context context) {
        this(context, null);
    }

    public EnlightenBaseLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initLayout runs inside this constructor, before any subclass field initializers, so it may
     * only assign these protected views, and reloadBtn must be non-null for the click setup.
     */
    public EnlightenBaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        initLayout();

        reloadBtn.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (listener != null) {
                listener.Onclick();
            }
        });
    }

    /**
     * 加载布局
     */
    protected abstract void initLayout();


    /**
     * 开始加载动画
     */
    private void startAnimation() {
        // Clears any earlier run and its listeners first. This is called only from loadStart,
        // after initLottieView has created the view.
        lottieLoadingIv.cancelAnimation();
        lottieLoadingIv.removeAllAnimatorListeners();

        // Integer.MAX_VALUE repeats keep the animation looping until cancelAllAnim stops it.
        lottieLoadingIv.setRepeatCount(Integer.MAX_VALUE);
        lottieLoadingIv.setSpeed(1.3f);
        lottieLoadingIv.playAnimation();
    }

    /**
     * 隐藏加载视图
     */
    private void startOutAnimation() {
        setVisibility(GONE);
    }

    private TALLottieAnimationView lottieLoadingIv;

    private void initLottieView() {
        if (lottieLoadingIv == null) {
            // Empties the container first so a view left from an earlier, released animation is
            // replaced, not stacked.
            lottieLoadingContainer.removeAllViews();
            lottieLoadingIv = new TALLottieAnimationView(getContext());
            lottieLoadingIv.setCacheComposition(false);
            lottieLoadingIv.setImageAssetsFolder("lele_courseware_loading/images");
            lottieLoadingIv.setAnimation("lele_courseware_loading/data.json");
            lottieLoadingContainer.addView(lottieLoadingIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 开始加载课件
     */
    public void loadStart() {
        // Resetting to 0 lets this load's progress rise again from zero.
        progress = 0;
        setProgress(progress);

        initLottieView();
        setVisibility(VISIBLE);
        section_load_loading.setVisibility(VISIBLE);
        section_load_failure.setVisibility(GONE);

        startAnimation();
    }

    /**
     * 加载成功
     */
    public void loadSuccess() {
        cancelAllAnim();
        startOutAnimation();
    }

    /**
     * 加载失败
     */
    public void loadErr() {
        // Shows 0% without resetting the stored progress, so after an error at 60 a later
        // setProgress(50) is still ignored until loadStart.
        tvProgress.setText(String.valueOf(0 + "%"));
        setVisibility(VISIBLE);
        cancelAllAnim();
        section_load_loading.setVisibility(GONE);
        section_load_failure.setVisibility(VISIBLE);
    }


    /**
     * 更新进度
     */
    public void setProgress(int progress) {
        // Accepts only rising values or 0: with 40 stored, 30 and 40 are skipped, 45 is shown, and
        // 0 always resets.
        if (progress != 0 && progress <= this.progress) {
            return;
        }
        this.progress = progress;
        tvProgress.setText(String.valueOf(progress + "%"));
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAllAnim();
    }


    /**
     * 关闭所有的动画 移除监听
     */
    private void cancelAllAnim() {
        if (lottieLoadingIv != null) {
            lottieLoadingIv.cancelAnimation();
            lottieLoadingIv.removeAllAnimatorListeners();
            // Nulling the field after release makes the next loadStart build a fresh animation
            // view.
            lottieLoadingIv.releaseLottieComposition(true);
            lottieLoadingIv = null;
        }
    }


    public interface listener {
        void Onclick();
    }
}
