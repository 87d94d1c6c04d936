/*
 * Binds the children of the lele_pad_class_after_exercise_download_view layout, whose views are
 * inflated straight into a caller-supplied parent instead of under a root of their own. The only
 * inflate overload therefore takes a required parent, adds the layout's content to it and binds
 * the parent itself, so getRoot returns that parent. bind checks seven IDs in order and throws,
 * naming the first absent one, if any lookup returns null.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LelePadClassAfterExerciseDownloadViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were inflated into; bind
   * applies no cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TALLottieAnimationView imSlide;

  @NonNull
  public final ImageView ivCourseReadyBack;

  @NonNull
  public final Space placeHolder1;

  @NonNull
  public final ConstraintLayout sectionLoading;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvLoadingDesc;

  @NonNull
  public final TextView tvProgress;

  private LelePadClassAfterExerciseDownloadViewBinding(@NonNull View rootView,
      @NonNull TALLottieAnimationView imSlide, @NonNull ImageView ivCourseReadyBack,
      @NonNull Space placeHolder1, @NonNull ConstraintLayout sectionLoading,
      @NonNull Space spaceTop, @NonNull TextView tvLoadingDesc, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imSlide = imSlide;
    this.ivCourseReadyBack = ivCourseReadyBack;
    this.placeHolder1 = placeHolder1;
    this.sectionLoading = sectionLoading;
    this.spaceTop = spaceTop;
    this.tvLoadingDesc = tvLoadingDesc;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadClassAfterExerciseDownloadViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message parent, before any
    // inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, which
    // is why parent, not the returned view, is bound next.
    inflater.inflate(R.layout.lele_pad_class_after_exercise_download_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadClassAfterExerciseDownloadViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups go im_slide, iv_course_ready_back, place_holder1, section_loading, space_top,
    // tv_loading_desc, tv_progress, with id set before each one. If the first five are found and
    // tv_loading_desc is not, the break leaves id at R.id.tv_loading_desc for the message.
    missingId: {
      id = R.id.im_slide;
      TALLottieAnimationView imSlide = rootView.findViewById(id);
      if (imSlide == null) {
        break missingId;
      }

      id = R.id.iv_course_ready_back;
      ImageView ivCourseReadyBack = rootView.findViewById(id);
      if (ivCourseReadyBack == null) {
        break missingId;
      }

      id = R.id.place_holder1;
      Space placeHolder1 = rootView.findViewById(id);
      if (placeHolder1 == null) {
        break missingId;
      }

      id = R.id.section_loading;
      ConstraintLayout sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_loading_desc;
      TextView tvLoadingDesc = rootView.findViewById(id);
      if (tvLoadingDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any View that contains all seven IDs.
      return new LelePadClassAfterExerciseDownloadViewBinding(rootView, imSlide, ivCourseReadyBack,
          placeHolder1, sectionLoading, spaceTop, tvLoadingDesc, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
