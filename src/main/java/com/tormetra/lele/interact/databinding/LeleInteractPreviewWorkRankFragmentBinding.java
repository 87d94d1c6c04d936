/*
 * Inflates the preview work rank fragment layout and binds its ConstraintLayout root and five
 * required child views into one holder whose fields never change. Both inflate overloads end in
 * bind. bind looks up every view by ID in a fixed order and fails at once with a
 * NullPointerException naming the first ID it cannot find. Callers read the public final fields
 * after a successful bind, and no view is looked up again later.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.subview.PreviewWorkLottieView;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.subview.PreviewWorkStuDetailPageView;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.subview.PreviewWorkStuPageView;

public final class LeleInteractPreviewWorkRankFragmentBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewWorkBg;

  @NonNull
  public final PreviewWorkLottieView previewWorkLottie;

  @NonNull
  public final PreviewWorkStuDetailPageView previewWorkStuDetailPage;

  @NonNull
  public final PreviewWorkStuPageView previewWorkStuPage;

  @NonNull
  public final ImageView previewWorkTitle;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private LeleInteractPreviewWorkRankFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewWorkBg, @NonNull PreviewWorkLottieView previewWorkLottie,
      @NonNull PreviewWorkStuDetailPageView previewWorkStuDetailPage,
      @NonNull PreviewWorkStuPageView previewWorkStuPage, @NonNull ImageView previewWorkTitle) {
    this.rootView = rootView;
    this.previewWorkBg = previewWorkBg;
    this.previewWorkLottie = previewWorkLottie;
    this.previewWorkStuDetailPage = previewWorkStuDetailPage;
    this.previewWorkStuPage = previewWorkStuPage;
    this.previewWorkTitle = previewWorkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreviewWorkRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout parameters, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreviewWorkRankFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters made for that parent
    // without adding it. addView follows only when attachToParent is true, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.lele_interact_preview_work_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreviewWorkRankFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so any break out of this block leaves it holding the ID
    // that was not found. For example, a missing preview_work_stu_page leaves id at
    // R.id.preview_work_stu_page for the message below.
    missingId: {
      id = R.id.preview_work_bg;
      ImageView previewWorkBg = rootView.findViewById(id);
      if (previewWorkBg == null) {
        break missingId;
      }

      id = R.id.preview_work_lottie;
      PreviewWorkLottieView previewWorkLottie = rootView.findViewById(id);
      if (previewWorkLottie == null) {
        break missingId;
      }

      id = R.id.preview_work_stu_detail_page;
      PreviewWorkStuDetailPageView previewWorkStuDetailPage = rootView.findViewById(id);
      if (previewWorkStuDetailPage == null) {
        break missingId;
      }

      id = R.id.preview_work_stu_page;
      PreviewWorkStuPageView previewWorkStuPage = rootView.findViewById(id);
      if (previewWorkStuPage == null) {
        break missingId;
      }

      id = R.id.preview_work_title;
      ImageView previewWorkTitle = rootView.findViewById(id);
      if (previewWorkTitle == null) {
        break missingId;
      }

      return new LeleInteractPreviewWorkRankFragmentBinding((ConstraintLayout) rootView,
          previewWorkBg, previewWorkLottie, previewWorkStuDetailPage, previewWorkStuPage,
          previewWorkTitle);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
