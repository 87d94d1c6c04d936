/*
 * Shows a full-view loading overlay with a looping Lottie animation, an optional percentage label
 * and a back button. loadStart clears the label, shows the overlay and starts the animation
 * through post; setProgress fills in the label; loadSuccess stops the animation, drops the
 * animation view reference and hides the overlay. The back click is passed to the listener set
 * through setClassAfterLoadingViewListener, unless MethodAgent.trackSwitch is true.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 类名称：习题课加载进度条View
 */
public class ClassAfterExerciseDownloadLoadingView extends ConstraintLayout {

    /**
     * May stay null; the back click then does nothing.
     */
    private ClassAfterLoadingViewListener classAfterLoadingViewListener;
    private View rootView;
    private TALLottieAnimationView lottieLoadingIv;
    private ConstraintLayout section_load_loading;
    private TextView tvProgress;
    private ImageView backImage;


    public ClassAfterExerciseDownloadLoadingView(Context context) {
        this(context, null);
    }

    public ClassAfterExerciseDownloadLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassAfterExerciseDownloadLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Chooses the phone or pad layout; both must define im_slide, section_loading, tv_progress and
     * iv_course_ready_back.
     */
    private void initView() {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_phone_class_after_exercise_download_view, this, true);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_class_after_exercise_download_view, this, true);
        }

        lottieLoadingIv = rootView.findViewById(R.id.im_slide);
        section_load_loading = rootView.findViewById(R.id.section_loading);
        tvProgress = rootView.findViewById(R.id.tv_progress);

        // The images folder and the JSON are set once here, so a later startAnimation after a
        // lookup again has to rely on the view still holding them.
        lottieLoadingIv.setImageAssetsFolder("lele_courseware_loading/images");
        lottieLoadingIv.setAnimation("lele_courseware_loading/data.json");

        backImage = rootView.findViewById(R.id.iv_course_ready_back);
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While MethodAgent.trackSwitch is true the listener is not called.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (classAfterLoadingViewListener != null) {
                    classAfterLoadingViewListener.onClickBack();
                }
            }
        });
    }

    /**
     * Re-finds the animation view when cancelAllAnim has cleared the field, so loadStart can
     * follow loadSuccess.
     */
    private void startAnimation() {
        if (lottieLoadingIv == null && rootView != null) {
            lottieLoadingIv = rootView.findViewById(R.id.im_slide);
        }
        if (lottieLoadingIv != null) {
            lottieLoadingIv.cancelAnimation();
            lottieLoadingIv.removeAllAnimatorListeners();
            // A repeat count of Integer.MAX_VALUE keeps the animation looping; speed 1.3 plays it
            // 30 percent faster.
            lottieLoadingIv.setRepeatCount(Integer.MAX_VALUE);
            lottieLoadingIv.setSpeed(1.3f);
            lottieLoadingIv.playAnimation();
        }
    }

    private void startOutAnimation() {
        // Hides the overlay at once; no exit animation is played.
        setVisibility(GONE);
    }

    /**
     * Expects the views from initView; the label stays hidden until setProgress is called.
     */
    public void loadStart() {
        tvProgress.setText("");
        tvProgress.setVisibility(GONE);
        setVisibility(VISIBLE);
        section_load_loading.setVisibility(VISIBLE);
        // Posted so the animation starts after the overlay has been made visible.
        post(this::startAnimation);
    }

    public void loadSuccess() {
        post(() -> {
            // cancelAllAnim nulls lottieLoadingIv; a later startAnimation call looks it up again.
            cancelAllAnim();
            startOutAnimation();
        });

    }

    public void setProgress(int progress) {
        // For example, 42 becomes "42%".
        tvProgress.setText(progress + "%");
        tvProgress.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAllAnim();
    }

    /**
     * Stops and detaches listeners, then drops the reference, which startAnimation later restores
     * by lookup.
     */
    private void cancelAllAnim() {
        if (lottieLoadingIv != null) {
            lottieLoadingIv.cancelAnimation();
            lottieLoadingIv.clearAnimation();
            lottieLoadingIv.removeAllAnimatorListeners();
            lottieLoadingIv = null;
        }
    }

    /**
     * 返回按钮监听
     */
    public interface ClassAfterLoadingViewListener {
        void onClickBack();
    }

    public void setClassAfterLoadingViewListener(ClassAfterLoadingViewListener listener) {
        classAfterLoadingViewListener = listener;
    }
}
