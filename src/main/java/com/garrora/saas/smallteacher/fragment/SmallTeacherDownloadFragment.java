/*
 * Download screen built from a looping Lottie animation and a labelled seek bar, which the host
 * drives through updateProgress, showFailurePage and onLoadSuccess. initEventAndData looks up the
 * views, resets progress to 0, starts the animation and calls onInitComplete on the listener set
 * by setOnDownloadStatus. On failure, a dialog offers to retry, which restarts loading and calls
 * refreshRequest, or to finish the activity. onLoadSuccess hides the root and releases the
 * animation view, so later loading calls skip the animation.
 */
package com.garrora.saas.smallteacher.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.base.permission.CustomDialog;
import com.garrora.saas.base.permission.PadCustomDialog;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.view.record.SmallTeacherHorizontalSeekBar;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.resource.base.BaseFragment;

/**
 * @Describe 课后游戏下载Fragment
 */
public class SmallTeacherDownloadFragment extends BaseFragment {

  private static final String TAG = "SmallTeacherDownloadFragment";
  private IDownloadFragmentListener iDownloadFragmentListener;
  private LottieAnimationView mLottieAnimationView;
  private ConstraintLayout mRootView;
  private SmallTeacherHorizontalSeekBar seekBar;


  @Override
  protected int getLayoutId() {
    // The phone layout is used only for PHONE; every other device type gets the pad layout.
    if (AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE)) {
      return R.layout.common_business_climb_game_fragment_class_after_exercise_download_phone;
    } else {
      return R.layout.common_business_climb_game_fragment_class_after_exercise_download_pad;
    }

  }

  @Override
  protected void initEventAndData() {
    // Uses getView(), so the fields stay null until the view exists; this is why the public
    // methods null-check them.
    seekBar = (SmallTeacherHorizontalSeekBar) getView().findViewById(R.id.download_progress_view);
    mLottieAnimationView = getView().findViewById(R.id.view_bg);
    mRootView = getView().findViewById(R.id.class_root_view);
    bindData();
  }

  private void bindData() {
    mLottieAnimationView.setImageAssetsFolder("small_teacher_lottie/down_loading/images");
    mLottieAnimationView.setAnimation("small_teacher_lottie/down_loading/data.json");
    // Integer.MAX_VALUE repeats keep the animation looping for as long as loading lasts.
    mLottieAnimationView.setRepeatCount(Integer.MAX_VALUE);
    updateProgress(0);
    showLoadingPage();

    // Only a listener registered before this point receives onInitComplete.
    if (iDownloadFragmentListener != null) {
      iDownloadFragmentListener.onInitComplete();
    }

  }

  /**
   * 更新进度条
   *
   * @param progress 进度值，小于0时隐藏进度条
   */
  public void updateProgress(int progress) {
    if (seekBar == null) {
      return;
    }
    // A negative value hides the bar; for example, 45 shows the bar with a label containing 45%.
    if (progress < 0) {
      seekBar.setVisibility(View.GONE);
    } else {
      seekBar.setVisibility(View.VISIBLE);
      seekBar.setProgress(progress, "学习资料下载中" + progress + "%...");
    }
  }

  public void showLoadingPage() {
    if (seekBar != null) {
      seekBar.setVisibility(View.VISIBLE);
    }
    if (mLottieAnimationView != null) {
      mLottieAnimationView.setVisibility(View.VISIBLE);
      // A running animation is cancelled first, so each call starts a fresh play.
      if (mLottieAnimationView.isAnimating()) {
        mLottieAnimationView.cancelAnimation();
      }
      mLottieAnimationView.playAnimation();
    }
  }

  public void showFailurePage() {
    // The dialog cannot be dismissed by touching outside it, so the user must choose retry or
    // leave.
    final CustomDialog downloadFailDialog = new PadCustomDialog.Builder(getContext())
        .setTitle(getString(R.string.common_business_climb_game_after_class_download_fail_left_title))
        .setPositiveButton(getString(R.string.common_business_climb_game_after_class_download_fail_right_btn),
            (dialog, which) -> {
              // The loading UI is restored before the listener is asked to request again.
              showLoadingPage();
              if (iDownloadFragmentListener != null) {
                iDownloadFragmentListener.refreshRequest();
              }
            })
        .setNegativeButton(getString(R.string.common_business_climb_game_after_class_download_fail_left_btn),
            (dialog, which) -> requireActivity().finish())
        .setCanceledOnTouchOutside(false)
        .create();
    downloadFailDialog.show();
  }

  public void onLoadSuccess() {
    // Requires initEventAndData to have run, because mRootView is used without a null check.
    mRootView.setVisibility(View.GONE);
    cancelLottieView();
  }

  public void onDownloadEnd() {
  }

  public void setOnDownloadStatus(IDownloadFragmentListener iDownloadFragmentListener) {
    this.iDownloadFragmentListener = iDownloadFragmentListener;
  }

  /**
   * onInitComplete fires after the views are bound and loading is shown; refreshRequest fires when
   * retry is tapped in the failure dialog.
   */
  public interface IDownloadFragmentListener {
    void onInitComplete();

    void refreshRequest();
  }

  private void cancelLottieView() {
    if (mLottieAnimationView != null) {
      mLottieAnimationView.removeAllAnimatorListeners();
      mLottieAnimationView.cancelAnimation();
      mLottieAnimationView.clearAnimation();
      // Clearing the field makes showLoadingPage skip the animation from now on.
      mLottieAnimationView = null;
    }
  }
}
