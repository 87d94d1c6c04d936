/*
 * Holds typed references to the views of the lele_download_test layout, whose root is a
 * LinearLayout holding nine buttons, a progress bar and three text views. An instance comes either
 * from one of the inflate overloads or from passing an already inflated root to bind. Both paths
 * end in bind, which resolves every view by id and hands them all to the private constructor.
 * Every reference is final and set once, so the object keeps pointing at the views that were found
 * at bind time.
 */
package com.tormetra.lele.courseware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.courseware.R;

/**
 * Implements ViewBinding so that getRoot can be used wherever a generic binding root is expected.
 */
public final class LeleDownloadTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActionVisibilityNav;

  @NonNull
  public final Button btnCheckDownloadOk;

  @NonNull
  public final Button btnDeleteZips;

  @NonNull
  public final Button btnForceOnline;

  @NonNull
  public final Button btnRetryDownload;

  @NonNull
  public final Button btnStartDownloadPro;

  @NonNull
  public final Button btnTestFlipPage;

  @NonNull
  public final Button btnTestIntroductoryFinish;

  @NonNull
  public final Button btnTestRefresh;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvCcc;

  @NonNull
  public final TextView tvCoursewareMode;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks.
   */
  private LeleDownloadTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActionVisibilityNav, @NonNull Button btnCheckDownloadOk,
      @NonNull Button btnDeleteZips, @NonNull Button btnForceOnline,
      @NonNull Button btnRetryDownload, @NonNull Button btnStartDownloadPro,
      @NonNull Button btnTestFlipPage, @NonNull Button btnTestIntroductoryFinish,
      @NonNull Button btnTestRefresh, @NonNull ProgressBar pbDownloadProgress,
      @NonNull TextView tvCcc, @NonNull TextView tvCoursewareMode, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnActionVisibilityNav = btnActionVisibilityNav;
    this.btnCheckDownloadOk = btnCheckDownloadOk;
    this.btnDeleteZips = btnDeleteZips;
    this.btnForceOnline = btnForceOnline;
    this.btnRetryDownload = btnRetryDownload;
    this.btnStartDownloadPro = btnStartDownloadPro;
    this.btnTestFlipPage = btnTestFlipPage;
    this.btnTestIntroductoryFinish = btnTestIntroductoryFinish;
    this.btnTestRefresh = btnTestRefresh;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvCcc = tvCcc;
    this.tvCoursewareMode = tvCoursewareMode;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LeleDownloadTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleDownloadTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are built for that container, but
    // attachToRoot is false so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.lele_download_test, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleDownloadTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one jumps to the error below.
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that
    // failed, while a full success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_action_visibility_nav;
      Button btnActionVisibilityNav = rootView.findViewById(id);
      if (btnActionVisibilityNav == null) {
        break missingId;
      }

      id = R.id.btn_check_download_ok;
      Button btnCheckDownloadOk = rootView.findViewById(id);
      if (btnCheckDownloadOk == null) {
        break missingId;
      }

      id = R.id.btn_delete_zips;
      Button btnDeleteZips = rootView.findViewById(id);
      if (btnDeleteZips == null) {
        break missingId;
      }

      id = R.id.btn_force_online;
      Button btnForceOnline = rootView.findViewById(id);
      if (btnForceOnline == null) {
        break missingId;
      }

      id = R.id.btn_retry_download;
      Button btnRetryDownload = rootView.findViewById(id);
      if (btnRetryDownload == null) {
        break missingId;
      }

      id = R.id.btn_start_download_pro;
      Button btnStartDownloadPro = rootView.findViewById(id);
      if (btnStartDownloadPro == null) {
        break missingId;
      }

      id = R.id.btn_test_flipPage;
      Button btnTestFlipPage = rootView.findViewById(id);
      if (btnTestFlipPage == null) {
        break missingId;
      }

      id = R.id.btn_test_introductory_finish;
      Button btnTestIntroductoryFinish = rootView.findViewById(id);
      if (btnTestIntroductoryFinish == null) {
        break missingId;
      }

      id = R.id.btn_test_refresh;
      Button btnTestRefresh = rootView.findViewById(id);
      if (btnTestRefresh == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = rootView.findViewById(id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_ccc;
      TextView tvCcc = rootView.findViewById(id);
      if (tvCcc == null) {
        break missingId;
      }

      id = R.id.tv_courseware_mode;
      TextView tvCoursewareMode = rootView.findViewById(id);
      if (tvCoursewareMode == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, and
      // only after all thirteen lookups have succeeded.
      return new LeleDownloadTestBinding((LinearLayout) rootView, btnActionVisibilityNav,
          btnCheckDownloadOk, btnDeleteZips, btnForceOnline, btnRetryDownload,
          btnStartDownloadPro, btnTestFlipPage, btnTestIntroductoryFinish, btnTestRefresh,
          pbDownloadProgress, tvCcc, tvCoursewareMode, tvProgress);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing progress bar
    // gives a message ending in id/pb_download_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
