/*
 * Shows a full-screen download overlay with a looping Lottie animation, an optional percentage and
 * a back button that forwards to a listener. Callers use it in order: loadStart shows the overlay
 * and posts the animation start, setProgress updates the percentage, and loadSuccess posts the
 * animation cancel and hides the view. Detaching from the window also cancels the animation.
 * Because cancelAllAnim nulls the animation view reference, startAnimation looks it up again
 * before every run.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.climbgame.R;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class SmallTeacherDownloadLoadingView extends ConstraintLayout {

    private ConstraintLayout section_load_loading;
    private View rootView;
    private LottieAnimationView lottieLoadingIv;
    private TextView tvProgress;

    private ImageView backImage;

    private ClassAfterLoadingViewListener classAfterLoadingViewListener;

    public SmallTeacherDownloadLoadingView(Context context) {
        this(context, null);
    }

    public SmallTeacherDownloadLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallTeacherDownloadLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Every device type other than PHONE, tablets included, gets the pad layout.
        if (AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE)) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_business_climb_game_phone_class_after_exercise_download_view, this, true);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_business_climb_game_pad_class_after_exercise_download_view, this, true);
        }

        lottieLoadingIv = rootView.findViewById(R.id.im_slide);
        section_load_loading = rootView.findViewById(R.id.section_loading);
        tvProgress = rootView.findViewById(R.id.tv_progress);
        // The image folder is set before the animation JSON so that Lottie can resolve the image
        // assets the JSON refers to under the app's assets.
        lottieLoadingIv.setImageAssetsFolder("small_teacher_lottie/down_loading/images");
        lottieLoadingIv.setAnimation("small_teacher_lottie/down_loading/data.json");

        backImage = rootView.findViewById(R.id.iv_course_ready_back);
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true, the click is only reported to MethodAgent
                // and the back listener is not called.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (classAfterLoadingViewListener != null) {
                    classAfterLoadingViewListener.onClickBack();
                }
            }
        });

    }

    private void startAnimation() {
        // This lookup is needed after cancelAllAnim has nulled the field, for example when
        // loadStart is called again after loadSuccess.
        if (lottieLoadingIv == null && rootView != null) {
            lottieLoadingIv = rootView.findViewById(R.id.im_slide);
        }
        if (lottieLoadingIv != null) {
            // Cancelling and removing listeners first means that a repeated loadStart restarts the
            // animation from a clean state.
            lottieLoadingIv.cancelAnimation();
            lottieLoadingIv.removeAllAnimatorListeners();
            // A repeat count of Integer.MAX_VALUE keeps the animation looping until cancelAllAnim
            // stops it. A speed of 1.3 plays it 30% faster.
            lottieLoadingIv.setRepeatCount(Integer.MAX_VALUE);
            lottieLoadingIv.setSpeed(1.3f);
            lottieLoadingIv.playAnimation();
        }
    }

    private void startOutAnimation() {
        this.setVisibility(GONE);
    }

    public void loadStart() {
        // Clears any percentage from an earlier load. The text stays hidden until the first
        // setProgress call.
        tvProgress.setText("");
        tvProgress.setVisibility(GONE);
        this.setVisibility(VISIBLE);
        section_load_loading.setVisibility(VISIBLE);
        // The start is queued on the UI thread's message queue, so it runs after the visibility
        // changes above have been applied.
        post(this::startAnimation);
    }

    public void loadSuccess() {
        // This is posted to the same queue as loadStart's animation start. Posts run in order, so
        // when both are called back to back the cancel and hide always run after the start.
        post(() -> {
            cancelAllAnim();
            startOutAnimation();
        });
    }

    public void setProgress(int progress) {
        // For example, 42 is shown as "42%". The value is not clamped, so 150 is shown as "150%".
        tvProgress.setText(progress + "%");
        tvProgress.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAllAnim();
    }

    private void cancelAllAnim() {
        if (lottieLoadingIv != null) {
            lottieLoadingIv.cancelAnimation();
            lottieLoadingIv.clearAnimation();
            lottieLoadingIv.removeAllAnimatorListeners();
            // After loadSuccess or a detach, a later startAnimation looks the view up again.
            lottieLoadingIv = null;
        }
    }

    /**
     * Receives clicks on the back image.
     */
    public interface ClassAfterLoadingViewListener {

        void onClickBack();

    }

    /**
     * Passing null makes later back clicks do nothing.
     */
    public void setClassAfterLoadingViewListener(ClassAfterLoadingViewListener classAfterLoadingViewListener) {
        this.classAfterLoadingViewListener = classAfterLoadingViewListener;
    }
}
