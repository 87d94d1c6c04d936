/*
 * Runs the download screen for the after-class exercise. It puts a phone or pad layout into the
 * container, shows a looping Lottie background (a static image on demotion devices) and a progress
 * bar. The host then drives it through public calls: updateProgress while downloading,
 * onDownloadEnd to swap the background for the loading view, showFailurePage on error and
 * onLoadSuccess to hide it all. The listener given to setOnDownloadStatus hears when the views are
 * bound and when the user asks to retry. It must be set before initData runs, or onInitComplete is
 * missed.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleFragmentClassAfterExerciseDownloadContainerBinding;
import com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseDownloadLoadingView;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

/**
 * 下载fragment
 */
public class ClassAfterExerciseDownloadFragment extends BaseFragment<LeleFragmentClassAfterExerciseDownloadContainerBinding, ClassAfterExerciseVM> {
    private static final String TAG = "ClassAfterExerciseDownloadFragment";

    private ClassAfterExerciseDownloadLoadingView loadingView;
    private HorizontalSeekBar seekBar;
    private TALLottieAnimationView mLottieAnimationView;

    private IDownloadFragmentListener iDownloadFragmentListener;

    @Override
    protected LeleFragmentClassAfterExerciseDownloadContainerBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        LeleFragmentClassAfterExerciseDownloadContainerBinding binding =
                LeleFragmentClassAfterExerciseDownloadContainerBinding.inflate(inflater, viewGroup, false);
        // The container is inflated first; the device-specific content is then inflated against
        // its root for layout params and added by hand.
        View contentView;
        // bindData looks up the loading view, seek bar and background by id in whichever layout is
        // chosen here, so both layouts are expected to contain them.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            contentView =
                    inflater.inflate(R.layout.lele_fragment_class_after_exercise_download_phone, binding.getRoot(), false);
        } else {
            contentView =
                    inflater.inflate(R.layout.lele_fragment_class_after_exercise_download_pad, binding.getRoot(), false);
        }
        binding.getRoot().addView(contentView);

        return binding;
    }

    @Override
    protected void initData() {
        bindData();
    }

    private void bindData() {
        loadingView = binding.getRoot().findViewById(R.id.download_loading_view);
        // Back on the loading view closes the whole host activity; the null check covers a
        // fragment that is no longer attached.
        loadingView.setClassAfterLoadingViewListener(new ClassAfterExerciseDownloadLoadingView.ClassAfterLoadingViewListener() {
            @Override
            public void onClickBack() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        seekBar = binding.getRoot().findViewById(R.id.download_progress_view);

        mLottieAnimationView = binding.getRoot().findViewById(R.id.view_bg);

        // Demotion devices get a static drawable instead of the animation; otherwise a repeat
        // count of Integer.MAX_VALUE makes the animation loop in practice.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            mLottieAnimationView.setImageResource(AppGlobal.getInstance().isPhoneDevice() ? R.drawable.lele_class_after_phone_download_bg : R.drawable.lele_class_after_pad_download_bg);
        } else {
            mLottieAnimationView.setImageAssetsFolder("lele_class_after/images");
            mLottieAnimationView.setAnimation("lele_class_after/data.json");
            mLottieAnimationView.setRepeatCount(Integer.MAX_VALUE);
        }

        // The bar starts at "已下载0%..." before any real progress arrives.
        updateProgress(0);
        showLoadingPage();

        // Runs only once all views are found, so the host can safely call the update methods from
        // this callback.
        if (iDownloadFragmentListener != null) {
            iDownloadFragmentListener.onInitComplete();
        }
    }

    /**
     * Calls made before bindData are ignored because seekBar is still null. A negative value hides
     * the bar: -1 hides it, while 45 shows it at 45 labelled "已下载45%...".
     */
    public void updateProgress(int progress) {
        if (seekBar == null) {
            return;
        }

        if (progress < 0) {
            seekBar.setVisibility(View.GONE);
        } else {
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setProgress(progress, "已下载" + progress + "%...");
        }
    }

    /**
     * Also used by the retry button. Cancelling a running animation before playAnimation restarts
     * it from the beginning. After onLoadSuccess the animation view is null, so only the seek bar
     * comes back.
     */
    public void showLoadingPage() {

        if (seekBar != null) {
            seekBar.setVisibility(View.VISIBLE);
        }
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            if (mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.cancelAnimation();
            }
            mLottieAnimationView.playAnimation();
        }
    }

    @Override
    protected final void initViewModel() {
        // Scoped to this fragment, not the activity, so it does not share state with the other
        // exercise fragments.
        viewModel = ViewModelProviders.of(this).get(ClassAfterExerciseVM.class);
    }

    /**
     * Hides the progress and stops the background, then shows the loading view and starts its
     * loading state. The animation view reference is kept, so showLoadingPage can still bring it
     * back.
     */
    public void onDownloadEnd() {
        if (seekBar != null) {
            seekBar.setVisibility(View.GONE);
        }
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(View.GONE);
            if (mLottieAnimationView != null) {
                mLottieAnimationView.removeAllAnimatorListeners();
                mLottieAnimationView.cancelAnimation();
                mLottieAnimationView.clearAnimation();
            }
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.loadStart();
        }

    }

    /**
     * Touching outside does not dismiss the dialog. Retry shows the loading page again and asks
     * the listener to repeat the request; the other button closes the activity.
     */
    public void showFailurePage() {
        PadCustomDialog dialog = new PadCustomDialog.Builder(getContext())
                .setTitle(getString(R.string.lele_after_class_download_fail_left_title))
                .setPositiveButton(getString(R.string.lele_after_class_download_fail_right_btn),
                        (dialog1, which) -> {
                            showLoadingPage();
                            if (iDownloadFragmentListener != null) {
                                iDownloadFragmentListener.refreshRequest();
                            }
                        })
                .setNegativeButton(getString(R.string.lele_after_class_download_fail_left_btn),
                        (dialog12, which) -> {
                            requireActivity().finish();
                        })
                .setCanceledOnTouchOutside(false)
                .create();
        dialog.show();
    }

    /**
     * Hides the whole screen and releases the animation view. Later calls to showLoadingPage or
     * onDownloadEnd then skip the animation.
     */
    public void onLoadSuccess() {
        if (binding != null) {
            binding.getRoot().setVisibility(View.GONE);
        }
        cancelLottieView();
    }

    public void setOnDownloadStatus(IDownloadFragmentListener iDownloadFragmentListener) {
        this.iDownloadFragmentListener = iDownloadFragmentListener;
    }

    /**
     * Clearing the field is what makes the other methods skip the animation from now on.
     */
    private void cancelLottieView() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.removeAllAnimatorListeners();
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.clearAnimation();
            mLottieAnimationView = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ends the loading view's loading state when the fragment's view goes away.
        if (loadingView != null) {
            loadingView.loadSuccess();
        }
    }

    /**
     * Set through setOnDownloadStatus. onInitComplete runs once the views are bound, and
     * refreshRequest runs when the user retries after a failure.
     */
    public interface IDownloadFragmentListener {

        void onInitComplete();

        void refreshRequest();
    }
}
