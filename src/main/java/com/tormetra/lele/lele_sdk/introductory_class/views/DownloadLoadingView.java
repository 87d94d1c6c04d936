/*
 * Overlay shown while content downloads, with a looping Lottie animation while loading and a
 * failure section with a reload button. Callers drive it with loadStart, then setProgress as data
 * arrives, then loadSuccess or loadErr. loadSuccess stops the animation and hides the whole view,
 * while loadErr switches to the failure section. The reload button forwards to the listener given
 * to setListener, and the phone or pad layout is picked once at construction.
 */
package com.tormetra.lele.lele_sdk.introductory_class.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

/*
 *@Description:下载缓存
 */
public class DownloadLoadingView extends ConstraintLayout {

    protected View rootView;

    protected TALLottieAnimationView lottieLoadingIv;

    protected Button reloadBtn;
    protected TextView tvProgress;

    protected ConstraintLayout section_load_failure;
    protected ConstraintLayout section_load_loading;

    private listener listener;
    public void setListener(DownloadLoadingView.listener listener) {
        this.listener = listener;
    }

    public interface listener{
        void Onclick();
    }

    public DownloadLoadingView(Context context) {
        this(context, null);
    }


    public DownloadLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DownloadLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // 该分支下就是初始化手机phone下的View
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_phone_introductory_class_download,
                    this, true);
        }else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_introductory_class_download,
                    this, true);
        }
        lottieLoadingIv = rootView.findViewById(R.id.im_slide);
        section_load_failure = rootView.findViewById(R.id.section_loading_error);
        section_load_loading = rootView.findViewById(R.id.section_loading);
        reloadBtn = rootView.findViewById(R.id.reloadBtn);
        tvProgress = rootView.findViewById(R.id.tv_progress);
        // The listener is called without a null check, so setListener must run before the button
        // can be tapped.
        reloadBtn.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            listener.Onclick();
        });
        lottieLoadingIv.setImageAssetsFolder("lele_courseware_loading/images");
        lottieLoadingIv.setAnimation("lele_courseware_loading/data.json");
    }

    private void startAnimation() {
        // Clearing the previous run first lets a repeated loadStart restart the animation cleanly.
        lottieLoadingIv.cancelAnimation();
        lottieLoadingIv.removeAllAnimatorListeners();
        // A repeat count of Integer.MAX_VALUE keeps the animation looping until cancelAllAnim
        // stops it.
        lottieLoadingIv.setRepeatCount(Integer.MAX_VALUE);
        lottieLoadingIv.setSpeed(1.3f);
        lottieLoadingIv.playAnimation();
    }

    private void startOutAnimation() {
       this.setVisibility(GONE);
    }

    public void loadStart() {
        // The label is cleared and hidden on each start; setProgress changes only its text, not
        // its visibility.
        tvProgress.setText("");
        tvProgress.setVisibility(View.GONE);

        setVisibility(View.VISIBLE);
        section_load_loading.setVisibility(View.VISIBLE);
        section_load_failure.setVisibility(View.GONE);
        post(()->{
            startAnimation();
        });
    }

    public void loadSuccess() {
        // This is posted like the animation start in loadStart, so a success right after loadStart
        // runs after that start and leaves the animation stopped.
        post(()-> {
            cancelAllAnim();
            startOutAnimation();
        });
    }

    public void loadErr() {
        // The label resets to 0% at once, while the section swap is posted and keeps queue order
        // with the other state changes.
        tvProgress.setText("0%");
        post(()-> {
            setVisibility(View.VISIBLE);
            cancelAllAnim();
            section_load_loading.setVisibility(View.GONE);
            section_load_failure.setVisibility(VISIBLE);
        });
    }

    /**
     * No clamping is done: 42 shows "42%", and out-of-range values are shown as given.
     */
    public void setProgress(int progress){
        tvProgress.setText(progress+"%");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless loop once the view leaves the window.
        cancelAllAnim();
    }

    private void cancelAllAnim() {
        lottieLoadingIv.cancelAnimation();
        lottieLoadingIv.removeAllAnimatorListeners();
    }
}
