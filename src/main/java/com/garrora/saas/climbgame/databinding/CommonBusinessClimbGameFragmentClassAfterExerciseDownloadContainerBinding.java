/*
 * Wraps a layout made of one ConstraintLayout, with no child views looked up. inflate loads the
 * layout and passes the root to bind. bind only null-checks and casts that root, so rootView and
 * consRoot hold the same object.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameFragmentClassAfterExerciseDownloadContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  private CommonBusinessClimbGameFragmentClassAfterExerciseDownloadContainerBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consRoot) {
    this.rootView = rootView;
    this.consRoot = consRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentClassAfterExerciseDownloadContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentClassAfterExerciseDownloadContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets params for parent but is attached only by the explicit addView. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_business_climb_game_fragment_class_after_exercise_download_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentClassAfterExerciseDownloadContainerBinding bind(
      @NonNull View rootView) {
    // This is the only check bind makes. Without it, casting null would succeed and yield a
    // binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used, so the cast throws ClassCastException if the layout's root is not a
    // ConstraintLayout.
    ConstraintLayout consRoot = (ConstraintLayout) rootView;

    return new CommonBusinessClimbGameFragmentClassAfterExerciseDownloadContainerBinding(
        (ConstraintLayout) rootView, consRoot);
  }
}
