/*
 * Shows a full-screen loading screen while resources download, with a looping animation, a title
 * image and a progress bar, and reports start-up and completion to a listener. initData wires the
 * views, applies phone sizing, draws zero progress, subscribes to the activity-scoped view model
 * and then signals that init is complete. Negative progress from the view model means failure: the
 * bar hides and an error dialog offers reload or leave. A true finish status turns the bar's right
 * end to the fill colour and forwards onDownloadEnd. The public setThemeType and actionDownload
 * depend on the views and view model set up earlier, and do nothing where those are null.
 */
package com.tormetra.lele.preview.download;

import java.io.File;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.dialog.DialogUtil;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.preview.R;
import com.tormetra.lele.preview.databinding.LeleFragmentPreviewDownloadLayoutBinding;
import com.tormetra.lele.preview.download.vm.PreviewDownloadVM;
import com.tormetra.lele.preview.log.PreviewClassLog;

public class PreviewDownloadFragment
        extends BaseFragment<LeleFragmentPreviewDownloadLayoutBinding, PreviewDownloadVM> {

    /**
     * Callbacks to the host; each is skipped when no listener is set, and the listener is cleared
     * in onDestroyView.
     */
    public interface IStatusFragmentListener {
        void onInitComplete();

        void onDownloadEnd();

        void refreshRequest();
    }

    private static final String TAG = "PreviewDownloadFragment";
    private TALLottieAnimationView aiLottieAnimationView;
    private TextView aiTitleTv;
    private ImageView aiTitleIv;
    private ImageView bgLayout;
    private HorizontalSeekBar aiSeekBar;
    private IStatusFragmentListener statusFragmentListener;

    @Override
    protected LeleFragmentPreviewDownloadLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleFragmentPreviewDownloadLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData() {
        // 拦截点击事件
        binding.getRoot().setOnTouchListener((view, event) -> true);

        bgLayout = binding.aiExpressionRootView;
        aiLottieAnimationView = binding.lottieAnimationView;
        aiTitleTv = binding.lottieTitle;
        aiTitleIv = binding.lottieTitleIv;
        aiSeekBar = binding.downloadProgressView;
        // Grey track and yellow fill; the right end starts grey, is switched to yellow only when
        // the finish status arrives, and is set back to grey by reset.
        aiSeekBar.setProgressBackgroundColor(R.color.lele_c_D9D9D9, R.color.lele_c_FFB310);
        aiSeekBar.setLeftDkColor(R.color.lele_c_FFB310);
        aiSeekBar.setRightDkColor(R.color.lele_c_D9D9D9);
        aiSeekBar.setTipWithColor(R.color.lele_c_565D66);

        // Tablets keep 60sp. On phones the text drops to 32sp, the animation becomes square at 64%
        // of the parent height, and the title image is fixed at 276 by 38 dp.
        int titleSp = 60;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            titleSp = 32;
            ConstraintLayout.LayoutParams animLp = (ConstraintLayout.LayoutParams) aiLottieAnimationView.getLayoutParams();
            animLp.dimensionRatio = "240:240";
            animLp.matchConstraintPercentHeight = 0.64f;

            ConstraintLayout.LayoutParams titleLP = (ConstraintLayout.LayoutParams) aiTitleIv.getLayoutParams();
            titleLP.width = DensityUtil.dip2px(getContext(), 276);
            titleLP.height = DensityUtil.dip2px(getContext(), 38);
            aiTitleIv.setLayoutParams(titleLP);
        }
        aiTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSp);

        // Shows the bar at 0% before any view model value arrives; the init callback fires last,
        // so the listener sees fully set-up views.
        updateProgress(0);
        initObserve();

        onInitComplete();
    }

    @Override
    protected void initViewModel() {
        if (getActivity() != null) {
            // Scoped to the activity, so the same instance is shared with anything else in that
            // activity that requests it, and outlives this fragment's view.
            viewModel = ViewModelProviders.of(getActivity()).get(PreviewDownloadVM.class);
        } else {
            PreviewClassLog.logE(TAG, "getActivity() = null");
        }
    }

    private void initObserve() {
        viewModel.getProgressAndStatus().observe(getViewLifecycleOwner(), (Integer progress) -> {
            // The failure dialog comes first, then updateProgress with the same negative value
            // hides the bar; for example, -1 opens the network error dialog and removes the bar.
            if (progress < 0) {
                onDownloadFailure();
            }
            updateProgress(progress);
        });
        viewModel.getFinishStatus().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    PreviewClassLog.logE(TAG, "viewModel getFinishStatus()");
                    aiSeekBar.setRightDkColor(R.color.lele_c_FFB310);
                    onDownloadEnd();
                }
            }
        });
    }

    private void onDownloadTip(String errTip) {
        DialogUtil.showAPIErrDialog(getActivity(), errTip, new DialogUtil.IDialogListener() {

            @Override
            public void onReload() {
                // Reload goes straight to the view model rather than through actionDownload, so
                // the storage check is not repeated on retry.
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
        if (aiSeekBar == null) {
            return;
        }

        if (progress < 0) {
            aiSeekBar.setVisibility(View.GONE);
        } else {
            if (aiSeekBar.getVisibility() != View.VISIBLE) {
                aiSeekBar.setVisibility(View.VISIBLE);
            }
            // With progress 45 the tip is the fixed prefix followed by 45%.
            String progressTip = "资源加载中" + progress + "%";
            aiSeekBar.setProgress(progress, progressTip);
        }
    }

    public void setThemeType(String type) {
        int bgId;
        int titleId;

        // Only the background differs between phone and tablet; both use the same title drawable
        // and the same animation folder.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            bgId = R.drawable.lele_preview_load_big_bg_phone;
            titleId = R.drawable.lele_preview_load_bg_titlle;
        } else {
            bgId = R.drawable.lele_preview_load_big_bg;
            titleId = R.drawable.lele_preview_load_bg_titlle;
        }

        setBackGroundByType(bgId);
        setStartAnimationByType("lele_et_load_preview");
        setTitleImage(titleId);
    }

    public void actionDownload() {
        File localPath = DownloadConfig.getLeleDownloadZipRootPath();
        // A null root path means no usable storage, so the disk-space dialog is shown and no
        // download starts.
        if (localPath == null) {
            PreviewClassLog.logE("LeleStorage", "设备外部(SD卡)存储不可用");
            onDownloadTip("磁盘空间不足,请清理空间,再重试");
            return;
        }
        if (viewModel != null) {
            viewModel.actionDownload();
        }
    }

    private void setTitleImage(@DrawableRes int resId) {
        if (aiTitleIv != null) {
            aiTitleIv.setImageDrawable(
                    ContextCompat.getDrawable(aiTitleIv.getContext(), resId)
            );
        }
    }

    private void setBackGroundByType(@DrawableRes int res) {
        if (bgLayout != null && getView() != null) {
            ImageManager.getInstance(getView().getContext()).showImage(bgLayout, res);
        }
    }

    private void setStartAnimationByType(String fitleId) {
        if (aiLottieAnimationView == null) {
            return;
        }
        if (TextUtils.isEmpty(fitleId)) {
            return;
        }
        // Stopping the animation and dropping its listeners before loading means repeated calls do
        // not stack listeners. Frames come from the folder's images subfolder and the scene from
        // its data.json.
        aiLottieAnimationView.cancelAnimation();
        aiLottieAnimationView.removeAllAnimatorListeners();
        aiLottieAnimationView.setImageAssetsFolder(fitleId + "/images");
        aiLottieAnimationView.setAnimation(fitleId + "/data.json");
        // With Integer.MAX_VALUE repeats the animation keeps looping while the screen is shown.
        aiLottieAnimationView.setRepeatCount(Integer.MAX_VALUE);
        aiLottieAnimationView.playAnimation();
    }

    private void onDownloadEnd() {
        if (statusFragmentListener != null) {
            statusFragmentListener.onDownloadEnd();
        }
    }

    private void onDownloadFailure() {
        String errTip = "网络异常,请检查你的网络,再重试";
        onDownloadTip(errTip);
    }

    private void onInitComplete() {
        if (statusFragmentListener != null) {
            statusFragmentListener.onInitComplete();
        }
    }

    public void setStatusFragmentListener(IStatusFragmentListener statusFragmentListener) {
        this.statusFragmentListener = statusFragmentListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (aiLottieAnimationView != null) {
            aiLottieAnimationView.cancelAnimation();
        }
        // Clearing the listener stops later callbacks from reaching the host after the view is
        // gone.
        statusFragmentListener = null;
    }

    /**
     * Returns the bar's right end to grey and clears the view model's state, undoing what a
     * finished download left behind.
     */
    public void reset() {
        if (aiSeekBar != null) {
            aiSeekBar.setRightDkColor(R.color.lele_c_D9D9D9);
        }
        if (viewModel != null) {
            viewModel.clear();
        }
    }
}
