/*
 * Binds a layout rooted at a ConstraintLayout that holds a horizontal seek bar, three Space views
 * and a Lottie animation view. inflate loads the pad layout and passes its root to bind. bind
 * takes the root itself as classRootView and looks up five children by id in order, throwing with
 * the name of the first one missing. It searches for the same ids as the binding for the phone
 * layout, but inflates a different layout resource.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.view.record.SmallTeacherHorizontalSeekBar;

public final class CommonBusinessClimbGameFragmentClassAfterExerciseDownloadPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout classRootView;

  @NonNull
  public final SmallTeacherHorizontalSeekBar downloadProgressView;

  @NonNull
  public final Space holderBottom;

  @NonNull
  public final Space holderLeft;

  @NonNull
  public final Space holderRight;

  @NonNull
  public final LottieAnimationView viewBg;

  private CommonBusinessClimbGameFragmentClassAfterExerciseDownloadPadBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout classRootView,
      @NonNull SmallTeacherHorizontalSeekBar downloadProgressView, @NonNull Space holderBottom,
      @NonNull Space holderLeft, @NonNull Space holderRight, @NonNull LottieAnimationView viewBg) {
    this.rootView = rootView;
    this.classRootView = classRootView;
    this.downloadProgressView = downloadProgressView;
    this.holderBottom = holderBottom;
    this.holderLeft = holderLeft;
    this.holderRight = holderRight;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentClassAfterExerciseDownloadPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentClassAfterExerciseDownloadPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets params for parent without being attached. Attachment happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_business_climb_game_fragment_class_after_exercise_download_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentClassAfterExerciseDownloadPadBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the absent view. For
    // example, if holder_left is missing, download_progress_view and holder_bottom were found, and
    // id is R.id.holder_left when the block is left.
    missingId: {
      // This cast runs before id is first assigned, and no break can happen before then. A root
      // that is not a ConstraintLayout therefore throws ClassCastException here, not the
      // missing-view exception.
      ConstraintLayout classRootView = (ConstraintLayout) rootView;

      id = R.id.download_progress_view;
      SmallTeacherHorizontalSeekBar downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.holder_bottom;
      Space holderBottom = ViewBindings.findChildViewById(rootView, id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.holder_left;
      Space holderLeft = ViewBindings.findChildViewById(rootView, id);
      if (holderLeft == null) {
        break missingId;
      }

      id = R.id.holder_right;
      Space holderRight = ViewBindings.findChildViewById(rootView, id);
      if (holderRight == null) {
        break missingId;
      }

      id = R.id.view_bg;
      LottieAnimationView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The root is passed both as rootView
      // and as classRootView.
      return new CommonBusinessClimbGameFragmentClassAfterExerciseDownloadPadBinding(
          (ConstraintLayout) rootView, classRootView, downloadProgressView, holderBottom,
          holderLeft, holderRight, viewBg);
    }
    // The numeric id is turned into its resource name only on this failure path, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
