/*
 * Shows a full-screen loading overlay while course resources download, and tells a host listener
 * when setup is done and when the download ends. initData binds the views, styles the progress bar
 * and subscribes to an activity-scoped EnlightenDownloadVM. setTypeAction picks the background,
 * title image and looping Lottie animation for a course type. actionDownload starts the download.
 * Progress updates drive the bar, a negative value opens an error dialog with retry, and a true
 * finish status calls the listener's onDownloadEnd. The listener must be set before initData runs,
 * or onInitComplete is never delivered.
 */
package com.tormetra.lele.enlighten.load;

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

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.databinding.LeleFragmentEnlightenDownloadLayoutBinding;
import com.tormetra.lele.enlighten.dialog.DialogUtil;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.load.vm.EnlightenDownloadVM;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class EnlightenLoadFragment extends BaseFragment<LeleFragmentEnlightenDownloadLayoutBinding, EnlightenDownloadVM> {

    /**
     * Tag used for every EnlightenLog entry written by this fragment.
     */
    String TAG = "EnlightenLoadFragment";
    private ImageView bgLayout;
    private TALLottieAnimationView lottieAnimationView;

    private TextView titleTv;
    private ImageView titleIv;
    private HorizontalSeekBar seekBar;
    /**
     * Host callback; a null value silently skips both notifications.
     */
    private IStatusFragmentListener statusFragmentListener;


    @Override
    protected LeleFragmentEnlightenDownloadLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleFragmentEnlightenDownloadLayoutBinding.inflate(inflater, container, false);
    }


    public interface IStatusFragmentListener {
        void onInitComplete();

        void onDownloadEnd();

        void refreshRequest();
    }

    /**
     * Valid only after getViewBinding has created the binding.
     */
    public View getViewBindingRoot() {
        return binding.getRoot();
    }

    @Override
    protected void initData() {

        // Returning true marks every touch as handled, so the overlay blocks taps on views
        // underneath it while loading.
        binding.getRoot().setOnTouchListener((v, event) -> {
            //阻止传递
            return true;
        });
        bgLayout = binding.enlightenRootView;
        lottieAnimationView = binding.lottieAnimationView;
        titleTv = binding.lottieTitle;
        titleIv = binding.lottieTitleIv;
        seekBar = binding.downloadProgressView;

        // The right end starts gray; the finish observer later turns it orange so the bar reads as
        // complete.
        seekBar.setProgressBackgroundColor(R.color.lele_D9D9D9, R.color.lele_FFB310);
        seekBar.setLeftDkColor(R.color.lele_FFB310);
        seekBar.setRightDkColor(R.color.lele_D9D9D9);
        seekBar.setTipWithColor(R.color.lele_565D66);
        // Shows the bar at 0% before the view model reports anything.
        updateProgress(0);
        initObserve();

        // Fired after observers are registered, so a host that starts the download here will not
        // miss progress updates.
        if (statusFragmentListener != null) {
            statusFragmentListener.onInitComplete();
        }

        // Title size is in sp: 60 on tablets, reduced to 32 on phones.
        float titleTextSize = 60;

        if (AppGlobal.getInstance().isPhoneDevice()) {
            titleTextSize = 32;
            //调整动画视图的比例
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lottieAnimationView.getLayoutParams();
            // On phones the animation becomes square at 64% of the parent height, and the title
            // image gets a fixed 276x38 dp size converted to pixels.
            layoutParams.dimensionRatio = "240:240";
            layoutParams.matchConstraintPercentHeight = 0.64f;

            ConstraintLayout.LayoutParams bgIvLp = (ConstraintLayout.LayoutParams) titleIv.getLayoutParams();
            bgIvLp.width = DensityUtil.dip2px(getContext(), 276);
            bgIvLp.height = DensityUtil.dip2px(getContext(), 38);
            titleIv.setLayoutParams(bgIvLp);
        }

        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);

    }

    /**
     * A negative value hides the bar; any other value shows it with a label, e.g. 45 gives
     * "资源加载中45%". Values above 100 are not clamped here.
     */
    private void updateProgress(int progress) {
        if (seekBar == null) {
            return;
        }
        if (progress < 0) {
            seekBar.setVisibility(View.GONE);
        } else {
            if (seekBar.getVisibility() != View.VISIBLE) {
                seekBar.setVisibility(View.VISIBLE);
            }
            seekBar.setProgress(progress, "资源加载中" + progress + "%");
        }
    }

    private void initObserve() {
        // One LiveData carries both progress and failure: the dialog opens first, then
        // updateProgress hides the bar for the same negative value.
        viewModel.getProgressAndStatus().observe(getViewLifecycleOwner(), integer -> {
            if (integer < 0) {//下载失败
                //显示全局错误弹框
                onDownloadFailure();
            }
            updateProgress(integer);
        });

        viewModel.getFinishStatus().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Turning the right end orange makes the whole bar look filled before the host is
                // told the download is over.
                if (aBoolean) {//下载完成
                    EnlightenLog.logE(TAG, "viewModel getFinishStatus()");
                    seekBar.setRightDkColor(R.color.lele_FFB310);
                    EnlightenLoadFragment.this.onDownloadEnd();
                }
            }
        });
    }


    /**
     * Maps a type string to a background, an animation folder and a title drawable, choosing phone
     * or tablet backgrounds. For example, graded practice at level 2 on a phone gives
     * level_2bg_phone, "lele_et_load_grade_2" and title_002. All-practice hides the root and
     * returns without loading any assets. Unknown types fall back to the level-1 graded assets.
     */
    public void setTypeAction(String typeActionCache) {
        EnlightenMiddleClassType type = EnlightenMiddleClassType.getEnlightenType(typeActionCache);
        String materialFileName = "";
        int bgRes = -1;
        int titleRes = -1;
        boolean isPhoneDevice = AppGlobal.getInstance().isPhoneDevice();
        switch (type) {
            case GRADED_PRACTICE:
                materialFileName = "lele_et_load_grade_1";
                if (isPhoneDevice) {
                    bgRes = R.drawable.lele_enlighten_load_base_level_1bg_phone;
                } else {
                    bgRes = R.drawable.lele_enlighten_load_base_level_1bg;
                }
                titleRes = R.drawable.lele_enlighten_load_graded_title_001;
                //确定等级
                int level = AppGlobal.getInstance().getCourseInfo().level;
                switch (level) {
                    case 1:
                        break;
                    case 2:
                        if (isPhoneDevice) {
                            bgRes = R.drawable.lele_enlighten_load_base_level_2bg_phone;
                        } else {
                            bgRes = R.drawable.lele_enlighten_load_base_level_2bg;
                        }
                        materialFileName = "lele_et_load_grade_2";
                        titleRes = R.drawable.lele_enlighten_load_graded_title_002;
                        break;
                    case 3:
                        if (isPhoneDevice) {
                            bgRes = R.drawable.lele_enlighten_load_base_level_3bg_phone;
                        } else {
                            bgRes = R.drawable.lele_enlighten_load_base_level_3bg;
                        }
                        materialFileName = "lele_et_load_grade_3";
                        titleRes = R.drawable.lele_enlighten_load_graded_title_003;
                        break;
                    // Any other level keeps the level-1 background but clears the animation name
                    // and title. As a result no new animation starts and the title image is
                    // removed.
                    default:
                        materialFileName = "";
                        titleRes = -1;
                        break;
                }
                break;
            case STAGE_CHALLENGE:
                if (isPhoneDevice) {
                    bgRes = R.drawable.lele_enlighten_load_stage_bg_phone;
                } else {
                    bgRes = R.drawable.lele_enlighten_load_stage_bg;
                }
                materialFileName = "lele_et_load_stage";
                titleRes = R.drawable.lele_enlighten_load_stage_title_001;
                break;
            case ALL_PRACTICE_QUESTIONS:
                binding.getRoot().setVisibility(View.INVISIBLE);
                return;
            case EXPRESSION_PRACTICE:
                if (isPhoneDevice) {
                    bgRes = com.tormetra.lele.basic_business.R.drawable.lele_enlighten_load_expression_bg_phone;
                } else {
                    bgRes = com.tormetra.lele.basic_business.R.drawable.lele_enlighten_load_expression_bg;
                }
                materialFileName = "lele_et_load_express";
                titleRes = com.tormetra.lele.basic_business.R.drawable.lele_enlighten_load_express_titlle_001;
                break;
            default:
                materialFileName = "lele_et_load_grade_1";
                if (isPhoneDevice) {
                    bgRes = R.drawable.lele_enlighten_load_base_level_1bg_phone;
                } else {
                    bgRes = R.drawable.lele_enlighten_load_base_level_1bg;
                }
                titleRes = R.drawable.lele_enlighten_load_graded_title_001;
                break;
        }
        // Each helper skips its own work if its view is not bound yet.
        setBackGroundByType(bgRes);
        startAnimationByType(materialFileName);
        setTitleImage(titleRes);

    }

    /**
     * 设置播放的音频
     *
     * @param raw 音频资源
     */
    private void setAudio(int raw) {
        // getContext() is null while the fragment is detached, so playback is skipped.
        if (getContext() == null) {
            return;
        }
        MediaPlayerHelper.get().play(getContext(), raw);
    }

    private void setTitle(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * -1 is the "no title" marker and clears the image instead of loading a drawable.
     */
    private void setTitleImage(int srcId) {
        if (titleIv != null) {
            titleIv.setImageDrawable(srcId == -1 ? null : ContextCompat.getDrawable(titleIv.getContext(), srcId));
        }
    }

    /**
     * 设置背景图片
     *
     * @param bgDrawable 背景图片资源
     */
    private void setBackGroundByType(int bgDrawable) {
        if (bgLayout != null) {
            // getView() is null before the view is created and after it is destroyed; in those
            // cases the background is not set.
            if (getView() != null)
            ImageManager.getInstance(getView().getContext()).showImage(bgLayout, bgDrawable);
        }
    }


    /**
     * 根据类型启动对应的动画
     *
     * @param materialFileName 动画资源所在的文件夹,用来区分是哪一种类型
     */

    private void startAnimationByType(String materialFileName) {
        if (lottieAnimationView == null) {
            return;
        }
        // An empty folder name leaves any current animation playing unchanged.
        if (TextUtils.isEmpty(materialFileName)) {
            return;
        }
        // The old animation and its listeners are dropped before new assets load, so two sources
        // never drive the view.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.removeAllAnimatorListeners();
        // Each folder holds images/ and data.json, e.g. "lele_et_load_stage/images" and
        // "lele_et_load_stage/data.json".
        lottieAnimationView.setImageAssetsFolder(materialFileName + "/images");
        lottieAnimationView.setAnimation(materialFileName + "/data.json");
        // Integer.MAX_VALUE repeats make the animation loop for as long as loading lasts.
        lottieAnimationView.setRepeatCount(Integer.MAX_VALUE);
        lottieAnimationView.playAnimation();
    }


    /**
     * A null zip root path is treated as unavailable external storage and shows a disk-space
     * dialog instead of downloading.
     */
    public void actionDownload() {

        if (DownloadConfig.getLeleDownloadZipRootPath() == null) {
            EnlightenLog.logE("LeleStorage", "设备外部(SD卡)存储不可用");
            onDownload("磁盘空间不足,请清理空间,再重试");
            return;
        }

        // viewModel stays null when initViewModel found no activity; the call is then skipped.
        if (viewModel != null) {
            viewModel.actionDownload();
        }
    }

    /**
     * 下载失败的弹窗处理
     */

    private void onDownloadFailure() {
        // Shown when the progress value is negative, and worded as a network problem.
        onDownload("网络异常,请检查你的网络,再重试");
    }

    /**
     * 弹窗提示
     */

    private void onDownload(String msg) {
        // Closing the dialog does nothing more. Retry calls the view model directly, so the
        // storage-path check in actionDownload is not repeated.
        DialogUtil.showAPIErrDialog(getActivity(), msg, new DialogUtil.IDialogListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onReload() {
                //重新下载
                if (viewModel != null) {
                    viewModel.actionDownload();
                }
            }
        });
    }

    private void onDownloadEnd() {
        //通知监听者下载结束
        if (statusFragmentListener != null) {
            statusFragmentListener.onDownloadEnd();
        }
    }

    /**
     * Scoping the view model to the activity lets it outlive this fragment's view and share state
     * with anything else in the same activity that requests this class.
     */
    @Override
    protected void initViewModel() {
        if (getActivity() == null) {
            EnlightenLog.logE(TAG, "getActivity() = null");
            return;
        }
        viewModel = ViewModelProviders.of(getActivity()).get(EnlightenDownloadVM.class);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the infinitely repeating animation once the view is gone, so it does not keep
        // running.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EnlightenLog.logE(TAG, "onStop()");
    }

    public void setStatusFragmentListener(IStatusFragmentListener statusFragmentListener) {
        this.statusFragmentListener = statusFragmentListener;
    }


    /**
     * 重置进度条颜色并清理下载数据
     */
    public void reset() {
        if (seekBar != null) {
            seekBar.setRightDkColor(R.color.lele_D9D9D9);
        }
        if (viewModel != null) {
            viewModel.clear();
        }

    }

    private void reloadAnimal() {
    }

}
