/*
 * Shows a full-screen loading screen while AI expression resources download: a looping Lottie
 * animation, a title image and a seek bar with a percentage label. initData wires up the views,
 * sizes them for phone or tablet, then observes the activity-scoped AiDownloadVM. Progress values
 * drive the bar, negative progress opens a retry-or-exit dialog, and a true finish status reports
 * onDownloadEnd to the listener. The host sets the listener, calls setThemeType after initData so
 * that isPhone is known, and calls actionDownload, which checks storage before asking the view
 * model to download.
 */
package com.tormetra.lele.ai.expression.download;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.databinding.LeleFragmentAiExpressionDownloadLayoutBinding;
import com.tormetra.lele.ai.expression.download.vm.AiDownloadVM;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.dialog.DialogUtil;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class AiExpressionDownloadFragment extends
        BaseFragment<LeleFragmentAiExpressionDownloadLayoutBinding, AiDownloadVM> {

    private TALLottieAnimationView aiLottieAnimationView;
    private TextView aiTitleTv;
    private ImageView aiTitleIv;
    private HorizontalSeekBar aiSeekBar;

    private ImageView bgLayout;
    private IStatusFragmentListener statusFragmentListener;
    String TAG = "AiExpressionFragment";
    private boolean isPhone;

    @Override
    protected void initData() {
        // Consumes every touch on the root so taps do not pass through to views behind this
        // screen.
        binding.getRoot().setOnTouchListener((v, event) -> true);
        bgLayout = binding.aiExpressionRootView;
        aiLottieAnimationView = binding.lottieAnimationView;
        aiTitleTv = binding.lottieTitle;
        aiTitleIv = binding.lottieTitleIv;
        aiSeekBar = binding.downloadProgressView;

        aiSeekBar.setProgressBackgroundColor(R.color.lele_D9D9D9, R.color.lele_FFB310);
        aiSeekBar.setLeftDkColor(R.color.lele_FFB310);
        aiSeekBar.setRightDkColor(R.color.lele_D9D9D9);
        aiSeekBar.setTipWithColor(R.color.lele_565D66);
        // Title text is 60sp by default and 32sp on phones; on phones the animation is also made
        // square at 64% of the parent height, and the title image is fixed at 276x38dp.
        int textSize = 60;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            textSize = 32;
            ConstraintLayout.LayoutParams animationViewP = (ConstraintLayout.LayoutParams) aiLottieAnimationView.getLayoutParams();
            animationViewP.dimensionRatio = "240:240";
            animationViewP.matchConstraintPercentHeight = 0.64f;
            ConstraintLayout.LayoutParams titleP = (ConstraintLayout.LayoutParams) aiTitleIv.getLayoutParams();
            titleP.width = DensityUtil.dip2px(getContext(), 276);
            titleP.height = DensityUtil.dip2px(getContext(), 38);
            aiTitleIv.setLayoutParams(titleP);
        }
        aiTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        // Set only here; setThemeType reads it, so calling setThemeType before initData leaves it
        // false and picks the tablet background.
        isPhone =  AppGlobal.getInstance().isPhoneDevice();

        // Shows the bar at 0% before any progress arrives, starts observing, then tells the
        // listener that setup is done.
        updateProgress(0);
        initObserve();
        onInitComplete();
    }


    private void initObserve() {
        viewModel.getProgressAndStatus().observe(getViewLifecycleOwner(), progress->{
            // A negative value signals failure: the dialog opens, and updateProgress then hides
            // the bar instead of drawing it.
            if(progress < 0){
                onDownloadFailure();
            }
            updateProgress(progress);

        });
        viewModel.getFinishStatus().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                if(isFinish){
                    AiExpressionLog.logE(TAG,"viewModel getFinishStatus()");
                    // Recolors the right-hand part of the bar to the progress color to mark
                    // completion; reset turns it back to grey.
                    aiSeekBar.setRightDkColor(R.color.lele_FFB310);
                    onDownloadEnd();
                }
            }
        });
    }

    /**
     * 错误提示弹窗，可重试下载或退出页面
     */
    private void onDownloadTip(final String errorTip) {
        // Retry calls the view model's download directly, without the storage check in
        // actionDownload; exit finishes the hosting activity.
        DialogUtil.showAPIErrDialog(getActivity(), errorTip, new DialogUtil.IDialogListener() {
            @Override
            public void onReload() {
                if (viewModel != null) {
                    viewModel.actionDownload();
                }
            }

            @Override
            public void onFinish() {
                ActivityFinishUtil.finishActivity(getActivity());
            }
        });

    }

    private void updateProgress(int progress) {
        if(aiSeekBar == null){
            return;
        }
        // Hides the bar for failure values and shows it again on the next non-negative value; for
        // example, -1 hides it, then 35 shows it with the label 资源加载中35%.
        if(progress <0){
            aiSeekBar.setVisibility(View.GONE);
            return;
        }else if(aiSeekBar.getVisibility() != View.VISIBLE){
            aiSeekBar.setVisibility(View.VISIBLE);
        }

        aiSeekBar.setProgress(progress,"资源加载中"+progress+"%");

    }

    public void setThemeType(String type) {
        int bgId;
        int titleImage;
        // isPhone chooses between the phone and default backgrounds; the title image and the
        // animation folder are the same on both.
        bgId = isPhone? com.tormetra.lele.basic_business.R.drawable.lele_enlighten_load_expression_bg_phone:com.tormetra.lele.basic_business.R.drawable.lele_enlighten_load_expression_bg;
        titleImage = com.tormetra.lele.basic_business.R.drawable.lele_enlighten_load_express_titlle_001;
        setBackGroundByType(bgId);
        setStartAnimationByType("lele_et_load_express");
        setTitleImage(titleImage);
    }

    /**
     * 检测SD卡
     */
    public void actionDownload() {
        // A null root path means no usable external storage, so the user is offered retry or exit
        // instead of starting a download.
        if (DownloadConfig.getLeleDownloadZipRootPath() == null) {
            AiExpressionLog.logE("LeleStorage", "设备外部(SD卡)存储不可用");
            onDownloadTip("磁盘空间不足,请清理空间,再重试");
            return;
        }
        if (viewModel != null) {
            viewModel.actionDownload();
        }

    }

    private void setTitleImage(int titleImage) {
        if(aiTitleIv != null){
            aiTitleIv.setImageDrawable(ContextCompat.getDrawable(aiTitleIv.getContext(),titleImage));
        }
    }

    private void setBackGroundByType(int bgId) {
        if (bgLayout == null || getView() == null) {
            return;
        }
        ImageManager.getInstance(getView().getContext()).showImage(bgLayout, bgId);
    }

    private void setStartAnimationByType(String animationType) {
        if (aiLottieAnimationView == null) {
            return;
        }

        if (TextUtils.isEmpty(animationType)) {
            return;
        }
        // Stops the current animation and removes old listeners before loading new assets, so a
        // repeated call does not leave earlier listeners attached.
        aiLottieAnimationView.cancelAnimation();
        aiLottieAnimationView.removeAllAnimatorListeners();

        // Assets are loaded from <name>/images and <name>/data.json, and a repeat count of
        // Integer.MAX_VALUE keeps the animation looping.
        aiLottieAnimationView.setImageAssetsFolder(animationType + "/images");
        aiLottieAnimationView.setAnimation(animationType + "/data.json");
        aiLottieAnimationView.setRepeatCount(Integer.MAX_VALUE);
        aiLottieAnimationView.playAnimation();

    }



    private void onDownloadEnd() {
        if (statusFragmentListener != null) {
            statusFragmentListener.onDownloadEnd();
        }
    }

    private void onDownloadFailure() {
        onDownloadTip("网络异常,请检查你的网络,再重试");
    }

    private void onInitComplete() {
        if (statusFragmentListener != null) {
            statusFragmentListener.onInitComplete();
        }
    }

    @Override
    protected void initViewModel() {
        if (getActivity() == null) {
            AiExpressionLog.logE(TAG, "getActivity() = null");
            return;
        }
        // Scoped to the activity, so download state is shared with anything else that gets
        // AiDownloadVM from the same activity; viewModel stays null when there is no activity,
        // which the null checks elsewhere allow for.
        viewModel = ViewModelProviders.of(getActivity()).get(AiDownloadVM.class);
    }

    @Override
    protected LeleFragmentAiExpressionDownloadLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleFragmentAiExpressionDownloadLayoutBinding.inflate(inflater, container, false);
    }

    public void setStatusFragmentListener(IStatusFragmentListener statusFragmentListener) {
        this.statusFragmentListener = statusFragmentListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the looping animation and drops the listener when the view is destroyed, so no
        // callbacks reach the host afterwards.
        if (aiLottieAnimationView != null) {
            aiLottieAnimationView.cancelAnimation();
        }
        statusFragmentListener = null;
    }

    /**
     * Prepares for a fresh download by restoring the grey right-hand bar color and clearing the
     * view model's state.
     */
    public void reset() {
        if(aiSeekBar != null){
            aiSeekBar.setRightDkColor(R.color.lele_D9D9D9);
        }
        if (viewModel != null) {
            viewModel.clear();
        }
    }

    /**
     * Host callbacks: onInitComplete fires at the end of initData, and onDownloadEnd fires when
     * the view model reports that the download has finished.
     */
    public interface IStatusFragmentListener {
        /**
         * 加载资源下完成
         */
        void onDownloadEnd();

        /***
         * 初始化完成
         */
        void onInitComplete();

        void refreshRequest();
    }

}
